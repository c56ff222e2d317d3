// Stand-in for com.google.android.gms.maps.OnMapReadyCallback of Google Play services Maps: a
// small replacement (own code, not the library's).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
