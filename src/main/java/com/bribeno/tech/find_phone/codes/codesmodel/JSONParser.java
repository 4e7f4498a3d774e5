/*
 * Fetches a JSON object over HTTP with OkHttp. getDataFromWeb appends its parameter to a base
 * address, runs the request on the calling thread and parses the body. Any IO or JSON failure is
 * logged and returned as null, so callers must check for null.
 */
package com.bribeno.tech.find_phone.codes.codesmodel;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    private static final String APP_URL = "https://pincodelookup.com/";
    /** The system property that points the requests at another server (stubs/pincode). */
    public static final String URL_SETTING = "pincode.url";
    public static final String TAG = "TAG";
    private static Response response;

    public static JSONObject getDataFromWeb(String param) {
        try {
            TimeUnit unit = TimeUnit.SECONDS;
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, unit)
                    .readTimeout(30, unit)
                    .build();
            Request.Builder builder = new Request.Builder();
            // If the property is set, its value replaces APP_URL. Nothing is inserted before
            // param, so the base must end exactly where param should join it.
            builder.url(System.getProperty(URL_SETTING, APP_URL) + param);
            Request request = builder.build();
            Call call = okHttpClient.newCall(request);
            response = call.execute();
            return new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
            return null;
        }
    }
}
