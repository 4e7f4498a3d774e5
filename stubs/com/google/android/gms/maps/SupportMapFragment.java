/*
 * Stand-in for Google Maps' SupportMapFragment (play-services-maps: its renderer needs Google Play
 * services on the device, so it is not rebuilt). The fragment shows a plain panel and hands
 * getMapAsync callers one GoogleMap that keeps its type, camera and settings.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View panel = new View(inflater.getContext());
        panel.setBackgroundColor(Color.LTGRAY);
        return panel;
    }

    /** As the real map, the callback comes later on the main thread, never inside this call. */
    public void getMapAsync(OnMapReadyCallback callback) {
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
