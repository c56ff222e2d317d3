// Stand-in for com.google.android.gms.maps.CameraUpdate of Google Play services Maps: a small
// replacement (own code, not the library's): a camera move to apply.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
