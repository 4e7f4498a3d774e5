/*
 * Tests the splash screen online and offline. Online, idling lets the settings fetch fill the ad
 * IDs in MyApp and AppOpenManager, and the start screen opens exactly once. Offline, the screen
 * shows a no-internet dialog. When a network becomes available through the registered callbacks,
 * the dialog closes and the splash finishes and starts itself again.
 */
package com.bribeno.tech.find_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.bribeno.tech.find_phone.MyApp;
import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.ad.AppOpenManager;
import com.bribeno.tech.find_phone.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        // Two seconds of virtual time runs delayed posts, such as a timed move to the next screen,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void onlineTheSettingsAreFetchedAndStartOpensOnceWhenNoAdFills() {
        // Android creates the manifest's providers before the app: this one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.bribeno.tech.find_phone.lifecycle-process");
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // The expected IDs are compared as plain strings with what the settings fetch stored.
        assertEquals("ca-app-pub-3940256099942544/6300978111", MyApp.get_ID(MyApp.banner_Id));
        assertTrue(MyApp.get_AO_ID(MyApp.native_show));
        assertEquals("ca-app-pub-3940256099942544/9257395921", AppOpenManager.AD_UNIT_ID);
        assertFalse(Utils.Activity_OPEN);
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second null proves that StartActivity was started once, not once per path.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineTheNoInternetDialogShowsAndTheSplashRestartsOnceANetworkConnects() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so that it can be restored below.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection while the splash is built.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The loop walks a copy of the registered callbacks, so a callback that unregisters while
        // handling onAvailable does not change the list being walked.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            // The test delivers onAvailable to each registered callback itself, with the restored
            // network.
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // The reconnect starts a new SplashActivity, and the old one is already finishing.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
