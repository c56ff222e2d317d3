package sdei.merchant.xCash.utilsG.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import merchant.dlc.xcashshop.R;

/**
 * Opens one chooser offering the gallery and the camera (or first a choice of photo or video),
 * reads the picked image back from the result, and gives the uCrop options every crop in the app
 * starts from.
 */
public class ImagePickerUtils {
    private static final int PICK_IMAGE = 1001;
    private static final int PICK_VIDEO = 200;

    private ImagePickerUtils() {
    }

    /**
     * The result goes to the fragment when one is given, otherwise to the context, which must then
     * be an Activity.
     */
    public static void openImagePicker(Context context, Fragment fragment) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        Intent chooser = Intent.createChooser(gallery, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        if (fragment != null)
            fragment.startActivityForResult(chooser, PICK_IMAGE);
        else
            ((Activity) context).startActivityForResult(chooser, PICK_IMAGE);
    }

    /**
     * Asks for a photo (the picker above) or a video from the gallery, whose result comes under
     * request code 200, for the screens that take either.
     */
    public static void showPickerDialog(final Context context, final Fragment fragment) {
        CharSequence[] items = {context.getString(R.string.photo), context.getString(R.string.video)};
        new AlertDialog.Builder(context).setItems(items, (dialog, which) -> {
            if (which == 0) {
                openImagePicker(context, fragment);
            } else {
                Intent video = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
                if (fragment != null)
                    fragment.startActivityForResult(video, PICK_VIDEO);
                else
                    ((Activity) context).startActivityForResult(video, PICK_VIDEO);
            }
        }).show();
    }

    /**
     * Null unless this is an OK picker result. A gallery pick gives its own Uri; a camera shot
     * comes as a bitmap, which is first written to a new JPEG in the cache directory.
     */
    public static Uri getPickedImageUri(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null)
            return null;
        if (data.getData() != null)
            return data.getData();
        Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (bitmap == null)
            return null;
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * JPEG output under an accent-coloured toolbar; circle dims the area outside a circle, as for
     * a logo.
     */
    public static UCrop.Options getCropOptions(Context context, boolean circle) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorAccent));
        options.setCircleDimmedLayer(circle);
        return options;
    }
}
