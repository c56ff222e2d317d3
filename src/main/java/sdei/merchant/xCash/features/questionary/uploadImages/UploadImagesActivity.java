/*
 * Screen for uploading a shop logo and a cover image. It binds UploadImagesPresenter, asks it to
 * fill in saved images, and shows the previews the presenter pushes: a local cropped logo or a
 * remote logo URL through Glide at 200 by 200, and a remote cover through ImageLoader. Activity
 * results and permission results are routed back, so picking and cropping continue in the
 * presenter.
 */
package sdei.merchant.xCash.features.questionary.uploadImages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.UploadImagesBinding2;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.utilsG.PermissionHelper;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.utilsG.image.ImagePickerUtils;

public class UploadImagesActivity extends DataBindingActivity<UploadImagesBinding2, UploadImagesPresenter> implements UploadImagesView {

    public static void start(Context context){
        Intent intent = new Intent(context,UploadImagesActivity.class);
        ((Activity)context).startActivityForResult(intent,Integer.parseInt("7"));
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
        getPresenter().loadSavedImages();
    }

    @Override
    public void showLogoImage(Uri uri) {
        Glide.with(getContext())
                .load(uri)
                .apply(((RequestOptions)
                        RequestOptions.noAnimation()
                        .dontTransform()).override(200, 200))
                .into(getBinding().logoImage);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result under code 7 closes this screen with RESULT_OK, whatever its resultCode.
        // Every other code, such as picker and crop results, goes to the presenter.
        if(requestCode == Integer.parseInt("7")){
            finishWithResult();
        } else {
            getPresenter().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For any request code, the picker opens once both permissions are held. The presenter's
        // coverMode, set by the click that asked, decides where the crop ends up. Without both
        // permissions, the request goes back through the helper's rationale path.
        if (PermissionHelper.getInstance().hasStorageAndCameraPermissions(getContext())) {
            getPresenter().isCoverMode();
            ImagePickerUtils.openImagePicker(getContext(), null);

        } else {
            PermissionHelper.getInstance().requestStorageAfterRationale(getContext());
        }
    }

    @Override
    public void showCoverImageUrl(String coverImage) {
        ImageLoader.loadHttpImage(getBinding().coverImage, coverImage);
    }

    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLogoImageUrl(String url) {
        Glide.with(getContext())
                .load(url)
                .apply(((RequestOptions)
                        RequestOptions.noAnimation()
                                .dontTransform()).override(200, 200))
                .into(getBinding().logoImage);
    }

    @Override
    protected void initInjection() {
        setPresenter(new UploadImagesPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_images;
    }
}
