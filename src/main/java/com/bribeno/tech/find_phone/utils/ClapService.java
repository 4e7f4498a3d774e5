/*
 * Runs as a foreground service that listens on the microphone and opens AlertActivity when it
 * hears two clap-like peaks close together. onCreate posts the notification, loads preferences and
 * starts an AudioRecord whose read loop runs on an AsyncTask pool thread. onStartCommand reloads
 * the lower frequency bound. Each buffer is scaled to the range -1 to 1, shaped by a Hamming
 * window, zero-padded to a power of two and transformed. Its loudest bin counts when both
 * frequency and magnitude fall inside the bands. On the second count the service clears
 * ENABLE_CLAP, stops recording and stops itself.
 */
package com.bribeno.tech.find_phone.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bribeno.tech.find_phone.R;

import com.bribeno.tech.find_phone.Activity.AlertActivity;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import org.apache.commons.math3.complex.Complex;

import org.apache.commons.math3.transform.FastFourierTransformer;
import org.apache.commons.math3.transform.TransformType;

import org.apache.commons.math3.transform.DftNormalization;

public class ClapService extends Service {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    MediaRecorder mediaRecorder = null;
    int numberOfClaps = 0;
    int startid = 0;
    LongOperation longOperation = null;

    public ClapService() {}
    private static final int SAMPLE_RATE = 44100;
    /**
     * Minimum buffer size in bytes for 44100 Hz mono 16-bit input. The loop reads BUFFER_SIZE/2
     * shorts, so one read fills exactly that many bytes.
     */
    private static final int BUFFER_SIZE=AudioRecord.getMinBufferSize(SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT);
    /**
     * Not final: onStartCommand overwrites it from preferences. Because it is static, the value is
     * shared by every instance of the service.
     */
    private static float MIN_FREQUENCY = 2200;
    private static final float MAX_FREQUENCY = 19000;
    private static final float MIN_MAGNITUDE = 30.1f;
    private AudioRecord audioRecord;
    private boolean isRecording = false;

    private double[] applyWindowFunction(double[] audioData) {
        double[] windowedData = new double[audioData.length];
        for (int i = 0; i < audioData.length; i++) {
            // Hamming window: the weight is 0.08 at both ends and rises to 1.0 at the middle,
            // which softens the cut at the buffer edges before the FFT.
            double window = 0.54 - 0.46 * Math.cos((2 * Math.PI * i) / (audioData.length - 1));
            windowedData[i] = (float) window * audioData[i];
        }
        return windowedData;
    }
    private double[] calculateMagnitudeSpectrum(double[] windowedData) {
        // FastFourierTransformer accepts only power-of-two lengths. For example, 1024 samples stay
        // 1024, while 1500 become 2048 with 548 trailing zeros.
        int fftSize = getNextPowerOfTwo(windowedData.length);
        double[] paddedData = padWithZeros(windowedData, fftSize);

        Complex[] fft = new FastFourierTransformer(DftNormalization.STANDARD).transform(paddedData, TransformType.FORWARD);

        // Only the lower half is kept, because a real input's upper bins mirror the lower ones.
        // Bins 0 to fftSize/2-1 cover 0 Hz up to just under 22050 Hz.
        double[] magnitudeSpectrum = new double[fftSize / 2];
        for (int i = 0; i < magnitudeSpectrum.length; i++) {
            Complex value = fft[i];
            double imaginary = value.getImaginary();
            double real = value.getReal();
            magnitudeSpectrum[i] = Math.sqrt(real * real + imaginary * imaginary);
        }

        return magnitudeSpectrum;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null; }

    private void detectClapSound() {
        // BUFFER_SIZE counts bytes and each 16-bit sample takes two, so this array holds one
        // minimum buffer of samples.
        short[] audioData = new short[BUFFER_SIZE/2];
        double[] micBufferData = new double[BUFFER_SIZE/2];
        LocalTime startTime = LocalTime.now();
        // onDestroy may release and clear the field while this loop runs: read through this copy.
        AudioRecord recorder = audioRecord;

        while (isRecording) {
            // Blocks until samples arrive, so isRecording is checked only between reads.
            recorder.read(audioData, 0, audioData.length);

            for (int i = 0; i < micBufferData.length; i++) {
                // Dividing by 32768 maps the 16-bit range -32768 to 32767 onto -1.0 up to just
                // under 1.0.
                micBufferData[i] = audioData[i] / 32768.0f; }
            double[] magnitudeSpectrum = calculateMagnitudeSpectrum(applyWindowFunction(micBufferData));

            // Find peak frequency and magnitude
            float maxFrequency = 0;
            float maxMagnitude = 0;
            // The strict comparison keeps the lowest bin on ties. An all-zero spectrum leaves both
            // the frequency and the magnitude at 0, which fails the band check.
            for (int i = 0; i < magnitudeSpectrum.length; i++) {
                if (magnitudeSpectrum[i] > maxMagnitude) {
                    // Bin i of an fftSize-point FFT lies at i·44100/fftSize, and the spectrum holds
                    // fftSize/2 bins. Example: bin 100 of a 1024-value spectrum gives
                    // 100·44100/2048 ≈ 2153.
                    maxFrequency = (float) i * SAMPLE_RATE / (2 * magnitudeSpectrum.length);
                    maxMagnitude = (float) magnitudeSpectrum[i];
                }
            }
            // Check if peak frequency and magnitude fall within desired bands
            if (maxFrequency > MIN_FREQUENCY && maxFrequency < MAX_FREQUENCY && maxMagnitude > MIN_MAGNITUDE) {

                // Counts buffers, not distinct sounds: one sound whose peak qualifies in two
                // consecutive reads adds two.
                numberOfClaps++;

                // Set the startTime to start checking again
                if(numberOfClaps == 1) {
                    startTime = LocalTime.now();
                }
                // if more than 2 seconds passed since startTime then reset the number to 0
                if(startTime.until(LocalTime.now(), ChronoUnit.SECONDS) > 2)
                    numberOfClaps = 0 ;
                // The reset above runs only when a peak qualifies, and until() truncates to whole
                // seconds. Example: first count at t=0.5 s and second at t=3.4 s gives 2, so the
                // alert fires. A second at t=3.6 s gives 3, so the count drops to 0 and that clap
                // is lost.
                if(numberOfClaps == 2) {

                    // With SMART_MODE on, the alert opens only if the keyguard reports the device
                    // locked. Either way the preference write and stopRecording below still run.
                    if(sharedPreferences.getBoolean(Utils.SMART_MODE,false) ) {
                        KeyguardManager myKM = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
                        if (myKM.isDeviceLocked()) {
                            Intent intent = new Intent(getApplicationContext(), AlertActivity.class);
                            intent.setComponent(new ComponentName(getPackageName(), "com.bribeno.tech.find_phone.Activity.AlertActivity"));
                            intent.putExtra(Utils.ALERT_TYPE,"Hey I'm Here");
                            // A service context has no activity task, so starting an activity from
                            // it needs FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(intent);
                        }
                    }
                    else{
                        Intent intent = new Intent(getApplicationContext(), AlertActivity.class);
                        intent.setComponent(new ComponentName(getPackageName(), "com.bribeno.tech.find_phone.Activity.AlertActivity"));
                        intent.putExtra(Utils.ALERT_TYPE,"Hey I'm Here");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);
                    }

                    // commit writes synchronously, so ENABLE_CLAP already reads false before the
                    // service stops itself.
                    editor.putBoolean(Utils.ENABLE_CLAP,false);
                    editor.commit();
                    // Clearing isRecording ends this loop after the current pass. The local
                    // recorder copy is never read again after its release.
                    stopRecording();
                }
            }
        }
    }
    private int getNextPowerOfTwo(int value) {
        int fftSize = 1;
        while (fftSize < value) {
            fftSize *= 2;}
        return fftSize;}
    private double[] padWithZeros(double[] sourceArray, int paddedSize) {
        double[] paddedArray = new double[paddedSize];
        System.arraycopy(sourceArray, 0, paddedArray, 0, sourceArray.length);

        return paddedArray; }
    private void startRecording() {

        // Without RECORD_AUDIO the service keeps its foreground notification but never records,
        // and isRecording stays false.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
            return;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);

        // Set before the task starts, so the first loop check in detectClapSound passes.
        isRecording = true;
        audioRecord.startRecording();

        longOperation = new LongOperation();
        // The thread pool keeps this long-running loop off AsyncTask's default serial executor, so
        // other AsyncTasks are not held up behind it.
        longOperation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
    private void stopRecording() {
        // Clearing the flag first also means that onDestroy, which stopSelf triggers, sees
        // isRecording false and does not call this a second time.
        isRecording = false;
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;

        this.stopSelf();
    }
    @SuppressLint("StaticFieldLeak")
    public class LongOperation extends AsyncTask<String, Void, String> {

        int numberOfClaps = 0;

        private LongOperation() {}

        @Override
        public String doInBackground(String... params) {

            // Blocks on this executor thread until isRecording turns false.
            detectClapSound();

            return "" + numberOfClaps;

        }
        @Override
        public void onPostExecute(String result) {


        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The channel must exist before a notification posted with Utils.CHANNEL_ID can be shown.
        NotificationChannel channel = new NotificationChannel(Utils.CHANNEL_ID, Utils.CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);

        Notification notification = new Notification.Builder(this, Utils.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Find Phone Service")
                .setContentText("Clap to find running...")
                .build();
        startForeground(1010,notification);

        // Loaded before startRecording and before any onStartCommand call, because both the
        // detection loop and the frequency reload read through these preferences.
        sharedPreferences = getSharedPreferences(Utils.MY_PREF, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        startRecording();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaRecorder != null){
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // Ends the detection loop and frees the microphone when the service is stopped from
        // outside (the switch turned off).
        if (isRecording) {
            stopRecording();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startid = startId;
        // Reloaded on every start command, defaulting to 2200 when unset. The clap count resets at
        // the same time.
        MIN_FREQUENCY = sharedPreferences.getInt(Utils.CLAP_FREQUENCY,2200);
        numberOfClaps = 0;
        Log.d("debugger","min frequency: " + MIN_FREQUENCY);
        return super.onStartCommand(intent, flags, startId);
    }
}
