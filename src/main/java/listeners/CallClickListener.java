/*
 * Handles icon clicks on UserDetailsActivity, with the action chosen by the index given at
 * construction.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bribeno.tech.find_phone.Activity.UserDetailsActivity;

/** A click on UserDetailsActivity's icons, chosen by index. 1 is the call icon: it opens the dialler with the number. */
public class CallClickListener implements View.OnClickListener {
    private final UserDetailsActivity activity;
    private final int index;

    public CallClickListener(UserDetailsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 1) {
            // ACTION_DIAL fills in the dialler with activity.phone without placing the call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phone)));
        }
    }
}
