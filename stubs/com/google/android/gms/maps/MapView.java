// Stand-in for com.google.android.gms.maps.MapView of Google Play services Maps: a small
// replacement (own code, not the library's): a plain view holding a GoogleMap stand-in, drawing
// its markers as dots where they stand from the camera; a drag on it pans the camera.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapView extends View {
    private final GoogleMap map;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, new GoogleMap());
    }

    MapView(Context context, AttributeSet attrs, GoogleMap map) {
        super(context, attrs);
        this.map = map;
        map.view = this;
        markerPaint.setColor(0xFFD32F2F);
        setBackgroundColor(0xFFE8E4DC);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        LatLng target = map.getCameraPosition().target;
        double scale = map.dipsPerDegree() * density;
        for (MarkerOptions marker : map.markers) {
            LatLng position = marker.getPosition();
            float x = (float) (getWidth() / 2.0 + (position.longitude - target.longitude) * scale);
            float y = (float) (getHeight() / 2.0
                    - (position.latitude - target.latitude) / Math.cos(Math.toRadians(target.latitude)) * scale);
            canvas.drawCircle(x, y, 8 * density, markerPaint);
        }
    }

    /** Nothing to restore: the stand-in keeps no state between instances. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Empty here, while the real MapView needs onResume and its other lifecycle calls forwarded to
     * start showing the map.
     */
    public void onResume() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        map.getMapAsync(callback);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float density = getResources().getDisplayMetrics().density;
        // Only a one-finger drag pans here; unlike the real view, pinch and double-tap do not
        // zoom.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                map.panBy((event.getX() - lastX) / density, (event.getY() - lastY) / density);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                map.dragEnded();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
