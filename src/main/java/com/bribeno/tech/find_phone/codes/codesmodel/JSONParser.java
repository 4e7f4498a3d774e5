package com.bribeno.tech.find_phone.codes.codesmodel;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import n.b_2;

import n8.e_2;
import n8.q_2;
import n8.s_2;
import n8.u_2;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    private static final String APP_URL = "https://pincodelookup.com/";
    public static final String TAG = "TAG";
    private static u_2 response;

    /**
     * Requests the base URL plus param and parses the body as a JSON object. On an IO or JSON
     * failure it logs and returns null, so callers must check.
     */
    public static JSONObject getDataFromWeb(String param) {
        try {
            q_2 okHttpClient = new q_2();
            TimeUnit unit = TimeUnit.SECONDS;
            okHttpClient.a(unit);
            okHttpClient.b(unit);
            b_2 builder = new b_2(8);
            builder.g(APP_URL + param);
            s_2 request = builder.b();
            e_2 call = new e_2(okHttpClient, request);
            // Kept in a static field that each call overwrites.
            response = call.a();
            return new JSONObject(response.g.x());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
            return null;
        }
    }
}
