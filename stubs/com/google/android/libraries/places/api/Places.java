// Stand-in for com.google.android.libraries.places.api.Places of the Google Places SDK: a small
// replacement (own code, not the library's). The stand-in asks no service, so it keeps no key,
// only that initialize was called.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
