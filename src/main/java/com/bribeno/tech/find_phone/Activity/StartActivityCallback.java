package com.bribeno.tech.find_phone.Activity;

/* Passes the received update info to the matching StartActivity handler */
public final class StartActivityCallback implements g6.b_2 {
    public final StartActivity activity;
    public final int action;

    public StartActivityCallback(StartActivity a, int act) {
        this.activity = a;
        this.action = act;
    }

    @Override
    public void b(Object obj) {
        // The payload must be a y5.a_2. Action 0 resumes the update flow; any other value handles
        // the info.
        y5.a_2 info = (y5.a_2) obj;
        if (action == 0) StartActivity.resumeUpdateFlow(activity, info);
        else StartActivity.handleUpdateInfo(activity, info);
    }
}
