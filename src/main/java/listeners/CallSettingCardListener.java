/*
 * Opens CallSettingActivity from the call-settings card on NumberLocationActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.Activity.CallSettingActivity;
import com.bribeno.tech.find_phone.Activity.NumberLocationActivity;
import com.bribeno.tech.find_phone.ad.InterstitialManager;

/** The call-settings card of NumberLocationActivity: opens CallSettingActivity. */
public class CallSettingCardListener implements View.OnClickListener {
    public final NumberLocationActivity activity;

    public CallSettingCardListener(NumberLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The launch goes through InterstitialManager's nextActivity instead of startActivity, so
        // that manager decides when the screen opens.
        InterstitialManager.getInstance(activity).nextActivity(activity, new Intent(activity, CallSettingActivity.class));
    }
}
