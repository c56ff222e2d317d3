// Stand-in for com.google.android.gms.maps.UiSettings of Google Play services Maps: a small
// replacement (own code, not the library's). The stand-in map shows no toolbar; gestures are
// its one drag to pan.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean gesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
