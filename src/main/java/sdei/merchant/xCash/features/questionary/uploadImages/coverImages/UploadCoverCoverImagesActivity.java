/*
 * Activity for the cover-image upload step, with the presenter doing the network and picking work.
 * showLoading binds the presenter as the layout's view model and starts the first fetch. Picker,
 * crop and permission results all come back here: the first two go straight to the presenter, and
 * a permission result reopens the picker. showCoverImages draws the server's list into the six
 * cover views, and finishWithSuccess returns RESULT_OK to the caller.
 */
package sdei.merchant.xCash.features.questionary.uploadImages.coverImages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.UploadCoverImagesBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.questionary.uploadImages.UploadImagesModel.CoverImage;
import sdei.merchant.xCash.utilsG.PermissionHelper;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.utilsG.image.ImagePickerUtils;
import sdei.merchant.xCash.widgets.CoverImageView;

public class UploadCoverCoverImagesActivity extends DataBindingActivity<UploadCoverImagesBinding, UploadCoverPresenter> implements UploadCoverView {

    /**
     * The context must be an Activity or the cast throws; the step is started for a result with
     * request code 7.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UploadCoverCoverImagesActivity.class);
        ((Activity) context).startActivityForResult(starter, Integer.parseInt("7"));
    }

    @Override
    protected void initInjection() {
        setPresenter(new UploadCoverPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_cover_images;
    }

    @Override
    public void showLoading() {
        // Runs the step's setup: empty toolbar title, presenter bound so the layout can read its
        // observable fields, then the initial cover fetch.
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
        getPresenter().loadCoverImages();
    }

    public void showImage(ImageView imageView, String path) {
        ImageLoader.loadHttpImage(imageView, path);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both crop and picker results are forwarded, and the presenter tells them apart by
        // request code.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked: once both storage and camera are granted the picker
        // opens, otherwise the rationale request is shown again.
        if (PermissionHelper.getInstance().hasStorageAndCameraPermissions(getContext())) {
            ImagePickerUtils.openImagePicker(getContext(), null);
        } else
            PermissionHelper.getInstance().requestStorageAfterRationale(getContext());
    }

    @Override
    public void showCoverImages(List<CoverImage> coverImages) {
        // List position i fills slot i, so with three images, entries 1 and 2 go to firstCover and
        // secondCover.
        for (int i = 0; i < coverImages.size(); i++) {
            String path = coverImages.get(i).getCoverImage();
            CoverImageView view = null;
            // only positions 1 to 6 map to a cover view
            switch (i) {
                case 1:
                    view = getBinding().firstCover;
                    break;
                case 2:
                    view = getBinding().secondCover;
                    break;
                case 3:
                    view = getBinding().thirdCover;
                    break;
                case 4:
                    view = getBinding().fourthCover;
                    break;
                case 5:
                    view = getBinding().fifthCover;
                    break;
                case 6:
                    view = getBinding().sixthCover;
                    break;
                default:
                    continue;
            }
            showImage(view, path);
        }
    }

    @Override
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
