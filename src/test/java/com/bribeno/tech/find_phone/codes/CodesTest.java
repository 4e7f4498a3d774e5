/*
 * Checks the Codes screen's ISD and STD code lists under Robolectric: a tile click starts the list
 * screen once the delay has passed, and typing in a search box filters the list adapter. The
 * helpers openFromCodes and startNext are reused by PinCodesTest for the pin-code screens.
 */
package com.bribeno.tech.find_phone.codes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.codes.codesmodel.ISDModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CodesTest {

    /** Taps a tile of the Codes screen and opens the screen it starts. */
    static <T extends Activity> T openFromCodes(int tile, Class<T> screen) {
        CodesActivity codes = Robolectric.buildActivity(CodesActivity.class).setup().get();
        codes.findViewById(tile).performClick();
        return startNext(screen);
    }

    /** Lets the interstitial manager's delay pass and opens the activity it started. */
    static <T extends Activity> T startNext(Class<T> screen) {
        // Two seconds of main-looper time cover the delay before the next activity is started; the
        // started intent is then checked and built with setup().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static String rowText(ListView list, int position, int id) {
        // Builds the row view for one position through the adapter and reads the text of one
        // TextView in it.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void isdCodesListTheWorldsCountriesAndSearchFilters() {
        ISDCodesActivity isd = openFromCodes(R.id.rel_isd, ISDCodesActivity.class);
        // The unfiltered list has 245 countries.
        assertEquals(245, isd.list.getAdapter().getCount());

        ((EditText) isd.findViewById(R.id.isd_search)).setText("91");
        // Bolivia 591, Eritrea 291, India 91, Micronesia 691
        assertEquals(4, isd.list.getAdapter().getCount());
        // In that order Eritrea is at index 1 and India at index 2; India's code is shown with a
        // leading zero as "091".
        assertEquals("Eritrea", ((ISDModel) isd.list.getAdapter().getItem(1)).getFirstName());
        assertEquals("India", rowText(isd.list, 2, R.id.country_code));
        assertEquals("091", rowText(isd.list, 2, R.id.number_code));
    }

    @Test
    public void stdCodesListIndianCitiesAndSearchFilters() {
        STDCodesActivity std = openFromCodes(R.id.rel_std, STDCodesActivity.class);
        // The unfiltered list has 106 cities.
        assertEquals(106, std.list.getAdapter().getCount());

        ((EditText) std.findViewById(R.id.area_search)).setText("MUMBAI");
        // The search for "MUMBAI" matches "Mumbai", so filtering ignores case.
        assertEquals(1, std.list.getAdapter().getCount());
        assertEquals("Mumbai", rowText(std.list, 0, R.id.country_code));
        assertEquals("022", rowText(std.list, 0, R.id.number_code));
    }
}
