/*
 * Robolectric tests for HomeActivity's tiles. open sets the overlay permission and GPS state
 * before creating the screen. Each tile click then either shows an explainer dialog or starts its
 * screen after fake time passes through idle. The first test counts clicks from zero through
 * MyApp's shared counter and expects a loading pause on every third click. The second test checks
 * the overlay and GPS explainers when both are off.
 */
package com.bribeno.tech.find_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.codes.CodesActivity;
import com.bribeno.tech.find_phone.save_location.Save_Location_Option_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        // Two seconds of fake time let delayed posts run, such as the launch held behind the
        // loading dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private HomeActivity open(boolean overlay, boolean gps) {
        // Set before the activity is built, so the screen sees both states from its first click.
        ShadowSettings.setCanDrawOverlays(overlay);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String message(Dialog dialog) {
        // The message of a framework alert dialog lives in the view android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void eachTileOpensItsScreenWithTheAdPauseEveryThirdTime() {
        // Granted so the location and contacts tiles open their screens without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        // The shared click counter restarts at zero, so the pause comes on clicks 0 and 3, as i %
        // 3 == 0 expects.
        MyApp.setCount(0);
        HomeActivity home = open(true, true);
        int[] tiles = {R.id.clap_find, R.id.number_location, R.id.save_location, R.id.rel_location, R.id.rel_code, R.id.rel_nearby};
        Class<?>[] screens = {ClapToFind.class, ContactsActivity.class, Save_Location_Option_Activity.class,
                LocationActivity.class, CodesActivity.class, PlacesNoListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Dialog pause = ShadowDialog.getLatestDialog();
            // On those clicks a loading dialog shows, and no screen starts until time passes. On
            // the other clicks the latest dialog is an earlier one, already dismissed.
            if (i % 3 == 0) {
                assertTrue(pause.isShowing());
                assertEquals("Ads Loading...", shadowOf((ProgressDialog) pause).getMessage().toString());
                assertNull(shadowOf(app).getNextStartedActivity());
            }
            idle();
            assertFalse(pause.isShowing());
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each screen is built from its intent and must not finish itself straight away.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void clapWithoutTheOverlayAndLocationTilesWithGpsOffExplainFirst() {
        // Overlay permission and GPS are both off.
        HomeActivity home = open(false, false);
        home.findViewById(R.id.clap_find).performClick();
        AlertDialog explainer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("To use this feature, requires over lay permission for alert", message(explainer));
        // Accepting the explainer opens the overlay settings page for this package.
        explainer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // back from settings without the permission, the explainer shows again
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(explainer.isShowing());

        for (int tile : new int[]{R.id.save_location, R.id.rel_location, R.id.rel_nearby}) {
            // Dismissing first makes sure the dialog read next is the one the new tile shows.
            ShadowDialog.getLatestDialog().dismiss();
            home.findViewById(tile).performClick();
            assertEquals("Turn on location (GPS) to use this feature.", message(ShadowDialog.getLatestDialog()));
        }
        idle();
        // None of these explainers launched anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
