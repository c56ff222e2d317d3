// Stand-in for com.google.android.gms.maps.model.Marker of Google Play services Maps: a small
// replacement (own code, not the library's): a marker the map keeps, drawn nowhere.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;

    /** Made by the stand-in map from the options it is given. */
    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }
}
