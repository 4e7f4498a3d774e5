/*
 * Exercises the start screen: the permission request and the dialog after a denial, opening home
 * or a GPS dialog depending on the GPS provider, the policy link, the confirm-before-exit dialog,
 * and the in-app update checks. The helpers idle two seconds of virtual time before reading a
 * started activity and after tapping a dialog button, so delayed starts and looper-delivered
 * clicks have run. Dialogs are always taken as the latest shown one.
 */
package com.bribeno.tech.find_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bribeno.tech.find_phone.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Intent next() {
        idle();
        // Returns null when nothing was started, which the GPS-off case relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps a button of the latest dialog; the dialog hands the tap on through the main looper. */
    private static void tap(int button) {
        // The latest dialog is whichever was shown last, so tap must directly follow the step that
        // shows the dialog meant.
        latestDialog().getButton(button).performClick();
        idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // This works for dialogs built with a plain message, whose text sits in
        // android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void startAsksForThePermissionsThenOpensHomeWithGpsOnOrTheGpsDialog() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertFalse(activity.getSupportActionBar().isShowing());
        activity.findViewById(R.id.rel_start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 200 is also the code passed back to onRequestPermissionsResult below.
        assertEquals(200, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG)));
        // a permission the manifest does not declare is never granted
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(declared).containsAll(Arrays.asList(request.requestedPermissions)));

        // both location permissions denied: the explainer's OK asks for the whole set again
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(200, request.requestedPermissions, denied);
        assertEquals("You need to allow permissions!", message(latestDialog()));
        tap(DialogInterface.BUTTON_POSITIVE);
        // A different request object proves that requestPermissions was called again, not just
        // that the dialog closed.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        // Drops anything started so far, so next() below sees only the start caused by the
        // following tap.
        shadowOf(app).clearNextStartedActivities();

        shadowOf(app).grantPermissions(request.requestedPermissions);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.findViewById(R.id.rel_start).performClick();
        // With every permission granted and GPS on, the tap goes straight to home.
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.findViewById(R.id.rel_start).performClick();
        // With GPS off, the tap starts nothing and shows a dialog instead.
        assertNull(next());
        tap(DialogInterface.BUTTON_POSITIVE);
        // The dialog's positive button opens the system location-source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
    }

    @Test
    public void policyOpensTheBrowserAndBackAsksBeforeClosingTheApp() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.policy).performClick();
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The policy button opens the policy page as a plain view intent.
        assertEquals("https://app-policy.example/p/policy.html", browser.getDataString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back only shows the confirm dialog; the screen is not finishing until the dialog is
        // confirmed.
        assertFalse(activity.isFinishing());
        assertEquals("Are you sure want to close this app?", message(latestDialog()));
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theUpdateManagerIsAskedOnStartAndResume() {
        List<String> flows = new ArrayList<>();
        // The subclass records each started flow as "availability/type/requestCode" and then calls
        // super, so the fake still moves through its states.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(app) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
                flows.add(info.updateAvailability() + "/" + type + "/" + requestCode);
                return super.startUpdateFlowForResult(info, type, activity, requestCode);
            }
        };
        // Version 2 is offered as an immediate update; in the library's constants, availability 2
        // is UPDATE_AVAILABLE and type 1 is IMMEDIATE, hence "2/1/123".
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create();
        // The field is swapped after create and before start, so the update check the screen makes
        // from start onward reaches the fake.
        controller.get().appUpdateManager = updates;
        controller.start();
        idle();
        // an immediate update is available: its flow starts, with request code 123
        assertEquals(List.of("2/1/123"), flows);
        // Accepting and starting the download move the fake to availability 3, an update in
        // progress, which the resume check picks up as the second entry "3/1/123".
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        controller.resume();
        idle();
        // back on the screen, the update in progress is resumed
        assertEquals(List.of("2/1/123", "3/1/123"), flows);
    }
}
