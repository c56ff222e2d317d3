// Stand-in for com.google.android.gms.maps.model.MarkerOptions of Google Play services Maps: a
// small replacement (own code, not the library's): where a marker stands. The stand-in map draws
// each marker as a dot, whatever its icon.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
