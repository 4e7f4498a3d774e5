/*
 * Opens ContactsActivity from the phone-contacts card on NumberLocationActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.Activity.ContactsActivity;
import com.bribeno.tech.find_phone.Activity.NumberLocationActivity;
import com.bribeno.tech.find_phone.ad.InterstitialManager;

/** The phone-contacts card of NumberLocationActivity: opens ContactsActivity. */
public class PhoneContactCardListener implements View.OnClickListener {
    public final NumberLocationActivity activity;

    public PhoneContactCardListener(NumberLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The launch goes through InterstitialManager's nextActivity instead of startActivity, so
        // that manager decides when the screen opens.
        InterstitialManager.getInstance(activity).nextActivity(activity, new Intent(activity, ContactsActivity.class));
    }
}
