/*
 * Presenter that drives the cover-image step. onCoverClicked records the chosen slot and opens the
 * picker once permissions allow. The picked image goes to UCrop at 750x540. The crop result sets
 * that slot's Uri field, deletes the server image in that slot and uploads the crop as a multipart
 * part, then refetches the list. fetchCoverImages keeps the server list in coverImages, which
 * deleteCoverImageAt indexes, and enabled turns on after an upload or after an initial load that
 * returns images.
 */
package sdei.merchant.xCash.features.questionary.uploadImages.coverImages;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.features.questionary.uploadImages.UploadImagesModel;
import sdei.merchant.xCash.features.questionary.uploadImages.UploadImagesModel.CoverImage;
import sdei.merchant.xCash.utilsG.PermissionHelper;
import sdei.merchant.xCash.utilsG.image.ImagePickerUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class UploadCoverPresenter extends BasePresenter<UploadCoverView> implements QuestionaryStepView {
    /**
     * Starts false and gates the Next action; it becomes true after a successful upload or a first
     * load with a cover list.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>();
    /**
     * One Uri per cover slot, set only from a crop result for the slot held in selectedIndex.
     */
    public ObservableField<Uri> firstUri = new ObservableField<>();
    public ObservableField<Uri> secondUri = new ObservableField<>();
    public ObservableField<Uri> thirdUri = new ObservableField<>();
    public ObservableField<Uri> fourthUri = new ObservableField<>();
    public ObservableField<Uri> fifthUri = new ObservableField<>();
    public ObservableField<Uri> sixthUri = new ObservableField<>();
    /**
     * Last list received from the server; it starts empty so size checks work before any fetch.
     */
    private List<CoverImage> coverImages;

    public UploadCoverPresenter() {
        enabled.set(false);
        coverImages = new ArrayList<>();
    }

    @Override
    public int getProgress() {
        // This step always reports full progress.
        return 100;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    /**
     * A null value is sent as an empty string, so the text part is never missing.
     */
    public static RequestBody createTextBody(String descriptionString) {
        if (descriptionString == null)
            descriptionString = "";
        return RequestBody.create(
                MediaType.parse("multipart/form-data"), descriptionString);
    }

    /**
     * A null path yields a null part, and any exception while building the part also leaves it
     * null, so callers can receive null.
     */
    public static MultipartBody.Part createFilePart(String partName, String filePath) {
        if (filePath == null)
            return null;
        MultipartBody.Part part = null;
        try {
            File file = new File(filePath);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            part = MultipartBody.Part.createFormData(partName, file.getName(), body);
        } catch (Exception ex) {
        }
        return part;
    }

    /**
     * On success the list is refetched with enable false, which only refreshes the stored list
     * without redrawing, then loading is hidden and Next is enabled; a failure only shows the
     * message.
     */
    private void uploadCover(Uri uri) {
        getView().showEmptyState();
        subscribeApi(
                createApi(QuestionaryAPI.class).uploadCover(createFilePart("cover_image", uri.getPath()), createTextBody("0")),
                new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> data) {
                        fetchCoverImages(false);
                        getView().hideLoading();
                        enabled.set(true);
                    }

                    @Override
                    public void onFailure(String error) {
                        getView().showMessage(error);
                    }
                }
        );
    }

    /**
     * The id is 1-based and the request is sent only when the list has at least id entries: with
     * three images, id 3 deletes coverImages.get(2) and id 4 sends nothing. Both outcomes are
     * ignored.
     */
    private void deleteCoverImageAt(int id) {
        if (coverImages.size() >= id)
            subscribeApi(
                    createApi(QuestionaryAPI.class).deleteCoverImage(coverImages.get(id - 1).getImageId() + ""),
                    new ApiCallBack<BaseModel<Object>>() {
                        @Override
                        public void onSuccess(BaseModel<Object> data) {
                        }

                        @Override
                        public void onFailure(String error) {
                        }
                    }
            );
    }

    /**
     * Slot of the last clicked cover, defaulting to 1; it is read when the crop result returns.
     */
    int selectedIndex = 1;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result does nothing; otherwise a crop result is handled here and
        // any other request code is treated as a picker result.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == UCrop.REQUEST_CROP) {
            // The delete index is selectedIndex + 1 in 1-based terms, i.e. list index
            // selectedIndex: slot 2 deletes coverImages.get(2), the same entry the activity shows
            // in slot 2.
            deleteCoverImageAt(selectedIndex + 1);
            Uri resultUri = UCrop.getOutput(data);
            // A slot outside 1 to 6 updates no Uri field, but the crop is still uploaded.
            switch (selectedIndex) {
                case 1:
                    firstUri.set(resultUri);
                    break;
                case 2:
                    secondUri.set(resultUri);
                    break;
                case 3:
                    thirdUri.set(resultUri);
                    break;
                case 4:
                    fourthUri.set(resultUri);
                    break;
                case 5:
                    fifthUri.set(resultUri);
                    break;
                case 6:
                    sixthUri.set(resultUri);
                    break;
            }
            uploadCover(resultUri);
        } else {
            Uri uri = ImagePickerUtils.getPickedImageUri(getView().getContext(), requestCode, resultCode, data);
            // Each crop writes to a new cache file named by the current time in milliseconds, so
            // earlier crops are not overwritten.
            UCrop crop = UCrop.of(uri, Uri.fromFile(new File(getView().getContext().getCacheDir(), System.currentTimeMillis() + ".jpg")));
            crop.withOptions(ImagePickerUtils.getCropOptions(getView().getContext(), false));
            // The aspect ratio is fixed at 750:540 and the output is capped at 750x540 pixels.
            crop.withAspectRatio(750f, 540f);
            crop.withMaxResultSize(750, 540);
            // The crop is launched from the view's activity, so its result returns through that
            // activity's onActivityResult with UCrop.REQUEST_CROP.
            crop.start((AppCompatActivity) getView().getContext());
        }
    }

    public void onCoverClicked(View view, int id) {
        // The slot is stored before the permission check, so a picker opened later from the
        // activity's permission callback still fills this slot.
        selectedIndex = id;
        if (!PermissionHelper.getInstance().checkStorageAndCameraPermissions(getView().getContext())) {
            return;
        }
        ImagePickerUtils.openImagePicker(getView().getContext(), null);
    }

    /**
     * With enable true the list is drawn and Next enabled; with false the stored list is only
     * refreshed. A null logo field or cover list leaves the previous list in place.
     */
    public void fetchCoverImages(boolean enable) {
        subscribeApi(
                createApi(QuestionaryAPI.class).getCoverImage(),
                new ApiCallBack<BaseModel<UploadImagesModel>>() {
                    @Override
                    public void onSuccess(BaseModel<UploadImagesModel> data) {
                        if (data.getData().getLogoOrg() == null)
                            return;
                        if (data.getData().getCoverImages() == null)
                            return;
                        try {
                            coverImages = data.getData().getCoverImages();
                            if (enable && coverImages != null) {
                                getView().showCoverImages(coverImages);
                                enabled.set(true);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                }
        );
    }

    public void loadCoverImages() {
        // The initial load draws the images, unlike the refresh after an upload.
        fetchCoverImages(true);
    }

    @Override
    public void nextClicked(View v) {
        // Next only closes the step, because each crop is uploaded as soon as it returns.
        getView().finishWithSuccess();
    }
}
