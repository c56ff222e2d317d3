// Stand-in for com.google.android.gms.maps.GoogleMap of Google Play services Maps: a small
// replacement (own code, not the library's) that draws no tiles and shows no my-location button.
// It keeps its camera and its markers, which its view draws, and tells the camera-idle listener of
// moves; its view pans the camera on a drag.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    final List<MarkerOptions> markers = new ArrayList<>();
    /** The view showing this map, redrawn when the camera or the markers change. */
    MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraIdleListener onCameraIdleListener;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    GoogleMap() {
    }

    /** Hands this map to the callback on the main thread, after the caller returns. */
    void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(GoogleMap.this);
            }
        });
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The move is instant, so the camera is idle again when this returns. */
    public final void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        redraw();
        if (onCameraIdleListener != null)
            onCameraIdleListener.onCameraIdle();
    }

    /**
     * A drag of dx, dy dips moves the camera the other way, by the Mercator scale of its zoom
     * (256 dips span the world at zoom 0).
     */
    void panBy(float dx, float dy) {
        if (!uiSettings.gesturesEnabled)
            return;
        double degreesPerDip = 1 / dipsPerDegree();
        LatLng target = cameraPosition.target;
        double latitude = target.latitude + dy * degreesPerDip * Math.cos(Math.toRadians(target.latitude));
        cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(Math.max(-85, Math.min(85, latitude)),
                target.longitude - dx * degreesPerDip), cameraPosition.zoom);
        redraw();
    }

    /** Dips per degree of longitude at the camera's zoom. */
    double dipsPerDegree() {
        return 256.0 * Math.pow(2, cameraPosition.zoom) / 360.0;
    }

    private void redraw() {
        if (view != null)
            view.invalidate();
    }

    /** The end of a drag. */
    void dragEnded() {
        if (uiSettings.gesturesEnabled && onCameraIdleListener != null)
            onCameraIdleListener.onCameraIdle();
    }

    public final void addMarker(MarkerOptions options) {
        markers.add(options);
        redraw();
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setMyLocationEnabled(boolean enabled) {
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    }
}
