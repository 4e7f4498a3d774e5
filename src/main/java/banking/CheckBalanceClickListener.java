/*
 * Opens the phone dialler with the bank's balance-enquiry number taken from CheckBankBalance.
 */
package banking;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bribeno.tech.find_phone.bank.CheckBankBalance;

/** The balance-enquiry button: opens the dialler with the bank's balance-enquiry number. */
public class CheckBalanceClickListener implements View.OnClickListener {

    private final CheckBankBalance activity;

    public CheckBalanceClickListener(CheckBankBalance activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ACTION_DIAL only fills in the number, so the user still places the call and no call
        // permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.enquiryText)));
    }
}
