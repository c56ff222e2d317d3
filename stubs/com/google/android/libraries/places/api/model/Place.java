// Stand-in for com.google.android.libraries.places.api.model.Place of the Google Places SDK: a
// small replacement (own code, not the library's): a named point.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final String name;
    private final LatLng latLng;

    public enum Field {
        ID, LAT_LNG, NAME
    }

    /** Made by the stand-in's autocomplete from what the device's geocoder found. */
    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
