// Stand-in for com.google.android.gms.maps.model.MarkerOptions of Google Play services Maps: a
// small replacement (own code, not the library's). The stand-in map draws no markers, so it keeps
// nothing.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        return this;
    }
}
