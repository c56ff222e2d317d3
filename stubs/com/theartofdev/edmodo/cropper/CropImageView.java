// Stand-in for com.theartofdev.edmodo.cropper.CropImageView of the Android-Image-Cropper library:
// a small replacement (own code, not the library's) holding the types the app names: the
// guidelines setting and the crop result.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }

    /** The cropped image's Uri, or the error that kept it from being made. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
