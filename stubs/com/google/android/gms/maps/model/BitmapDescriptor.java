// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of Google Play services Maps: a
// small replacement (own code, not the library's): a marker image, never drawn by the stand-in.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
