/*
 * Runs the pin-code screens against a local PinCodeServer fed from a CSV stub: states, then
 * districts, then pages of post offices, then one office's details, each screen started by an item
 * click on the one before. setUp starts the server on port 0, asks it for its port and points
 * JSONParser at it through a system property; tearDown stops the server and clears the property so
 * no other test sees it. Screens load on background tasks, so tests poll with await. Other tests
 * cover a page that failed, the offline toast, and results that reach the list only in
 * onPostExecute.
 */
package com.bribeno.tech.find_phone.codes;

import static com.bribeno.tech.find_phone.codes.CodesTest.openFromCodes;
import static com.bribeno.tech.find_phone.codes.CodesTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.AbsListView;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.codes.codesmodel.JSONParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import pincode.PinCodeServer;

@RunWith(RobolectricTestRunner.class)
public class PinCodesTest {
    private PinCodeServer server;

    @Before
    public void setUp() throws Exception {
        server = new PinCodeServer(0, "stubs/pincode/post_offices.csv");
        System.setProperty(JSONParser.URL_SETTING, "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(JSONParser.URL_SETTING);
    }

    /** Runs the main looper until the background task has made done true. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Ten-second deadline; the final assertion fails the test if the condition is still false
        // by then.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The sleep gives the background thread time to work, and the idle then runs whatever
            // it posted to the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void statesDistrictsPagedOfficesAndDetailsComeFromTheService() throws Exception {
        PinCodeActivity states = openFromCodes(R.id.rel_pin, PinCodeActivity.class);
        // The stub holds 3 states; names carry the code in brackets, as in "Goa (GA)".
        await(() -> states.list.size() == 3);
        assertEquals("Goa (GA)", states.list.get(0).getName());

        // Position 0 is Goa, so the district screen gets the slug "goa".
        states.listView.performItemClick(null, 0, 0);
        DistrictActivity districts = startNext(DistrictActivity.class);
        assertEquals("goa", districts.state_slug);
        await(() -> districts.list.size() == 2);
        assertEquals("South Goa", districts.list.get(1).getName());

        districts.listView.performItemClick(null, 0, 0);
        PlaceActivity places = startNext(PlaceActivity.class);
        // 8 offices, 5 a page: the second page comes when the end of the first is shown
        await(() -> places.list.size() == 8);
        // completedPosts is "yes" once the last page (3 offices after the first 5) is in.
        assertEquals("yes", places.completedPosts);
        assertEquals("Panaji H.O - 403001", places.list.get(0).getName());
        assertEquals("Pernem S.O - 403512", places.list.get(7).getName());

        // Position 2 is Mapusa S.O; its details come from the server, so the test waits for the
        // name before it reads the other fields.
        places.listView.performItemClick(null, 2, 2);
        PostOfficeActivity office = startNext(PostOfficeActivity.class);
        await(() -> text(office, R.id.textViewName).equals("Mapusa S.O"));
        assertEquals("403507", text(office, R.id.textViewPincode));
        assertEquals("North Goa", text(office, R.id.textViewDistrict));
        assertEquals("Goa", text(office, R.id.textViewState));
        assertEquals("Bardez", text(office, R.id.taluk));
        assertEquals("Panaji H.O", text(office, R.id.head_office));
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        // Kept so the working address can be put back after the failure.
        String service = System.getProperty(JSONParser.URL_SETTING);
        // Nothing answers there, so the first page fails
        System.setProperty(JSONParser.URL_SETTING, "http://127.0.0.1:1/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceActivity.class)
                .putExtra("key", "goa/North Goa").putExtra("name", "North Goa");
        PlaceActivity places = Robolectric.buildActivity(PlaceActivity.class, intent).setup().get();
        // A failed page shows the "No Data Found" toast.
        await(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));

        System.setProperty(JSONParser.URL_SETTING, service);
        // The list view keeps its scroll listener in the field mOnScrollListener; calling it with
        // all zeros (first 0, visible 0, total 0) must ask for the failed page again, and all 8
        // offices then arrive.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(places.listView, "mOnScrollListener");
        scroll.onScroll(places.listView, 0, 0, 0);
        await(() -> places.list.size() == 8);
    }

    @Test
    public void offlineEachScreenSaysSo() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, each screen must show the offline toast during setup().
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : new Class[] {PinCodeActivity.class, DistrictActivity.class, PlaceActivity.class, PostOfficeActivity.class}) {
            // Cleared for each screen, so the latest toast belongs to that screen.
            ShadowToast.reset();
            // One intent carries every extra that any of the four screens reads.
            Intent intent = new Intent(app, screen).putExtra("key", "goa/North Goa").putExtra("name", "North Goa").putExtra("type", "post");
            Robolectric.buildActivity(screen, intent).setup();
            assertEquals(screen.getSimpleName(), "Internet Connection Not Available", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void workerResultsReachTheScreenOnlyInOnPostExecute() {
        Context app = RuntimeEnvironment.getApplication();
        // Offline, setup() shows the toast, and each task below is then driven step by step on the
        // test thread; doInBackground still reaches the local server, since only the connectivity
        // manager reports no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent intent = new Intent().putExtra("name", "North Goa");

        PinCodeActivity states = Robolectric.buildActivity(PinCodeActivity.class).setup().get();
        PinCodeActivity.StateData stateData = states.new StateData();
        stateData.onPreExecute();
        stateData.doInBackground();
        // After doInBackground the list is still empty, so the data reaches the screen only in
        // onPostExecute.
        assertTrue(states.list.isEmpty());
        stateData.onPostExecute(null);
        assertEquals(3, states.list.size());

        intent.putExtra("key", "goa");
        DistrictActivity districts = Robolectric.buildActivity(DistrictActivity.class, intent).setup().get();
        DistrictActivity.DistrictData districtData = districts.new DistrictData();
        districtData.onPreExecute();
        districtData.doInBackground();
        assertTrue(districts.list.isEmpty());
        districtData.onPostExecute(null);
        assertEquals(2, districts.list.size());

        intent.putExtra("key", "goa/North Goa");
        PlaceActivity places = Robolectric.buildActivity(PlaceActivity.class, intent).setup().get();
        PlaceActivity.PlaceData page = places.new PlaceData();
        page.onPreExecute();
        page.doInBackground();
        assertTrue(places.list.isEmpty());
        page.onPostExecute(null);
        // One task loads one page, so 5 of North Goa's 8 offices.
        assertEquals(5, places.list.size());

        intent.putExtra("key", "goa/North Goa/Calangute S.O").putExtra("type", "post");
        PostOfficeActivity office = Robolectric.buildActivity(PostOfficeActivity.class, intent).setup().get();
        PostOfficeActivity.PostData details = office.new PostData();
        details.onPreExecute();
        details.doInBackground();
        // The pincode view stays empty until onPostExecute fills in Calangute S.O's 403516.
        assertEquals("", text(office, R.id.textViewPincode));
        details.onPostExecute(null);
        assertEquals("403516", text(office, R.id.textViewPincode));
    }
}
