package com.bribeno.tech.find_phone.save_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeno.tech.find_phone.AnsweringGeocoder;
import com.bribeno.tech.find_phone.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnsweringGeocoder.class)
public class SaveLocationTest {
    /**
     * Every DataBaseHandler made here opens its database through this application, so rows written
     * by save() are the rows the activities under test read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the main-looper tasks due within the next two seconds. Posted callbacks and short
     * delayed work therefore complete before the caller goes on.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Returns the new row's id as text, read from column 0 of the last row of
     * getAllSaveLocation(). This relies on that query listing rows in insertion order, so the row
     * just inserted is last.
     */
    private String save(String name, String latitude, String longitude, String note) {
        DataBaseHandler db = new DataBaseHandler(app);
        db.insertSaveLocation(name, latitude, longitude, note);
        try (Cursor c = db.getAllSaveLocation()) {
            c.moveToLast();
            return c.getString(0);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so that starts made from posted work are recorded. getNextStartedActivity
     * consumes the intent it returns, so each call yields the next start, or null when none is
     * left.
     */
    private Intent nextStarted() {
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void optionCardsOpenTheMapAndTheSavedList() {
        Save_Location_Option_Activity activity = Robolectric.buildActivity(Save_Location_Option_Activity.class).setup().get();
        activity.findViewById(R.id.parkingBtn).performClick();
        assertEquals(AddParkingMap.class.getName(), nextStarted().getComponent().getClassName());
        // The map start was consumed by the read above, so this read can only see the saved-list
        // start.
        activity.findViewById(R.id.savedParkingBtn).performClick();
        assertEquals(SavedLocation.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Seeds a GPS last-known fix stamped with the current time and a one-address answer for the
     * geocoder shadow. It then builds AddParkingMap and idles so the map callback has run.
     * Location permission is left to the caller, since the tests differ on it.
     */
    private AddParkingMap openMapAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.getDefault());
        address.setLocality("Pune");
        address.setCountryName("India");
        address.setAddressLine(0, "FC Road, Pune");
        AnsweringGeocoder.atLocation = Collections.singletonList(address);
        AddParkingMap activity = Robolectric.buildActivity(AddParkingMap.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void mapShowsTheLastLocationAndSavesIt() {
        // Granted before the activity is built, so the permission is already held when the
        // activity is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddParkingMap activity = openMapAt(18.52, 73.85);
        assertTrue(activity.mMap.isMyLocationEnabled());
        CameraPosition camera = activity.mMap.getCameraPosition();
        assertEquals(18.52, camera.target.latitude, 1e-9);
        assertEquals(73.85, camera.target.longitude, 1e-9);
        assertEquals(18f, camera.zoom, 0f);
        assertEquals(110f, camera.bearing, 0f);
        String address = text(activity, R.id.addressTxt);
        assertTrue(address, address.endsWith("FC Road, Pune"));
        String date = text(activity, R.id.date_txt);
        // Compared against today's date in dd-MMM-yyyy with the default locale, taken after the
        // activity was built.
        assertTrue(date, date.endsWith(new SimpleDateFormat("dd-MMM-yyyy").format(new Date())));

        // Add hides itself and shows save. Save then stores a row, toasts, and hides cancel.
        activity.findViewById(R.id.add_parking_btn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveparking_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.add_parking_btn).getVisibility());
        activity.findViewById(R.id.saveparking_btn).performClick();
        assertEquals("Location Save Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.cancel_btn).getVisibility());
        // Columns 1 to 4 hold name, latitude, longitude and note as text. The shown address
        // becomes the name and the shown date the note, and 18.52 is stored as the string "18.52".
        // A count of 1 shows that one click saved one row.
        try (Cursor c = new DataBaseHandler(app).getAllSaveLocation()) {
            assertTrue(c.moveToFirst());
            assertEquals(address, c.getString(1));
            assertEquals("18.52", c.getString(2));
            assertEquals("73.85", c.getString(3));
            assertEquals(date, c.getString(4));
            assertEquals(1, c.getCount());
        }

        // Add followed by cancel must bring back the starting buttons even after a save.
        activity.findViewById(R.id.add_parking_btn).performClick();
        activity.findViewById(R.id.cancel_btn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.saveparking_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_parking_btn).getVisibility());
    }

    @Test
    public void locationGrantedWhenTheMapAsksForItIsFetched() {
        AddParkingMap activity = openMapAt(18.52, 73.85);
        assertEquals(0.0, activity.mMap.getCameraPosition().target.latitude, 0);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Grants exactly the permissions the activity asked for, then replays the result with code
        // 1 as if the user had accepted.
        shadowOf(app).grantPermissions(asked);
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(activity.mMap.isMyLocationEnabled());
        assertEquals(18.52, activity.mMap.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void layerMenuSetsTheMapType() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddParkingMap activity = openMapAt(18.52, 73.85);
        int[] types = {GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_HYBRID};
        // Items are picked from last to first so that every pick changes the type. Picking index 0
        // first would only match the NORMAL default and prove nothing.
        for (int i = types.length - 1; i >= 0; i--) {
            activity.findViewById(R.id.m_layer).performClick();
            idle();
            // The layer menu is read from the newest popup window, whose content is taken to be a
            // ListView where position i stands for types[i].
            ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
            list.performItemClick(null, i, i);
            assertEquals(types[i], activity.mMap.getMapType());
        }
    }

    /**
     * Sends a down event and then an up event 50 ms later at the row's centre. getLeft and getTop
     * are relative to the list, so the point is in the list's own coordinates. The tap goes
     * through the list's touch dispatch rather than the row's performClick.
     */
    private static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void savedListShowsEveryRowAndOpensTheTappedOne() {
        SavedLocation empty = Robolectric.buildActivity(SavedLocation.class).setup().get();
        // An empty database must show the no-data image; each test starts with no rows.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_noData).getVisibility());

        save("Home", "18.5", "73.8", "Monday 01-Jan-2024");
        String id = save("Office", "19.0", "72.8", "Tuesday 02-Jan-2024");
        SavedLocation activity = Robolectric.buildActivity(SavedLocation.class).setup().get();
        // Idles so any posted layout pass has placed the rows before getChildAt reads them.
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_noData).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Child 1 is the second row laid out, which is Office because rows show in saved order.
        View row = list.getChildAt(1);
        assertEquals("Office", ((TextView) row.findViewById(R.id.nametxt)).getText().toString());
        assertEquals("19.0", ((TextView) row.findViewById(R.id.latitude_txt)).getText().toString());
        assertEquals("72.8", ((TextView) row.findViewById(R.id.longitude_txt)).getText().toString());

        tap(list, row);
        Intent intent = nextStarted();
        assertEquals(CheeckSavedLocation.class.getName(), intent.getComponent().getClassName());
        // The list passes the row id as string extra "id", matching column 0 as returned by
        // save().
        assertEquals(id, intent.getStringExtra("id"));
    }

    private CheeckSavedLocation openDetails(String id) {
        Intent intent = new Intent(app, CheeckSavedLocation.class).putExtra("id", id);
        // Uses the same "id" extra key that the list puts when it opens a row.
        return Robolectric.buildActivity(CheeckSavedLocation.class, intent).setup().get();
    }

    @Test
    public void detailsShowTheRowRouteToItAndDeleteIt() {
        String id = save("Office", "19.0", "72.8", "Tuesday 02-Jan-2024");
        CheeckSavedLocation activity = openDetails(id);
        assertEquals("Office", text(activity, R.id.locationName_edt));
        assertEquals("19.0", text(activity, R.id.latitude_txt));
        assertEquals("72.8", text(activity, R.id.longitude_txt));
        assertEquals("Tuesday 02-Jan-2024", text(activity, R.id.addNote_edt));

        activity.findViewById(R.id.route_btn).performClick();
        // Read without idling, so the route must be started inside the click itself.
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // Coordinates are formatted with six decimals, so 19.0 becomes 19.000000. startsWith
        // allows anything after the destination.
        assertTrue(route.getDataString(), route.getDataString().startsWith("http://maps.google.com/maps?daddr=19.000000,72.800000"));

        activity.findViewById(R.id.delete_btn).performClick();
        assertEquals("Deleted successfully.", ShadowToast.getTextOfLatestToast());
        // Deleting starts SavedLocation. That same intent then builds the list, which must have no
        // items and must show the no-data image.
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(SavedLocation.class.getName(), back.getComponent().getClassName());
        SavedLocation list = Robolectric.buildActivity(SavedLocation.class, back).setup().get();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_noData).getVisibility());
    }

    @Test
    public void routeWithoutAMapsAppToasts() {
        CheeckSavedLocation activity = openDetails(save("Office", "19.0", "72.8", "note"));
        // With this set, startActivity throws ActivityNotFoundException when nothing resolves the
        // intent, as on a device without a maps app. The activity must catch it and toast instead.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.route_btn).performClick();
        assertEquals("Please install a maps application", ShadowToast.getTextOfLatestToast());
    }
}
