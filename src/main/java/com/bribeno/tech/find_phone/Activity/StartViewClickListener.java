/*
 * Forwards a view click with the captured StartActivity to onStartClick or openPolicyLink, chosen
 * by a fixed action code.
 */
package com.bribeno.tech.find_phone.Activity;

import android.view.View;

/* Routes clicks on StartActivity views to the matching handler */
public final class StartViewClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int action;

    public StartViewClickListener(StartActivity a, int act) {
        this.activity = a;
        this.action = act;
    }

    @Override
    public void onClick(View v) {
        // Only 0 selects onStartClick; every other value falls through to openPolicyLink.
        if (action == 0) StartActivity.onStartClick(activity, v);
        else StartActivity.openPolicyLink(activity, v);
    }
}
