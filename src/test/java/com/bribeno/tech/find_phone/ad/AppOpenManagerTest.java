/*
 * Checks that AppOpenManager follows the activity in front through the app's lifecycle callbacks
 * rather than keeping the one it was built with, and that it drops an activity once that activity
 * is destroyed.
 */
package com.bribeno.tech.find_phone.ad;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.bribeno.tech.find_phone.Activity.HomeActivity;
import com.bribeno.tech.find_phone.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void theManagerFollowsTheActivityInFrontAndLetsGoOfADestroyedOne() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The manager is built with the start screen, yet the next line expects home, so the
        // context is replaced when a later activity comes up.
        AppOpenManager manager = new AppOpenManager(start);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertSame(home.get(), manager.context);
        // The home screen goes through pause, stop and destroy in Android's order, and only
        // destroy should clear the context.
        home.pause().stop().destroy();
        assertNull(manager.context);
        // ProcessLifecycleOwner outlives this test's app: a later test's start must not reach this manager
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
    }
}
