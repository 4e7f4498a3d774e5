/*
 * Checks the places list: a tapped row opens a geo: search aimed at the maps package, and when no
 * app can take that intent the screen shows a toast.
 */
package com.bribeno.tech.find_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPlaceKindOpensAMapsSearchOrAsksForTheMapsApp() {
        PlacesNoListActivity activity = Robolectric.buildActivity(PlacesNoListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.revPlacesList);
        // Idling lets the RecyclerView lay out and bind its rows, so getChildAt returns views
        // rather than null.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).performClick();
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The query is the row's label, here "Airport" from the second row, with "0,0" as the
        // centre point.
        assertEquals("geo:0,0?q=Airport", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves, so the maps intent now fails and the screen must fall back to the
        // toast.
        shadowOf(app).checkActivities(true);
        list.getChildAt(0).performClick();
        assertEquals("Install Google Map", ShadowToast.getTextOfLatestToast());
    }
}
