/*
 * Settings screen for announcing callers and SMS senders. onCreate loads the on/off flags from the
 * private "SpeakCallerName" preferences and draws each switch or checkbox image from them. onClick
 * flips one flag, redraws its image and writes it back under the same key. Turning SMS on needs
 * the ServiceNotificationForSMS notification listener: if the listener is not enabled, a dialog is
 * shown and waitingForPermission is set, and onResume and onActivityResult later recheck the
 * system setting to redraw the SMS switch. onCreate also starts a READ_CONTACTS then
 * READ_PHONE_STATE permission chain driven by onRequestPermissionsResult, configures the global
 * ImageLoader, shows a native ad, advances a launch counter and refreshes a media-volume warning.
 */
package com.bribeno.tech.find_phone.call_announce;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;

import com.bribeno.tech.find_phone.R;
import com.bribeno.tech.find_phone.call_announce.ServiceFolder.ServiceNotificationForSMS;

import com.bribeno.tech.find_phone.ad.NativeManager;
import com.bribeno.tech.find_phone.utils.Utils;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

import common.PermissionAllowClickListener;
import common.PermissionDenyClickListener;
import common.SmsPermissionAllowClickListener;
import common.SmsPermissionDenyClickListener;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The activity registers itself in onCreate as the click listener of nine cards and rows, so one
 * onClick handles every switch and checkbox by view id.
 */
public class Call_Announcer_Activity extends AppCompatActivity implements View.OnClickListener {

    /** The activity itself, as the listeners and the calls below reach it. */
    public final Call_Announcer_Activity activity = this;
    public CardView call_cardView, sms_cardView, contacts_sw_Card;
    public LinearLayout vibrate_row, silentMode_row, smsPermDialogGone, call_act_row, Sms_Volume_row, lower_ringtoneS_row, shake_stopAnnou_row;
    /**
     * Switch images alternate between sw_onned and sw_offed, and checkbox images between cb_tick
     * and cb_empty; onCreate and onClick pick them from the matching int flag.
     */
    public ImageView callSwitchImg, smsSwitchImg, contacts_swImg, silentMode_checkBox, vibrate_checkBox, call_act_checkBox, smsVol_checkBox, lowerRTng_checkBox, shake_stopAnno_checkBox;
    /**
     * In-memory copies of the 0/1 preferences "call", "sms" and "sender_contact"; countNo holds
     * the launch counter stored under the key in iin.
     */
    public int callAnnounceEnabled = 1, smsState = 0, sender_contact = 0, countNo = 0;
    /**
     * prrref is assigned in onCreate, so every onClick branch relies on onCreate having run;
     * sedittor is replaced with a fresh editor before each write.
     */
    public SharedPreferences prrref;
    public SharedPreferences.Editor sedittor;

    public TextView mediaVolumeAlert;

    /**
     * iin is the preferences key of the launch counter, while Key is the bundle key under which
     * onSaveInstanceState keeps countNo across recreation.
     */
    public String iin = "COUNT_BACK";
    public String Key = "myKEY";

    /**
     * These flags are stored under AnnounceSilentMode, AnnounceVibratetMode, AnnounceCallActive,
     * StopSmsVolKey, AnnounceLowerTones and StopWhileShakes, and their initial values match the
     * defaults onCreate reads with.
     */
    public int AnnounceSilentModes = 0, AnnounceVibratetMode = 0, AnnounceCallActives = 0, StopSMSVolKeys = 1, AnnounceLowerToness = 1,
            weShouldStopanno = 1;// 1 enabled , 0 disabled

    public static final int NONE = 0;

    /**
     * Set to true only when the SMS permission dialog is shown; onResume and onActivityResult read
     * it to decide whether to turn the SMS switch image on, then reset it to false.
     */
    public boolean waitingForPermission = false;

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    public final void updateMediaVolumeWarning() {
        activity.getApplicationContext();
        AudioManager audioManager1 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Only STREAM_MUSIC is checked, so ring or notification volume at 0 leaves the text empty.
        int currentMediaVolume = audioManager1.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentMediaVolume == 0) {
            mediaVolumeAlert.setText("Alert ! Media volume is OFF");
        } else {
            mediaVolumeAlert.setText("");
        }
    }

    @Override
    public void onClick(View view) {

        // The cases match the ids of the views registered in onCreate; a view with any other id
        // matches no case, and nothing changes.
        int id = view.getId();
        switch (id) {
            // The field is flipped first, so the value stored is the new one. "count" is written as
            // 1 only in the branch that stores call = 0.
            case R.id.linear_sw_on_call: {
                // 1 - x swaps 1 and 0; a stored value outside that range, such as 2, would give
                // -1, which onCreate draws as on.
                callAnnounceEnabled = 1 - callAnnounceEnabled;
                if (callAnnounceEnabled == 0) {
                    callSwitchImg.setImageResource(R.drawable.sw_offed);
                    sedittor = prrref.edit();
                    sedittor.putInt("call", callAnnounceEnabled);
                    sedittor.putInt("count", 1);
                    sedittor.commit();
                } else {
                    callSwitchImg.setImageResource(R.drawable.sw_onned);
                    sedittor = prrref.edit();
                    sedittor.putInt("call", callAnnounceEnabled);
                    sedittor.commit();
                }
            }
            break;

            case R.id.linear_sw_on_sms: {
                // Enabling writes sms = 1 and sender_contact = 1 before the listener check, so
                // both are saved whether the service starts now or the dialog is shown; apply
                // writes in the background, while most other cases use commit, which writes before
                // returning.
                if (smsState == 0) {
                    smsState = 1;
                    sender_contact = 1; // Enable contacts when SMS is enabled
                    smsSwitchImg.setImageResource(R.drawable.sw_onned);
                    contacts_swImg.setEnabled(true); // Enable contacts switch
                    contacts_swImg.setImageResource(R.drawable.sw_onned);

                    sedittor = prrref.edit();
                    sedittor.putInt("sms", smsState);
                    sedittor.putInt("sender_contact", sender_contact);
                    sedittor.apply();

                    // With the listener already enabled the service starts at once; otherwise the
                    // switch image stays on until onResume or onActivityResult redraws it from the
                    // system setting.
                    if (isSmsListenerEnabled()) {
                        Log.d("TAG", "AnnounceonSms: ");
                        Intent i = new Intent(this, ServiceNotificationForSMS.class);
                        startService(i);
                    } else {
                        waitingForPermission = true;
                        // Built with setCancelable(false) and a transparent window background, so
                        // back presses and outside taps don't close it and only the two buttons
                        // lead out.
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        alertDialog.setCancelable(false);
                        LayoutInflater i = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // The dialog content is inflated with smsPermDialogGone passed as root,
                        // and each button listener is given this activity and the dialog.
                        @SuppressLint("InflateParams") View layout = i.inflate(R.layout.sms_permission_dialog, smsPermDialogGone);
                        alertDialog.setView(layout);

                        // Set click listeners for allow button and don't button
                        layout.findViewById(R.id.allow_btn).setOnClickListener(new SmsPermissionAllowClickListener(this, alertDialog));
                        layout.findViewById(R.id.dont_btn).setOnClickListener(new SmsPermissionDenyClickListener(this, alertDialog));

                        alertDialog.show();
                    }
                } else {
                    // Turning SMS off writes sms = 0 and sender_contact = 0 but neither starts nor
                    // stops ServiceNotificationForSMS here.
                    smsState = 0;
                    smsSwitchImg.setImageResource(R.drawable.sw_offed);
                    sender_contact = 0; // Disable contacts when SMS is disabled
                    // Only the image is enabled or disabled; the click listener is on
                    // contacts_sw_Card. The contacts image is set from the new value here, as it is
                    // redrawn from sender_contact in onCreate.
                    contacts_swImg.setEnabled(false); // Disable contacts switch
                    contacts_swImg.setImageResource(R.drawable.sw_offed);

                    sedittor = prrref.edit();
                    sedittor.putInt("sender_contact", sender_contact);
                    sedittor.putInt("sms", smsState);
                    sedittor.apply();
                }
            }
            break;

            case R.id.linear_sw_contacts: {
                // Tests against 0 rather than using 1 - x, so any nonzero stored value counts as
                // on and a click writes 0.
                if (sender_contact == 0) {
                    sender_contact = 1;
                    contacts_swImg.setImageResource(R.drawable.sw_onned);

                    sedittor = prrref.edit();
                    sedittor.putInt("sender_contact", sender_contact);
                    sedittor.commit();
                } else {
                    sender_contact = 0;
                    contacts_swImg.setImageResource(R.drawable.sw_offed);

                    sedittor = prrref.edit();
                    sedittor.putInt("sender_contact", sender_contact);
                    sedittor.commit();
                }
            }
            break;


            case R.id.linear_cb_silent_mode: {
                // Silent mode, vibrate mode and call-active announcing share this pattern: nonzero
                // means ticked, and a click writes the opposite 0 or 1 and redraws the box.
                if (AnnounceSilentModes == 0) {
                    AnnounceSilentModes = 1;
                    silentMode_checkBox.setImageResource(R.drawable.cb_tick);
                } else {
                    AnnounceSilentModes = 0;
                    silentMode_checkBox.setImageResource(R.drawable.cb_empty);
                }
                sedittor = prrref.edit();
                sedittor.putInt("AnnounceSilentMode", AnnounceSilentModes);
                sedittor.commit();
            }
            break;

            case R.id.linear_cb_vibrate_mode: {
                if (AnnounceVibratetMode == 0) {
                    AnnounceVibratetMode = 1;
                    vibrate_checkBox.setImageResource(R.drawable.cb_tick);
                } else {
                    AnnounceVibratetMode = 0;
                    vibrate_checkBox.setImageResource(R.drawable.cb_empty);
                }
                sedittor = prrref.edit();
                sedittor.putInt("AnnounceVibratetMode", AnnounceVibratetMode);
                sedittor.commit();
            }
            break;

            case R.id.linear_announce_call_actives: {
                if (AnnounceCallActives == 0) {
                    AnnounceCallActives = 1;
                    call_act_checkBox.setImageResource(R.drawable.cb_tick);
                } else {
                    AnnounceCallActives = 0;
                    call_act_checkBox.setImageResource(R.drawable.cb_empty);
                }
                sedittor = prrref.edit();
                sedittor.putInt("AnnounceCallActive", AnnounceCallActives);
                sedittor.commit();
            }
            break;


            // Here the field is flipped first too, so the tick and the stored value show the new
            // state. Lower ringtone and stop-on-shake below work
            // the same way.
            case R.id.linear_stop_sms_volme_key: {
                // With the default of 1, the first click gives 0, shows the empty box and stores
                // StopSmsVolKey = 0; a second click restores 1 and the tick.
                StopSMSVolKeys = 1 - StopSMSVolKeys;
                if (StopSMSVolKeys == 1) {
                    smsVol_checkBox.setImageResource(R.drawable.cb_tick);
                    sedittor = prrref.edit();
                    sedittor.putInt("StopSmsVolKey", StopSMSVolKeys);
                    sedittor.commit();
                } else {
                    smsVol_checkBox.setImageResource(R.drawable.cb_empty);
                    sedittor = prrref.edit();
                    sedittor.putInt("StopSmsVolKey", StopSMSVolKeys);
                    sedittor.commit();
                }
            }
            break;


            case R.id.linear_lower_ringtone: {
                // Same flip-then-store pattern as StopSMSVolKeys, under the key AnnounceLowerTones
                // with a default of 1.
                AnnounceLowerToness = 1 - AnnounceLowerToness;
                if (AnnounceLowerToness == 1) {
                    lowerRTng_checkBox.setImageResource(R.drawable.cb_tick);
                    sedittor = prrref.edit();
                    sedittor.putInt("AnnounceLowerTones", AnnounceLowerToness);
                    sedittor.commit();
                } else {
                    lowerRTng_checkBox.setImageResource(R.drawable.cb_empty);
                    sedittor = prrref.edit();
                    sedittor.putInt("AnnounceLowerTones", AnnounceLowerToness);
                    sedittor.commit();
                }
            }
            break;


            case R.id.linear_stop_annou_shake: {
                // Same pattern again, stored under StopWhileShakes with a default of 1.
                weShouldStopanno = 1 - weShouldStopanno;
                if (weShouldStopanno == 1) {
                    shake_stopAnno_checkBox.setImageResource(R.drawable.cb_tick);
                    sedittor = prrref.edit();
                    sedittor.putInt("StopWhileShakes", weShouldStopanno);
                    sedittor.commit();
                } else {
                    shake_stopAnno_checkBox.setImageResource(R.drawable.cb_empty);
                    sedittor = prrref.edit();
                    sedittor.putInt("StopWhileShakes", weShouldStopanno);
                    sedittor.commit();
                }
            }
            break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, including the three views
        // handed to the ad manager.
        setContentView(R.layout.activity_call_announcer);
        Utils.setTitle(this, getSupportActionBar(), "Caller Name Announcer");
        NativeManager.getInstance(this).showNativeAd(findViewById(R.id.google_native_lay1), findViewById(R.id.shimmer), findViewById(R.id.ads_native));


       /*
        * CALLER NAME ANNOUNCER ACTIVITY CODE
        * */

        requestRequiredPermissions();
        // prrref must be assigned here, before any click can arrive, since every onClick branch
        // edits it.
        prrref = activity.getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        call_cardView = findViewById(R.id.linear_sw_on_call);
        callSwitchImg = (ImageView) findViewById(R.id.sw_call);

        sms_cardView = findViewById(R.id.linear_sw_on_sms);
        smsSwitchImg = (ImageView) findViewById(R.id.sw_sms);

        call_act_row = findViewById(R.id.linear_announce_call_actives);

        contacts_sw_Card = findViewById(R.id.linear_sw_contacts);
        contacts_swImg = findViewById(R.id.sw_contactss);

        silentMode_row = findViewById(R.id.linear_cb_silent_mode);
        silentMode_checkBox = (ImageView) findViewById(R.id.cb_silent_mode);
        vibrate_row = findViewById(R.id.linear_cb_vibrate_mode);
        vibrate_checkBox = (ImageView) findViewById(R.id.cb_vibrate);
        smsPermDialogGone = (LinearLayout) findViewById(R.id.your_dialog_sms_permission);

        call_act_checkBox = (ImageView) findViewById(R.id.cb_call_activess);

        Sms_Volume_row = findViewById(R.id.linear_stop_sms_volme_key);
        smsVol_checkBox = findViewById(R.id.cb_stop_sms_volme_key);

        lower_ringtoneS_row = findViewById(R.id.linear_lower_ringtone);
        lowerRTng_checkBox = (ImageView) findViewById(R.id.cb_lower_ringtone);

        shake_stopAnnou_row = findViewById(R.id.linear_stop_annou_shake);
        shake_stopAnno_checkBox = (ImageView) findViewById(R.id.cb_stop_annou_shake);

        mediaVolumeAlert = findViewById(R.id.mediavolume_alert);

        // Listeners are attached before the flags are loaded, but no click is delivered until
        // onCreate has returned on the main thread.
        call_cardView.setOnClickListener(this);
        sms_cardView.setOnClickListener(this);
        contacts_sw_Card.setOnClickListener(this);
        silentMode_row.setOnClickListener(this);
        vibrate_row.setOnClickListener(this);
        call_act_row.setOnClickListener(this);
        Sms_Volume_row.setOnClickListener(this);
        lower_ringtoneS_row.setOnClickListener(this);
        shake_stopAnnou_row.setOnClickListener(this);

        String string = getResources().getString(R.string.otherwise_unknown);
        SpannableString sText = new SpannableString(string);
        sText.setSpan(new UnderlineSpan(), 0, sText.length(), 0);

        // Defaults: call, StopSmsVolKey, AnnounceLowerTones and StopWhileShakes start on (1); sms,
        // sender_contact, silent mode, vibrate mode and call-active start off (0).
        callAnnounceEnabled = prrref.getInt("call", 1);
        smsState = prrref.getInt("sms", 0);
        sender_contact = prrref.getInt("sender_contact", 0);
        AnnounceSilentModes = prrref.getInt("AnnounceSilentMode", 0);
        AnnounceVibratetMode = prrref.getInt("AnnounceVibratetMode", 0);
        AnnounceCallActives = prrref.getInt("AnnounceCallActive", 0);
        StopSMSVolKeys = prrref.getInt("StopSmsVolKey", 1);
        AnnounceLowerToness = prrref.getInt("AnnounceLowerTones", 1);
        weShouldStopanno = prrref.getInt("StopWhileShakes", 1);

        // Each image is drawn from its flag: 0 gives the off or empty image, any other value the
        // on or tick image.
        if (callAnnounceEnabled == 0) {
            callSwitchImg.setImageResource(R.drawable.sw_offed);
        } else {
            callSwitchImg.setImageResource(R.drawable.sw_onned);
        }

        if (smsState == 0) {
            smsSwitchImg.setImageResource(R.drawable.sw_offed);
        } else {
            smsSwitchImg.setImageResource(R.drawable.sw_onned);
        }

        if (sender_contact == 0) {
            contacts_swImg.setImageResource(R.drawable.sw_offed);
        } else {
            contacts_swImg.setImageResource(R.drawable.sw_onned);
        }

        if (AnnounceSilentModes == 0) {
            silentMode_checkBox.setImageResource(R.drawable.cb_empty);
        } else {
            silentMode_checkBox.setImageResource(R.drawable.cb_tick);
        }

        if (AnnounceVibratetMode == 0) {
            vibrate_checkBox.setImageResource(R.drawable.cb_empty);
        } else {
            vibrate_checkBox.setImageResource(R.drawable.cb_tick);
        }

        if (AnnounceCallActives == 0) {
            call_act_checkBox.setImageResource(R.drawable.cb_empty);
        } else {
            call_act_checkBox.setImageResource(R.drawable.cb_tick);
        }

        if (StopSMSVolKeys == 0) {
            smsVol_checkBox.setImageResource(R.drawable.cb_empty);
        } else {
            smsVol_checkBox.setImageResource(R.drawable.cb_tick);
        }

        if (AnnounceLowerToness == 0) {
            lowerRTng_checkBox.setImageResource(R.drawable.cb_empty);
        } else {
            lowerRTng_checkBox.setImageResource(R.drawable.cb_tick);
        }

        if (weShouldStopanno == 0) {
            shake_stopAnno_checkBox.setImageResource(R.drawable.cb_empty);
        } else {
            shake_stopAnno_checkBox.setImageResource(R.drawable.cb_tick);
        }


        // image loader configuration
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(activity);
        // Sets up ARGB_8888 bitmaps, a weak-reference memory cache sized at 13 percent, an
        // unlimited disk cache in the app cache directory that prefers external storage, and three
        // worker threads at priority 3.
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        builder.defaultDisplayImageOptions(optionsBuilder.bitmapConfig(bitmapConfig).build());

        builder.memoryCache(new WeakMemoryCache());
        builder.memoryCacheSizePercentage(13);

        builder.diskCache(new UnlimitedDiskCache(StorageUtils.getCacheDirectory(activity, true)));

        builder.threadPriority(3);
        builder.threadPoolSize(3);

        // 100 * 1024 * 1024 = 104,857,600 bytes, alongside a limit of 100 cached files named by
        // hash code.
        builder.diskCacheSize(100 * 1024 * 1024);
        builder.diskCacheFileCount(100);

        builder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        builder.imageDownloader(new BaseImageDownloader(activity));
        // BaseImageDecoder(true) turns on decoder logging, and writeDebugLogs turns on the
        // loader's own debug logs; the configuration is built and passed to init on every
        // onCreate.
        builder.imageDecoder(new BaseImageDecoder(true));
        builder.writeDebugLogs();

        // initialize the image loader once
        ImageLoader.getInstance().init(builder.build());


        // On a fresh start the stored counter is advanced: a value above 2 resets to 0 before
        // adding 1, so it runs 1, 2, 3, 1. For example, stored 3 becomes 1, and the default 0
        // becomes 1.
        if (savedInstanceState == null) {
            countNo = prrref.getInt(iin, 0);

            if (countNo > 2) {
                countNo = 0;
            }
            countNo = countNo + 1;

            SharedPreferences.Editor editor = prrref.edit();
            editor.putInt(iin, countNo);
            editor.apply();
        } else {
            // On recreation the bundle value is reused, so rotating the screen does not advance
            // the counter; without Key in the bundle, countNo stays 0.
            if (savedInstanceState.containsKey(Key)) {
                countNo = savedInstanceState.getInt(Key);
            }
        }

        //mediaa volume
        updateMediaVolumeWarning();
    }

    // Check whether the SMS notification listener is enabled
    public final boolean isSmsListenerEnabled() {
        // The secure setting lists enabled notification listeners as one string; the check is a
        // substring match on this app's ServiceNotificationForSMS component in flattened form, and
        // a null setting gives false.
        String enabledNotificationListeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        if (enabledNotificationListeners != null) {
            ComponentName componentName = new ComponentName(activity, ServiceNotificationForSMS.class);
            return enabledNotificationListeners.contains(componentName.flattenToString());
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult", "onActivityResult:        " + requestCode + "            " + resultCode);
        // Only request code 444 is acted on: the listener setting is rechecked, and when enabled
        // the service is started and the switch turned on only if the dialog set
        // waitingForPermission; otherwise the switch is shown off. The flag is cleared on both
        // paths.
        if (requestCode == 444) {
            if (isSmsListenerEnabled()) {
                // Only update UI if this was triggered by user interaction
                if (waitingForPermission) {
                    smsSwitchImg.setImageResource(R.drawable.sw_onned);
                }
                waitingForPermission = false;
                Intent i = new Intent(activity, ServiceNotificationForSMS.class);
                activity.startService(i);
            } else {
                waitingForPermission = false;
                smsSwitchImg.setImageResource(R.drawable.sw_offed);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks for at most one permission per call: READ_CONTACTS first, and READ_PHONE_STATE only
     * once contacts is granted. onRequestPermissionsResult calls this again after each grant to
     * move along the chain.
     */
    public final void requestRequiredPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // The ALLOWED flag in the "camera_pref" preferences picks the path: true shows
                // showPermissionRationale instead of the system prompt, false asks the system with
                // request code 100.
                SharedPreferences sharedPreferenc = activity.getSharedPreferences("camera_pref", MODE_PRIVATE);
                Boolean BooleanValue = sharedPreferenc.getBoolean("ALLOWED", false);
                if (BooleanValue) {
                    showPermissionRationale();
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_CONTACTS);
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CONTACTS}, 100);
                }

            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                SharedPreferences sharedPreferenc = activity.getSharedPreferences("camera_pref", MODE_PRIVATE);
                Boolean BooleanValue = sharedPreferenc.getBoolean("ALLOWED", false);
                if (BooleanValue) {
                    showPermissionRationale();
                } else {
                    // Both outcomes of the rationale check make the same request with code 300.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_PHONE_STATE)) {

                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.READ_PHONE_STATE}, 300);
                    } else {
                        // directly ask for the permission
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_PHONE_STATE}, 300);
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the setting_menu items appear in the action bar.
        getMenuInflater().inflate(R.menu.setting_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes back and the settings item opens Call_Setting_Activity; either way the value
        // returned is the one from super.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        else if (id == R.id.s_menu) {
            startActivity(new Intent(Call_Announcer_Activity.this, Call_Setting_Activity.class));
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // The ad is released before super.onDestroy runs.
        NativeManager.getInstance(this).onDestroyAd();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant calls requestRequiredPermissions again, which moves to the next missing
        // permission: contacts granted under 100 leads to a READ_PHONE_STATE request under 300,
        // and once both are granted it does nothing. A denial, or the empty result array a
        // cancelled request gives, shows the rationale dialog.
        if (requestCode == 100) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                requestRequiredPermissions();
            } else {

                showPermissionRationale();
            }
        } else if (requestCode == 200) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                requestRequiredPermissions();
            } else {

                showPermissionRationale();
            }
        } else if (requestCode == 300) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                requestRequiredPermissions();
            } else {

                showPermissionRationale();
            }
        }
    }

    /**
     * Runs after onCreate and when returning from settings. With the listener disabled, the SMS
     * image is set off even if "sms" is stored as 1. With it enabled, the image changes only when
     * waitingForPermission is set and otherwise keeps what onCreate or onClick drew; unlike
     * onActivityResult, no service is started here.
     */
    @Override
    public final void onResume() {
        // Update media volume warning
        updateMediaVolumeWarning();

        // Check current SMS listener state
        if (isSmsListenerEnabled()) {
            // Only update UI if this was triggered by user interaction
            if (waitingForPermission) {
                smsSwitchImg.setImageResource(R.drawable.sw_onned);
            }
            waitingForPermission = false;
        } else {
            waitingForPermission = false;
            smsSwitchImg.setImageResource(R.drawable.sw_offed);
        }

        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves countNo under Key so onCreate restores it instead of advancing the stored counter.
        outState.putInt(Key, countNo);
    }


    /**
     * Reached when the ALLOWED flag is set or a permission is denied; the alert can't be
     * cancelled, so the user has to pick DONT ALLOW or ALLOW, each handled by a listener given
     * this activity.
     */
    public final void showPermissionRationale() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("App needs to access Permissions.");

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "DONT ALLOW",
                new PermissionDenyClickListener(this));

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ALLOW",
                new PermissionAllowClickListener(this));

        alertDialog.show();
    }

}
