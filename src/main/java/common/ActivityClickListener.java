/*
 * Handles clicks for CheckBankBalance, with the button chosen by the index given at construction.
 * Each button gets its own instance.
 */
package common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bribeno.tech.find_phone.bank.CheckBankBalance;

/**
 * A click on one of CheckBankBalance's buttons, chosen by index. 2 is the customer-care button: it
 * opens the dialler with the bank's customer-care number.
 */
public class ActivityClickListener implements View.OnClickListener {

    private final int index;
    private final CheckBankBalance activity;

    public ActivityClickListener(int index, CheckBankBalance activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any index other than 2 makes the click a no-op.
        if (index == 2) {
            // ACTION_DIAL only fills in the dialler and places no call, so it needs no call
            // permission. The number is read from the activity's customerName field at click time.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.customerName)));
        }
    }
}
