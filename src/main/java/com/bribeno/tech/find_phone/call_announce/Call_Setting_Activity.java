/*
 * Settings screen for caller and SMS announcements, backed by the "SpeakCallerName" preferences.
 * onClick handles seven rows: delay, battery threshold, repeat count, the phrases spoken before
 * and after the caller name and the SMS, and reset. Each opens a dialog prefilled from
 * preferences. Its OK or choice is handed to a listener class given this activity, and the custom
 * dialogs' listeners also get the dialog. The announcement, volume and ringtone rows have their
 * own listeners instead. The EditText, SeekBar, count and choiceDialog fields are refreshed each
 * time their dialog opens, so they always point at the latest dialog's views and values.
 */
package com.bribeno.tech.find_phone.call_announce;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.bribeno.tech.find_phone.R;

import com.bribeno.tech.find_phone.ad.BannerManager;

import com.bribeno.tech.find_phone.utils.Utils;

import announce.AfterCallerOkListener;
import announce.AfterSmsOkListener;
import announce.AnnouncementSettingsClickListener;
import announce.BatterySeekBarListener;
import announce.BeforeCallerOkListener;
import announce.BeforeSmsOkListener;
import announce.DelayChoiceListener;
import announce.DismissDialogListener;
import announce.RepeatChoiceListener;
import announce.ResetConfirmListener;
import announce.RingtoneClickListener;
import announce.VolumeSettingsClickListener;

public class Call_Setting_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Passed as the second argument to the announcement, ringtone and volume listeners.
     */
    public static final int START_INDEX = 0;
    /**
     * Each edit field is replaced by the EditText of a new dialog every time that dialog opens.
     */
    public EditText afterCallerEdit;
    public TextView batteryPercentText;
    public TextView batteryMessageText;
    public EditText afterSmsEdit;
    public EditText beforeSmsEdit;
    public EditText beforeCallerEdit;
    public SeekBar batterySeekBar;
    public LinearLayout afterCallerLayout;
    public LinearLayout afterSmsLayout;
    public LinearLayout beforeSmsLayout;
    public LinearLayout beforeCallerLayout;
    public LinearLayout batteryLayout;
    public LinearLayout volumeLayout;
    public LinearLayout repeatLayout;
    public LinearLayout ringtoneLayout;
    public LinearLayout delayLayout;
    public LinearLayout announcementLayout;
    public LinearLayout resetLayout;
    /**
     * The five counts start at 1 and are reloaded from "Mycounter" to "Mycounter4", with default
     * 1, when their dialog opens.
     */
    public int callerRepeatCount = 1;
    public int beforeCallerCount = 1;
    public int afterCallerCount = 1;
    public int beforeSmsCount = 1;
    public int afterSmsCount = 1;
    /**
     * Loaded from "battry_precent_pref", default 15, whenever the battery dialog opens.
     */
    public int batteryThreshold;
    /**
     * Holds whichever single-choice dialog, delay or repeat, was opened last.
     */
    public AlertDialog choiceDialog;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_setting);
        Utils.setTitle(this, getSupportActionBar(), "Settings");
        BannerManager.getInstance(this).showBannerAd(findViewById(R.id.adView));

        announcementLayout = findViewById(R.id.announment_settings);
        volumeLayout = findViewById(R.id.linear_volume_settings);
        ringtoneLayout = findViewById(R.id.ringtone_btn);
        batteryLayout = findViewById(R.id.linear_battery_threshold);
        LinearLayout dialog1 = findViewById(R.id.your_dialog_root_element_edit);
        LinearLayout dialog2 = findViewById(R.id.your_dialog_after_caller);
        LinearLayout dialog3 = findViewById(R.id.your_dialog_after_sms);
        LinearLayout dialog5 = findViewById(R.id.your_dialog_reset_to_default);
        beforeCallerLayout = findViewById(R.id.before_caller_name);
        afterCallerLayout = findViewById(R.id.after_caller_name);
        beforeSmsLayout = findViewById(R.id.before_sms_announcment);
        afterSmsLayout = findViewById(R.id.after_sms_announment);
        delayLayout = findViewById(R.id.delay_btw_announment);
        repeatLayout = findViewById(R.id.repeat_caller_announment);
        resetLayout = findViewById(R.id.reset_to_default);
        // Must be set before any click, since every case in onClick reads from it.
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);

        batteryLayout.setOnClickListener(this);
        beforeCallerLayout.setOnClickListener(this);
        afterCallerLayout.setOnClickListener(this);
        beforeSmsLayout.setOnClickListener(this);
        afterSmsLayout.setOnClickListener(this);
        delayLayout.setOnClickListener(this);
        // A view keeps only its last click listener, so the RingtoneClickListener set below
        // replaces this one and onClick has no ringtone case.
        ringtoneLayout.setOnClickListener(this);
        repeatLayout.setOnClickListener(this);
        resetLayout.setOnClickListener(this);


        announcementLayout.setOnClickListener(new AnnouncementSettingsClickListener(this,START_INDEX));
        ringtoneLayout.setOnClickListener(new RingtoneClickListener(this,START_INDEX));
        volumeLayout.setOnClickListener(new VolumeSettingsClickListener(this,START_INDEX));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // One variable reused by the custom-dialog cases; each case builds a fresh Dialog.
        Dialog dialog;
        switch (view.getId()) {
            case R.id.delay_btw_announment:
                AlertDialog.Builder dBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ChoiceItems));
                dBuilder.setTitle("Delay between Announcement");
                // Six choices indexed 0 to 5; the stored "DelaySpeakingOption" index preselects
                // one, default 1 being " 2 second ", and a stored 3 checks " 4 seconds ".
                CharSequence[] delays = {" No delay ", " 2 second ", " 3 seconds ", " 4 seconds ", " 5 seconds ", " 6 seconds "};
                dBuilder.setSingleChoiceItems(delays, this.prefs.getInt("DelaySpeakingOption", 1), new DelayChoiceListener(this));
                choiceDialog = dBuilder.create();
                choiceDialog.show();
                return;
            case R.id.linear_battery_threshold:
                dialog = new Dialog(this);
                // Feature 1 is Window.FEATURE_NO_TITLE and ColorDrawable(0) is transparent, so
                // only the dialog layout shows; non-cancelable means only its buttons close it.
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.battrydialoug);
                batteryPercentText = dialog.findViewById(R.id.batteryPercentCount);
                batteryMessageText = dialog.findViewById(R.id.mybattry_txt);
                batterySeekBar = dialog.findViewById(R.id.batterySeekbar);
                // Example: with nothing stored, the seek bar starts at 15 and the message reads
                // "No announcement on less than 15%".
                batteryThreshold = this.prefs.getInt("battry_precent_pref", 15);
                batteryMessageText.setText("No announcement on less than " + this.batteryThreshold + "%");
                batteryPercentText.setText(this.batteryThreshold + "%");
                batterySeekBar.setProgress(batteryThreshold);
                // Seek bar moves are reported to BatterySeekBarListener with this activity.
                batterySeekBar.setOnSeekBarChangeListener(new BatterySeekBarListener(this));
                // The general repeat count "Mycounter" is loaded in this battery case.
                callerRepeatCount = this.prefs.getInt("Mycounter", 1);
                // The battery dialog's only button gets just a DismissDialogListener.
                dialog.findViewById(R.id.ok).setOnClickListener(new DismissDialogListener(dialog));
                dialog.show();
                return;
            case R.id.repeat_caller_announment:
                AlertDialog.Builder repeatBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ChoiceItems));
                repeatBuilder.setTitle("Repeat Caller Announcement");
                // Index 0 means continuous, indexes 1 to 6 mean 1, 2, 4, 5, 8 and 10 repeats; the
                // default stored index 3 preselects " 4 ".
                CharSequence[] repeats = {"Continuously Announce", " 1 ", " 2 ", " 4 ", " 5 ", " 8 ", " 10 "};
                repeatBuilder.setSingleChoiceItems(repeats, this.prefs.getInt("RepeatSpeakingOption", 3), new RepeatChoiceListener(this));
                choiceDialog = repeatBuilder.create();
                choiceDialog.show();
                return;
            case R.id.before_caller_name:
                dialog = new Dialog(this);
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.edit_texts_dialogs);
                beforeCallerEdit = dialog.findViewById(R.id.edit_text);
                // Prefilled with the stored phrase, default "Excuse Me"; cancel gets only a
                // DismissDialogListener, while OK gets BeforeCallerOkListener with this activity
                // and the dialog.
                beforeCallerEdit.setText(this.prefs.getString("Before_announcment_pref", "Excuse Me"));
                dialog.findViewById(R.id.cancel_button).setOnClickListener(new DismissDialogListener(dialog));
                beforeCallerCount = this.prefs.getInt("Mycounter1", 1);
                dialog.findViewById(R.id.ok).setOnClickListener(new BeforeCallerOkListener(this,dialog));
                dialog.show();
                return;
            case R.id.after_caller_name:
                dialog = new Dialog(this);
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.edit_text_dialog_after_callername);
                afterCallerEdit = dialog.findViewById(R.id.edit_text_after_caller);
                // Same pattern with "After_announcment_pref", default "is calling you", and count
                // "Mycounter2".
                afterCallerEdit.setText(this.prefs.getString("After_announcment_pref", "is calling you"));
                dialog.findViewById(R.id.cancel_after).setOnClickListener(new DismissDialogListener(dialog));
                afterCallerCount = this.prefs.getInt("Mycounter2", 1);
                dialog.findViewById(R.id.ok_after).setOnClickListener(new AfterCallerOkListener(this,dialog));
                dialog.show();
                return;
            case R.id.reset_to_default:
                dialog = new Dialog(this);
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.reset_to_default_settings_dialog);

                // The reset dialog has no inputs; yes goes to ResetConfirmListener and no only
                // dismisses.
                dialog.findViewById(R.id.yes_btn).setOnClickListener(new ResetConfirmListener(this,dialog));
                dialog.findViewById(R.id.no_btn).setOnClickListener(new DismissDialogListener(dialog));
                dialog.show();
                return;
            case R.id.before_sms_announcment:
                dialog = new Dialog(this);
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.edit_text_before_sms_dialog);
                beforeSmsEdit = dialog.findViewById(R.id.edit_text_before_sms);
                // Same pattern with "before_sms_announcment_pref", default "You have a message
                // from", and count "Mycounter3".
                beforeSmsEdit.setText(this.prefs.getString("before_sms_announcment_pref", "You have a message from"));
                dialog.findViewById(R.id.cancel_befr_sms).setOnClickListener(new DismissDialogListener(dialog));
                beforeSmsCount = this.prefs.getInt("Mycounter3", 1);
                dialog.findViewById(R.id.ok_befr_sms).setOnClickListener(new BeforeSmsOkListener(this,dialog));
                dialog.show();
                return;
            case R.id.after_sms_announment:
                dialog = new Dialog(this);
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.edit_text_after_sms_dialog);
                afterSmsEdit = dialog.findViewById(R.id.edit_text_after_sms);
                // Same pattern with "after_sms_announcment_pref", default "and the message is",
                // and count "Mycounter4".
                afterSmsEdit.setText(this.prefs.getString("after_sms_announcment_pref", "and the message is"));
                dialog.findViewById(R.id.cancel_aftr_sms).setOnClickListener(new DismissDialogListener(dialog));
                afterSmsCount = this.prefs.getInt("Mycounter4", 1);
                dialog.findViewById(R.id.ok_aftr_sms).setOnClickListener(new AfterSmsOkListener(this,dialog));
                dialog.show();
                return;
            // No registered row reaches this, because the announcement, volume and ringtone rows
            // carry their own listeners.
            default:
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
}
