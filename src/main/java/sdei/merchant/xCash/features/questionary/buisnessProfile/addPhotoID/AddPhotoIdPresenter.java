/*
 * Drives the citizen ID step: it holds the typed ID number and an optional cropped photo of the
 * card. Picking a photo goes through the image picker and then uCrop, and both results come back
 * through onPhotoResult. Next is enabled once any ID text exists. nextClicked checks the length
 * and then asks the server to verify the number. On success it copies the photo path and the
 * number into the profile from bindBusinessProfile and opens the billing e-mail step with it.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.addPhotoID;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.features.questionary.billingInfo.SaveEmailBillingInfoActivity;
import sdei.merchant.xCash.utilsG.PermissionHelper;
import sdei.merchant.xCash.utilsG.image.ImagePickerUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public class AddPhotoIdPresenter extends BasePresenter<AddPhotoIdView> implements QuestionaryStepView {

    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableField<String> citizenIdField = new ObservableField<>();
    public ObservableField<Boolean> photoSelected = new ObservableField<>();
    public ObservableField<Boolean> nextEnabled = new ObservableField<>();

    private Uri photoUri;
    private BusinessProfileModel businessProfile;


    /**
     * The fields start empty and the flags start false, so the layout has values before any input.
     */
    public AddPhotoIdPresenter(EditText nameInput) {
        errorText.set("");
        hintText.set("");
        citizenIdField.set("");
        this.nextEnabled.set(false);
        this.photoSelected.set(false);
        this.citizenIdField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Any non-empty text enables Next; the stricter length rule runs later, in
                // nextClicked.
                nextEnabled.set(!citizenIdField.get().isEmpty());
            }
        });

    }

    /**
     * Runs only after nextClicked's length check; the server checks the number in the field at
     * that moment.
     */
    private void getDisposable() {
        QuestionaryAPI api = createApi(QuestionaryAPI.class);
        subscribeApi(api.verifyCitizenId(citizenIdField.get()), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> businessProfileModelBaseModel) {
                // Only a photo cropped in this session gives a path; with none, the id card is set
                // to null, replacing any earlier value.
                businessProfile.setIdCard(photoUri != null ? photoUri.getPath() : null);
                businessProfile.setCitizenId(citizenIdField.get());
                // The view must still be attached, because the next screen is started from its
                // context.
                SaveEmailBillingInfoActivity.start(getView().getContext(), businessProfile);
            }

            @Override
            public void onFailure(String failureMessage) {
                getView().showCitizenIdError(failureMessage);
            }

        });
    }


    /**
     * Passing the null uri to the view clears the shown image.
     */
    public void onRemovePhotoClicked(View view) {
        photoUri = null;
        getView().showIdPhoto(photoUri);
        photoSelected.set(false);
    }

    /**
     * If the check fails, the activity's permission result handler opens the picker once the
     * permissions are granted.
     */
    public void onPickPhotoClicked(View view) {
        if (PermissionHelper.getInstance().checkStorageAndCameraPermissions(getView().getContext())) {
            ImagePickerUtils.openImagePicker(getView().getContext(), null);
        }
    }

    public void onPhotoResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped, and any current photo stays as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // a finished crop delivers the photo; any other result is a picked image that still needs cropping
        if (requestCode == UCrop.REQUEST_CROP) {
            photoUri = UCrop.getOutput(data);
            getView().showIdPhoto(photoUri);
            photoSelected.set(true);
        } else {
            Uri imageUri = ImagePickerUtils.getPickedImageUri(getView().getContext(), requestCode, resultCode, data);
            // Each crop writes to a new cache file named by the current time, so repeated picks do
            // not write over one file.
            Uri destination = Uri.fromFile(new File(getView().getContext().getCacheDir(), System.currentTimeMillis() + ".jpg"));
            UCrop ucrop = UCrop.of(imageUri, destination);
            UCrop.Options options = ImagePickerUtils.getCropOptions(getView().getContext(), false);
            options.setFreeStyleCropEnabled(true);
            ucrop.withOptions(options);
            // The view's context must be an AppCompatActivity, and its onActivityResult must send
            // the crop result back here under UCrop.REQUEST_CROP.
            ucrop.start((AppCompatActivity) getView().getContext());
        }
    }


    @Override
    public int getProgress() {
        // Progress value for this step, below the billing step's 100.
        return 60;
    }


    @Override
    public ObservableField<Boolean> isEnabled() {
        return nextEnabled;
    }

    public void setErrorText(String errorText) {
        this.errorText.set(errorText);
    }

    public void bindBusinessProfile(BusinessProfileModel businessProfile) {
        this.businessProfile = businessProfile;
        // The saved data is prefilled only when a citizen id exists, and the photo is loaded only
        // when the id card value contains "http", so a stored local path is not shown here.
        if (businessProfile.getCitizenId() != null) {
            citizenIdField.set(businessProfile.getCitizenId());
            if (businessProfile.getIdCard() != null && !businessProfile.getIdCard().isEmpty()) {
                if (businessProfile.getIdCard().contains("http")) {
                    photoSelected.set(true);
                    getView().loadIdPhoto(businessProfile.getIdCard());
                }
            }
        }
    }

    public void setHintText(String takePhotoOfCitizenCard) {
        hintText.set(takePhotoOfCitizenCard);
    }

    @Override
    public void nextClicked(View view) {
        // Clears any old error before checking again.
        getView().showCitizenIdError(null);
        // The length counts characters: "123456789012" (12) shows the length error and stops,
        // while a 13-character number goes on to server verification.
        if (citizenIdField.get().length() < 13) {
            getView().showCitizenIdError(getView().getContext().getString(R.string.length_of_citizen_id_error));
            return;
        }
        getDisposable();
    }

}
