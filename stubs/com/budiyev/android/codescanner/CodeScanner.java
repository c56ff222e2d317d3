// Stand-in for com.budiyev.android.codescanner.CodeScanner of the Code Scanner library: a small
// replacement (own code, not the library's) that opens no camera, so focus and flash settings
// do nothing. A run hands it the text of a code through decode(text), which does what the library
// does on a decoded frame.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CodeScanner {
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        view.scanner = this;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void setAutoFocusMode(AutoFocusMode mode) {
    }

    public void setAutoFocusInterval(long interval) {
    }

    public void setFlashEnabled(boolean enabled) {
    }

    public void startPreview() {
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    public void releaseResources() {
        previewActive = false;
    }

    /**
     * Takes text as the camera's decoder would find it in a QR code. While the preview runs,
     * the preview stops (one code per preview, as in the library's single mode) and the decode
     * callback gets the result. Returns whether the callback was called.
     */
    public boolean decode(String text) {
        if (!previewActive || decodeCallback == null)
            return false;
        previewActive = false;
        decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
