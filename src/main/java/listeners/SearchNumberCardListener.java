/*
 * Opens SearchNumberActivity from the number-search card on NumberLocationActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.bribeno.tech.find_phone.Activity.NumberLocationActivity;
import com.bribeno.tech.find_phone.Activity.SearchNumberActivity;
import com.bribeno.tech.find_phone.ad.InterstitialManager;

/** The number-search card of NumberLocationActivity: opens SearchNumberActivity. */
public class SearchNumberCardListener implements View.OnClickListener {
    public final NumberLocationActivity activity;

    public SearchNumberCardListener(NumberLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The launch goes through InterstitialManager's nextActivity instead of startActivity, so
        // that manager decides when the screen opens.
        InterstitialManager.getInstance(activity).nextActivity(activity, new Intent(activity, SearchNumberActivity.class));
    }
}
