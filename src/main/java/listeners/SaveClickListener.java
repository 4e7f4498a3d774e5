/*
 * Handles icon clicks on UserDetailsActivity, with the action chosen by the index given at
 * construction.
 */
package listeners;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.bribeno.tech.find_phone.Activity.UserDetailsActivity;

/** A click on UserDetailsActivity's icons, chosen by index. 1 is the save icon: it opens the add-contact screen with the number filled in. */
public class SaveClickListener implements View.OnClickListener {
    private final int index;
    private final UserDetailsActivity activity;

    public SaveClickListener(int index, UserDetailsActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every index except 1 is ignored.
        if (index == 1) {
            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
            // The raw-contact content type asks the contacts app to create a new contact rather
            // than edit an existing one.
            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            // Fills the new contact's phone field with activity.phone, read at click time.
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, activity.phone);
            activity.startActivity(intent);
        }
    }
}
