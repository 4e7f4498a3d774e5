/*
 * Robolectric tests for ContactsActivity backed by a fake contacts provider. Each test puts name
 * and number pairs in rows, registers PhoneProvider under the contacts authority and opens the
 * screen. It then polls for the background load until the list has an adapter. The tests check
 * filtering, the call and message dialog, the toast when no messaging app exists, the toast on an
 * empty list, and that the load survives typing and stopping while it runs.
 */
package com.bribeno.tech.find_phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bribeno.tech.find_phone.QueryOnlyProvider;
import com.bribeno.tech.find_phone.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** Name and number pairs that the contacts provider holds. */
    static String[] rows = {};

    /** The phone rows of the contacts provider, with the columns ContactsActivity reads. */
    public static class PhoneProvider extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers every query the same way, with the columns the screen reads, whatever URI,
            // projection or selection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Data.CONTACT_ID,
                    Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.PHOTO_THUMBNAIL_URI});
            // rows must have even length, because each step reads a name at i and its number at i
            // + 1.
            for (int i = 0; i < rows.length; i += 2) {
                // The contact id is the pair's array index (0, 2, 4, ...), every phone is mobile,
                // and no photo is given.
                cursor.addRow(new Object[]{i, rows[i], rows[i + 1], Phone.TYPE_MOBILE, null});
            }
            return cursor;
        }
    }

    /** Opens the screen on the given rows and waits for the loading task to build the list. */
    private ListView open(String... contacts) throws InterruptedException {
        // rows is set before the provider is created so its first query sees them.
        rows = contacts;
        Robolectric.buildContentProvider(PhoneProvider.class).create(ContactsContract.AUTHORITY);
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.contacts_list);
        // The main looper is idled on each poll so the loading task's result reaches the list. The
        // list is returned even if the 5 s wait runs out.
        ClapTest.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.getAdapter() != null;
        }, 5000);
        return list;
    }

    @Test
    public void listsFiltersAndCallsOrMessagesAContact() throws Exception {
        ListView list = open("Anna", "555 0101", "Bob", "555 0102", "Dan", "555 0103");
        assertEquals(3, list.getAdapter().getCount());

        ((EditText) ((View) list.getParent()).findViewById(R.id.searchView)).setText("AN");
        assertEquals(2, list.getAdapter().getCount());
        // Lays out the list's rows so getChildAt returns views to click.
        shadowOf(list).populateItems();
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Dan", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        dialog.findViewById(R.id.cv_call).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number goes into the tel: URI unchanged, space included.
        assertEquals("tel:555 0103", call.getDataString());

        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_message).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        // The message intent uses the SMS type and passes the number in the "address" extra.
        assertEquals("555 0101", sms.getStringExtra("address"));

        // From here on, starting an activity that nothing resolves throws, so the message tap
        // falls back to a toast.
        shadowOf(app).checkActivities(true);
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_message).performClick();
        assertEquals("Can't find SMS app in your device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typingOrLeavingWhileTheListLoadsLetsTheLoadFinish() {
        rows = new String[]{"Anna", "555 0101"};
        Robolectric.buildContentProvider(PhoneProvider.class).create(ContactsContract.AUTHORITY);
        List<Runnable> held = new ArrayList<>();
        // Background work is queued in held instead of run, so the screen opens with its load
        // still pending.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<ContactsActivity> controller = Robolectric.buildActivity(ContactsActivity.class).setup();
        ContactsActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.searchView)).setText("An");
        // Typing and stopping both happen before the load has run.
        controller.pause().stop();
        // The cursor must stay open while the pending load still needs it.
        assertFalse(activity.cursor.isClosed());

        // Running the held work and idling the main looper delivers the result, and the typed
        // filter "An" still matches Anna.
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ListView) activity.findViewById(R.id.contacts_list)).getAdapter().getCount());
        // The load closes the cursor once the list is built.
        assertTrue(activity.cursor.isClosed());
    }

    @Test
    public void noContactsShowsTheEmptyToast() throws Exception {
        // No rows leaves an empty adapter and a toast.
        assertEquals(0, open().getAdapter().getCount());
        assertEquals("Contact List Empty!", ShadowToast.getTextOfLatestToast());
    }
}
