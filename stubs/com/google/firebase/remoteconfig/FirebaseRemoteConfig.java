/*
 * Stand-in for Firebase Remote Config (its server cannot be had here). The file
 * stubs/firebase/remote_config.properties plays the server: fetchAndActivate reads it, from the
 * project root, and its values become the active ones.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class FirebaseRemoteConfig {
    static final String SERVER_FILE = "stubs/firebase/remote_config.properties";
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Properties active = new Properties();
    private long lastFetch;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** True when the fetched values were activated, false when they were already active. */
    public Task<Boolean> fetchAndActivate() {
        // Unlike Firebase, which fetches over the network and completes the task later, this reads
        // the file synchronously, so the returned task is already complete, and an unreadable file
        // fails it with the IOException.
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        if (lastFetch != 0 && System.currentTimeMillis() - lastFetch < settings.minimumFetchIntervalInSeconds * 1000) {
            result.setResult(false);
            return result.getTask();
        }
        Properties fetched = new Properties();
        try (Reader in = new FileReader(SERVER_FILE)) {
            fetched.load(in);
            lastFetch = System.currentTimeMillis();
            boolean changed = !fetched.equals(active);
            active = fetched;
            result.setResult(changed);
        } catch (IOException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    /** The active value, or "" for a key the server does not hold. */
    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
