/*
 * Forwards a view click, together with the HomeActivity captured at construction, to one of two
 * static HomeActivity handlers chosen by the fixed action code.
 */
package com.bribeno.tech.find_phone.Activity;

import android.view.View;

/* Routes clicks on HomeActivity views to the matching handler */
public final class HomeButtonClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int action;

    public HomeButtonClickListener(HomeActivity a, int act) {
        this.activity = a;
        this.action = act;
    }

    @Override
    public void onClick(View v) {
        // Only 0 selects the contacts handler; any other value, negatives included, falls to the
        // codes handler.
        switch (action) {
            case 0: HomeActivity.onContactsClick(activity, v); break;
            default: HomeActivity.onCodesClick(activity, v); break;
        }
    }
}
