// Stand-in for com.theartofdev.edmodo.cropper.CropImage of the Android-Image-Cropper library: a
// small working replacement (own code, not the library's). start() opens the stand-in's
// CropImageActivity, which lets the user pick an image and answers
// CROP_IMAGE_ACTIVITY_REQUEST_CODE with the cropped copy.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String CROP_IMAGE_EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    private CropImage() {
    }

    /** A builder whose activity first asks for the image to crop. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** Null when the intent is. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null)
            return null;
        return new CropImageView.CropResult((Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT),
                (Exception) data.getSerializableExtra(CROP_IMAGE_EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private ActivityBuilder() {
        }

        /** Guidelines are drawn by a crop screen; the stand-in has none. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
