// Stand-in for com.google.android.gms.maps.GoogleMap of Google Play services Maps: a small
// replacement (own code, not the library's) that draws nothing and shows no my-location button.
// It keeps its camera and tells the camera-idle listener of moves; its view pans the camera on a
// drag.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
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
        double degreesPerDip = 360.0 / (256.0 * Math.pow(2, cameraPosition.zoom));
        LatLng target = cameraPosition.target;
        double latitude = target.latitude + dy * degreesPerDip * Math.cos(Math.toRadians(target.latitude));
        cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(Math.max(-85, Math.min(85, latitude)),
                target.longitude - dx * degreesPerDip), cameraPosition.zoom);
    }

    /** The end of a drag. */
    void dragEnded() {
        if (uiSettings.gesturesEnabled && onCameraIdleListener != null)
            onCameraIdleListener.onCameraIdle();
    }

    /** Nothing is drawn, so the marker is not kept. */
    public final void addMarker(MarkerOptions options) {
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
