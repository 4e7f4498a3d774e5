package com.bribeno.tech.find_phone.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/* Passes the received update info to the matching StartActivity handler */
public final class StartActivityCallback implements OnSuccessListener<AppUpdateInfo> {
    public final StartActivity activity;
    public final int action;

    public StartActivityCallback(StartActivity a, int act) {
        this.activity = a;
        this.action = act;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // The payload is the AppUpdateInfo. Action 0 resumes the update flow; any other value handles
        // the info.
        if (action == 0) StartActivity.resumeUpdateFlow(activity, info);
        else StartActivity.handleUpdateInfo(activity, info);
    }
}
