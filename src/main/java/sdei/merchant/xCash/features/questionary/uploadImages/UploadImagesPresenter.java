/*
 * Runs the logo and cover upload step. Pick clicks record coverMode and open the image picker. The
 * picked image is cropped with UCrop, and the crop result is stored in logoUri or coverUri; Next
 * is enabled once both exist. loadSavedImages fills the previews from the server and remembers the
 * old cover id. On Next, the logo is uploaded first, then the cover after starting a delete of the
 * old one, and on success the cover images screen opens. coverMode and coverImageId are the state
 * shared across these callbacks.
 */
package sdei.merchant.xCash.features.questionary.uploadImages;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.features.questionary.uploadImages.coverImages.UploadCoverCoverImagesActivity;
import sdei.merchant.xCash.utilsG.PermissionHelper;
import sdei.merchant.xCash.utilsG.image.ImagePickerUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class UploadImagesPresenter extends BasePresenter<UploadImagesView> implements QuestionaryStepView {


    /**
     * Bound to Next and starts false. It becomes true when loadSavedImages finds a saved logo and
     * cover, or when both cropped Uris exist. Nothing in this class sets it back to false.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>();

    /**
     * Local cropped file Uris, null until a crop for that slot returns. nextClicked uses them to
     * decide which uploads to run.
     */
    public ObservableField<Uri> logoUri = new ObservableField<>();
    public ObservableField<Uri> coverUri = new ObservableField<>();
    /**
     * Server id of the cover found by loadSavedImages, held as a string. It is cleared only when
     * deleteOldCover succeeds.
     */
    private String coverImageId;

    public UploadImagesPresenter(){
        super();
        enabled.set(false);
    }

    /**
     * Wraps a plain value as a multipart text part. A null value becomes the empty string, so the
     * request still carries the field.
     */
    public static RequestBody createTextBody(String value) {
        if (value == null) {
            value = "";
        }

        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * True after the cover pick button and false after the logo one. The picker, crop and
     * permission results arrive later in separate callbacks, and this flag is what routes them.
     */
    boolean coverMode = false;

    /**
     * Builds a form-data file part named by key, using the file's own name. It returns null for a
     * null path, and also when building the part throws, because the exception is caught and
     * dropped.
     */
    public static MultipartBody.Part createFilePart(String key, String path) {
        MultipartBody.Part filePart = null;
        if(path==null){
            return null;
        }
        try {

            File file = new File(path);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            filePart = MultipartBody.Part.createFormData(key, file.getName(), fileBody);
        } catch (Exception e) {
        }
        return filePart;
    }

    private void uploadCover2(Uri path){
        getView().showEmptyState();
        // The delete is only started here, not awaited. The upload request is sent right after it,
        // so the two run side by side.
        deleteOldCover();
        subscribeApi(createApi(QuestionaryAPI.class).uploadCover(createFilePart("cover_image", path.getPath()), createTextBody("1")), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                getView().hideLoading();
                UploadCoverCoverImagesActivity.start(getView().getContext());
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    private void uploadLogo2(Uri path){
        getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class).uploadLogo(createFilePart("logo", path.getPath())), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                getView().hideLoading();
                // The cover upload is chained after the logo succeeds. If the logo fails, the
                // message is shown and the cover is not sent.
                if(coverUri.get()!=null){
                    uploadCover2(coverUri.get());
                }else {
                    UploadCoverCoverImagesActivity.start(getView().getContext());
                }
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    // Removes the previously uploaded cover before a new one is sent
    private void deleteOldCover() {

        // Runs only when loadSavedImages found an existing cover. A failed delete is ignored and
        // the id is kept.
        if(coverImageId!=null){
            subscribeApi(createApi(QuestionaryAPI.class).deleteCoverImage(coverImageId), new ApiCallBack<BaseModel<Object>>() {
                @Override
                public void onSuccess(BaseModel<Object> model) {
                    coverImageId = null;
                }

                @Override
                public void onFailure(String message) {

                }
            });
        }

    }

    public void onPickCoverClicked(View view) {
        coverMode = true;
        // If the check fails, the picker is opened later from the activity's
        // onRequestPermissionsResult, which is why coverMode is set first.
        if (PermissionHelper.getInstance().checkStorageAndCameraPermissions(getView().getContext())) {
            ImagePickerUtils.openImagePicker(getView().getContext(), null);
        }
    }

    public void onPickLogoClicked(View view) {
        coverMode = false;
        if (PermissionHelper.getInstance().checkStorageAndCameraPermissions(getView().getContext())) {
            ImagePickerUtils.openImagePicker(getView().getContext(), null);
        }
    }



    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // UCrop result. coverMode decides which field receives it, and only the logoUri branch
        // asks the view for a preview; coverUri reaches the cover view through the binding.
        if (requestCode == UCrop.REQUEST_CROP) {

            Uri resultUri = UCrop.getOutput(data);
            if(coverMode){

                coverUri.set(resultUri);

            } else {
                logoUri.set(resultUri);
                getView().showLogoImage(resultUri);
            }
            // Next turns on only when both slots are filled, and then stays on. If the logo is
            // cropped first, enabled stays false until a cover crop arrives, and then it becomes
            // true.
            enabled.set(enabled.get() || (logoUri.get()!=null && coverUri.get()!=null));
            return;
        }
        // Result of the other cropper library, which always fills logoUri and shows it.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {


            CropImageView.CropResult result = CropImage.getActivityResult(data);
            logoUri.set(result.getUri());
            getView().showLogoImage(result.getUri());
            return;
        }
        // Any other result comes from the image picker and is sent on to cropping
        Uri imageUri = ImagePickerUtils.getPickedImageUri(getView().getContext(), requestCode, resultCode, data);
        UCrop crop;
        if (coverMode) {

            // The output is a new .jpg in the app cache named by the current time in milliseconds,
            // so each crop writes a separate file.
            crop = UCrop.of(imageUri, Uri.fromFile(new File(getView().getContext().getCacheDir(), System.currentTimeMillis() + ".jpg")));
            crop.withOptions(ImagePickerUtils.getCropOptions(getView().getContext(), false));
            // Cover crops use a 750:540 frame capped at 750 by 540 pixels.
            crop.withAspectRatio(750.0F, 540.0F);
            crop.withMaxResultSize(750, 540);
        } else {
            crop = UCrop.of(imageUri, Uri.fromFile(new File(getView().getContext().getCacheDir(), System.currentTimeMillis() + ".jpg")));
            crop.withOptions(ImagePickerUtils.getCropOptions(getView().getContext(), true));
            // Logo crops use a square frame (2:2 is 1:1) capped at 500 by 500 pixels.
            crop.withAspectRatio(2.0F, 2.0F);
            crop.withMaxResultSize(500, 500);
        }
        // UCrop reports back through the activity's onActivityResult with UCrop.REQUEST_CROP,
        // which re-enters this method at the branch above.
        crop.start(((AppCompatActivity) getView().getContext()));
    }

    @Override
    public int getProgress() {
        return 50;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    /**
     * Prefills from the server. Only when a logo exists are the logo and cover previews and old
     * cover id set and Next enabled.
     */
    public void loadSavedImages(){
        subscribeApi(createApi(QuestionaryAPI.class).getCoverImage(), new ApiCallBack<BaseModel<UploadImagesModel>>() {
            @Override
            public void onSuccess(BaseModel<UploadImagesModel> model) {
                UploadImagesModel uploadImagesModel = model.getData();
                // The logo preview is shown before the cover is read. If the cover list is null or
                // empty, the exception is caught after the logo appears, which leaves coverImageId
                // null and enabled unchanged.
                if(uploadImagesModel.getLogoOrg()!=null && !uploadImagesModel.getLogoOrg().isEmpty()){
                    try {
                        getView().showLogoImageUrl(uploadImagesModel.getLogoOrg());
                        getView().showCoverImageUrl(uploadImagesModel.getCoverImages().get(0).getCoverImage());
                        // Only the first cover is shown and kept for later deletion.
                        coverImageId = "" + uploadImagesModel.getCoverImages().get(0).getImageId();
                        enabled.set(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public boolean isCoverMode() {
        return coverMode;
    }

    /**
     * With logoUri, it uploads that as the logo, then any coverUri as the cover. With only
     * coverUri, the cover upload runs alone. With neither, the next screen opens directly.
     */
    @Override
    public void nextClicked(View view) {
        if (logoUri.get() != null ) {
            uploadLogo2(logoUri.get());
        }
        else if(coverUri.get()!=null){
            uploadCover2(coverUri.get());
        } else {
            UploadCoverCoverImagesActivity.start(getView().getContext());
        }
    }
}
