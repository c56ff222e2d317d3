// Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode of the
// Google Places SDK: a small replacement (own code, not the library's).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
