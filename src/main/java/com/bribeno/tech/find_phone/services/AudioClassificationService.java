/*
 * A foreground service that records from the microphone and hands the audio to a classification
 * task on its own background thread. Each start replaces the alert player and then shows the
 * persistent notification. Unless the intent carries the stop action, it next builds a classifier,
 * a sample buffer sized from it, and an AudioRecord that matches the model's sample rate and
 * channel count. Last, it posts a ClassificationTask that gets this service, the buffer and the
 * classifier. onDestroy stops and releases the recorder and the player, then quits the background
 * looper.
 */
package com.bribeno.tech.find_phone.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import audio.AudioInputFormat;
import audio.AudioSampleBuffer;

import com.bribeno.tech.find_phone.R;

import handlers.AsyncHandlers;

import java.io.IOException;

import notifications.NotificationBuilder;

import org.tensorflow.lite.task.audio.classifier.AudioClassifier;

import tasks.ClassificationTask;

import tensor.ValueType;

public class AudioClassificationService extends Service {
    public MediaPlayer alertPlayer;

    public AudioRecord audioRecord;
    public Handler backgroundHandler;

    @Override
    @SuppressLint("WrongConstant")
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A second start replaces the player and the recorder of the first.
        if (alertPlayer != null) {
            alertPlayer.release();
        }
        // The player is made again on every start from the raw resource, so each start gets a
        // fresh player.
        alertPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ss);
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        Log.e("Status", "created");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel("com.example.phonefinderjava.Services", "My Background Service", 0);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(chan);
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, "com.example.phonefinderjava.Services");
            notificationBuilder.setFlag(2);
            notificationBuilder.notification.icon = R.drawable.small;
            notificationBuilder.setContentTitle("App is running in background");
            notificationBuilder.priority = 1;
            notificationBuilder.category = "service";
            Notification notification = notificationBuilder.build();
            // startForeground is called before the stop-action check, so even a stop request first
            // promotes the service, as required after startForegroundService on Android O and
            // later.
            startForeground(2, notification);
        } else {
            startForeground(1, new Notification());
        }
        // A null intent, which START_STICKY sends on a restart, skips the stop path and starts
        // recording again.
        if (intent != null && "com.truiton.foregroundservice.action.stopforeground".equals(intent.getAction())) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // Each start makes a new named thread, and its looper backs the handler that runs the
        // classification task.
        HandlerThread backgroundThread = new HandlerThread("backgroundThread");
        backgroundThread.start();
        backgroundHandler = AsyncHandlers.create(backgroundThread.getLooper());

        AudioClassifier audioClassifier = null;
        try {
            audioClassifier = AudioClassifier.l(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        AudioInputFormat tensorFormat = audioClassifier.w();
        // The buffer length is o() divided by the channel count; for example, 15600 from o() with
        // 2 channels gives 7800.
        AudioSampleBuffer audioTensor = new AudioSampleBuffer(tensorFormat, (int) (audioClassifier.o() / (tensorFormat.channelCount)));


        AudioInputFormat format = audioClassifier.w();

        int numOfChannels = format.channelCount;
        int channels;
        // Only mono and stereo models map to an AudioRecord channel mask; any other count throws
        // before a recorder is made.
        switch (numOfChannels) {
            case 1:
                channels = AudioFormat.CHANNEL_IN_MONO;
                break;
            case 2:
                channels = AudioFormat.CHANNEL_IN_STEREO;
                break;
            default:
                throw new IllegalArgumentException(String.format("Number of channels required by the model is %d. getAudioRecord method only supports 1 or 2 audio channels.", format.channelCount));
        }


        int bufferSizeInBytes = AudioRecord.getMinBufferSize(format.sampleRate, channels, AudioFormat.ENCODING_PCM_FLOAT);

        // -1 and -2 are AudioRecord.ERROR and ERROR_BAD_VALUE, which report a format the device
        // cannot record.
        if (bufferSizeInBytes == -1 || bufferSizeInBytes == -2) {
            throw new IllegalStateException(String.format("AudioRecord.getMinBufferSize failed. Returned: %d", bufferSizeInBytes));
        }

        // The floor is o() times the FLOAT32 byte size times two; with 15600 and 4 bytes that is
        // 124800, which replaces any smaller hardware minimum.
        int requiredInputBufferSize = ((int) audioClassifier.o() * ValueType.FLOAT32.byteSize() * 2);
        if (bufferSizeInBytes < requiredInputBufferSize) {
            bufferSizeInBytes = requiredInputBufferSize;
        }


        AudioRecord record;

        record = new AudioRecord(6, format.sampleRate, channels, AudioFormat.ENCODING_PCM_FLOAT, bufferSizeInBytes);


        // A recorder that fails to initialise, for example when the microphone is busy, throws
        // here before it replaces the current one.
        if (!(record.getState() == AudioRecord.STATE_INITIALIZED)) {
            throw new IllegalStateException("AudioRecord failed to initialize");
        }


        // A recorder left from an earlier start is stopped and released only once the new one has
        // initialised.
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }
        audioRecord = record;

        // The task runs on the background thread, so the onStartCommand call returns at once.
        backgroundHandler.post(new ClassificationTask(this, audioTensor, audioClassifier));


        // START_STICKY has the system recreate the service after it is killed, calling this method
        // again with a null intent.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // The recorder is nulled after release, so a second release is never tried on the same
        // object.
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }
        audioRecord =null;
        if (alertPlayer.isPlaying()) {
            alertPlayer.stop();
        }
        alertPlayer.release();
        alertPlayer = null;
        Log.e("Status", "distoryed");
        // When the stop action arrives on a first start, the method returns before the handler is
        // made.
        if (backgroundHandler == null) {
            // A first start with the stop action returns before the handler is made.
            super.onDestroy();
            return;
        }
        backgroundHandler.removeCallbacks(null);
        // Drops the posted classification task and ends its thread.
        backgroundHandler.removeCallbacksAndMessages(null);
        // quitSafely lets messages that are already due finish before the looper, and with it the
        // background thread, stops.
        backgroundHandler.getLooper().quitSafely();
        super.onDestroy();

    }
}
