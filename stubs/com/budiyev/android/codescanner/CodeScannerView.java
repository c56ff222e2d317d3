// Stand-in for com.budiyev.android.codescanner.CodeScannerView of the Code Scanner library: a small
// replacement (own code, not the library's): where the camera preview would be, a dark blank.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    CodeScanner scanner;

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF202020);
    }

    /** The scanner whose preview shows here, for a run to hand codes to. */
    public CodeScanner getScanner() {
        return scanner;
    }
}
