/*
 * Drives the number-lookup screens the way a user would, with no real device. The search screen
 * turns a country code and a typed number into the intent for the details screen. The details test
 * feeds that same intent to the details screen, backed by a fake contacts provider and a geocoder
 * shadow. Two further tests check that the call-setting switches persist across screen instances
 * and that each home card opens its screen.
 */
package com.bribeno.tech.find_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;

import com.bribeno.tech.find_phone.QueryOnlyProvider;
import com.bribeno.tech.find_phone.AnsweringGeocoder;
import com.bribeno.tech.find_phone.R;
import com.google.android.gms.maps.model.CameraPosition;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NumberLocationTest {
    /**
     * The application shadow queues every started activity, and getNextStartedActivity pops them
     * in start order, so each assertion must read the intents in the order the screens launched
     * them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The contacts' phone rows: numbers stored with spaces, one with a photo. */
    public static class PhoneProvider extends QueryOnlyProvider {
        /**
         * The query ignores the uri, projection, selection and args, and it always returns both
         * rows, so any contacts lookup sees both numbers and the screen's own matching must pick
         * the right one.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI});
            cursor.addRow(new Object[]{"Asha", "0300 765 4321", null});
            // This stored number differs from the searched "+919810012345" only by its spaces,
            // which the details test depends on.
            cursor.addRow(new Object[]{"Ravi", "+91 98100 12345", "android.resource://com.bribeno.tech.find_phone/drawable/ic_save"});
            return cursor;
        }
    }

    /** Types number for the country code on the search screen and returns what the search opens. */
    private Intent search(int code, String number) {
        // setup() runs create, start, resume and the first layout, so the picker and text field
        // exist before they are filled.
        SearchNumberActivity activity = Robolectric.buildActivity(SearchNumberActivity.class).setup().get();
        ((CountryCodePicker) activity.findViewById(R.id.ccpPicker)).setCountryForPhoneCode(code);
        ((EditText) activity.findViewById(R.id.number)).setText(number);
        // The intent is read without idling the looper, so the search button must start the
        // details screen within the click itself; otherwise the next line throws on a null intent.
        activity.findViewById(R.id.rel_search).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void searchGivesTheCarrierOrTheOperatorAndCircleAsPlaceAndNetwork() {
        // Worked example: code 92 and "3001234567" give "phone" as "+" plus the code plus the
        // digits ("+923001234567"), while "concode" keeps the code without the "+".
        Intent pakistan = search(92, "3001234567");
        // For this number the place extra is the country name and the carrier name joined by "+".
        assertEquals("Pakistan+Jazz", pakistan.getStringExtra("locationn"));
        assertEquals("+923001234567", pakistan.getStringExtra("phone"));
        assertEquals("92", pakistan.getStringExtra("concode"));

        // getNetworkInfo gives "Airtel+Delhi"; the details screen reads the place first.
        Intent india = search(91, "9810012345");
        assertEquals("Delhi+Airtel", india.getStringExtra("locationn"));
        // Unlike "phone", "onlyNumber" keeps the national form with a space after the fifth digit.
        assertEquals("98100 12345", india.getStringExtra("onlyNumber"));
    }

    @Test
    @Config(shadows = AnsweringGeocoder.class)
    public void detailsShowTheContactAndThePlaceOnTheMapAndDialOrSaveTheNumber() {
        Address delhi = new Address(Locale.ENGLISH);
        delhi.setLatitude(28.61);
        delhi.setLongitude(77.21);
        // The shadow looks places up by exact key, so "Delhi" must equal the place part that the
        // details screen takes from "locationn".
        AnsweringGeocoder.byName.put("Delhi", delhi);
        // Registering under ContactsContract.AUTHORITY sends every contacts query made through the
        // app's resolver to PhoneProvider.
        Robolectric.buildContentProvider(PhoneProvider.class).create(ContactsContract.AUTHORITY);
        // The details screen gets the real intent produced by search(), not a hand-built one, so
        // both screens are tested together.
        UserDetailsActivity activity = Robolectric.buildActivity(UserDetailsActivity.class, search(91, "9810012345")).setup().get();
        // Runs the work the screen posted to the main looper during setup, so results delivered
        // later are in the views before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // The typed number "98100 12345" matches the contact only without its spaces.
        assertEquals("Ravi", activity.nameText.getText().toString());
        assertNotNull(activity.photoView.getDrawable());
        assertEquals("Delhi", activity.locationText.getText().toString());
        assertEquals("Airtel", activity.networkText.getText().toString());
        // The camera must be centred on the geocoded coordinates at zoom 10; the 1e-9 delta allows
        // only float round-off.
        CameraPosition camera = activity.mapHelper.getCameraPosition();
        assertEquals(28.61, camera.target.latitude, 1e-9);
        assertEquals(77.21, camera.target.longitude, 1e-9);
        assertEquals(10, camera.zoom, 0);

        activity.findViewById(R.id.ic_call).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the full international number without spaces as a tel: URI, not
        // the spaced "onlyNumber".
        assertEquals("tel:+919810012345", dial.getDataString());
        activity.findViewById(R.id.pop_save).performClick();
        Intent save = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, save.getAction());
        // The save intent takes the same unspaced international number as its phone extra.
        assertEquals("+919810012345", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void callSwitchesAreSavedAndShownAgain() {
        // The first instance is used only for one click; the second instance shows what was
        // written to storage.
        Robolectric.buildActivity(CallSettingActivity.class).setup().get().outCallSwitch.performClick();
        CallSettingActivity reopened = Robolectric.buildActivity(CallSettingActivity.class).setup().get();
        assertTrue(reopened.outCallSwitch.isChecked());
        assertFalse(reopened.inCallSwitch.isChecked());

        reopened.inCallSwitch.performClick();
        reopened.outCallSwitch.performClick();
        SharedPreferences prefs = app.getSharedPreferences("call_setings", Context.MODE_PRIVATE);
        // The default false means a true here can only come from a stored value.
        assertTrue(prefs.getBoolean("in_call_value", false));
        // The default true means a false here proves a stored false, not a missing key.
        assertFalse(prefs.getBoolean("out_call_value", true));
    }

    @Test
    public void cardsOpenSearchContactsAndCallSettings() {
        NumberLocationActivity activity = Robolectric.buildActivity(NumberLocationActivity.class).setup().get();
        int[] cards = {R.id.card_search_number, R.id.card_phn_contact, R.id.card_call_setting};
        Class<?>[] screens = {SearchNumberActivity.class, ContactsActivity.class, CallSettingActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // Idling 1500 ms of virtual time lets a start that a card posts with a delay run;
            // nothing really waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            // Each pass pops one intent, so any extra start from card i would shift the check for
            // card i+1.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
