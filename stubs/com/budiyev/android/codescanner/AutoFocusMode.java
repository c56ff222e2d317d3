// Stand-in for com.budiyev.android.codescanner.AutoFocusMode of the Code Scanner library: a small
// replacement (own code, not the library's). The stand-in drives no camera.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE
}
