// Stand-in for com.budiyev.android.codescanner.DecodeCallback of the Code Scanner library: a small
// replacement (own code, not the library's).
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
