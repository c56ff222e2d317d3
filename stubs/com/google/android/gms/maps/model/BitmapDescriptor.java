// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of Google Play services Maps: a
// small replacement (own code, not the library's): names the image of a marker.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
