/*
 * Checks and requests the camera and storage runtime permissions. The check... methods return true
 * only when everything is already granted; otherwise they start a request and return false, and
 * the answer arrives later in the activity's permission result callback. When Android reports that
 * a rationale should be shown, a DialogHelper message comes before the request, while the
 * ...AfterRationale methods show the allow/reject dialog and request only on allow. Every request
 * path casts the Context to Activity, so callers must pass an Activity.
 */
package sdei.merchant.xCash.utilsG;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import merchant.dlc.xcashshop.R;

public class PermissionHelper {
    private static final PermissionHelper instance2 = new PermissionHelper();
    private PermissionHelper(){}
    public static PermissionHelper getInstance(){ return instance2; }
    private void requestPermissions(Activity context, String... permissions) {
        // 606 is the request code handed back in the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(context, permissions, 606);
    }

    private void showRationaleAndRequest(Context context, String message, String... permissions) {
        DialogHelper.getInstance().showDialog(context, context.getString(R.string.app_name),
                message, result -> {
                    requestPermissions((Activity) context, permissions);
                });
    }

    private boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission(Context context) {
        // shouldShowRequestPermissionRationale is true after the user has denied the permission
        // without choosing not to be asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
            showRationaleAndRequest(context, context.getString(R.string.ask_camera_permission_message)
                    , Manifest.permission.CAMERA);
        } else {
            requestPermissions((Activity) context, Manifest.permission.CAMERA);
        }
    }

    private void requestStorageAndCameraPermissions(Context context) {
        // The rationale decision looks at storage alone. The message shown is the camera text, and
        // both permissions are requested together.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showRationaleAndRequest(context, context.getString(R.string.ask_camera_permission_message)
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else {
            requestPermissions((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        }
    }

    public boolean hasStorageAndCameraPermissions(Context context) {
        return isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) && hasCameraPermission(context);
    }

    public void requestCameraAfterRationale(Context context) {
        DialogHelper.getInstance().showPermissionRejectDialog(context, result -> {
            requestPermissions((Activity) context, Manifest.permission.CAMERA);
        });
    }

    public boolean hasCameraPermission(Context context) {
        return isPermissionGranted(context, Manifest.permission.CAMERA);
    }

    public boolean checkCameraPermission(Context context) {
        if (!isPermissionGranted(context, Manifest.permission.CAMERA)) {
            requestCameraPermission(context);
            return false;
        } else
            return true;
    }
    public boolean checkStorageAndCameraPermissions(Context context) {
        // Storage is checked first, and the request then asks for storage and camera together.
        // Only when storage is granted is the camera checked and, if missing, requested alone.
        if (!isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestStorageAndCameraPermissions(context);
            return false;
        } else
            return getInstance().checkCameraPermission(context);
    }
    public void requestStorageAfterRationale(Context context) {
        DialogHelper.getInstance().showPermissionRejectDialog(context, result -> {
            requestStorageAndCameraPermissions(context);
        });
    }
}
