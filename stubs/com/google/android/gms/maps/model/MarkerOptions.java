// Stand-in for com.google.android.gms.maps.model.MarkerOptions of Google Play services Maps: a
// small replacement (own code, not the library's): what a new marker looks like and where it is.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }
}
