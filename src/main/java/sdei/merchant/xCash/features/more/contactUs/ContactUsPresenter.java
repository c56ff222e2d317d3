/*
 * Presenter and data-binding view model for the contact form. Its observable fields hold the typed
 * text, four optional image slots and a flag for whether the problem text is filled. loadSubjects
 * fetches the subject list and the support number. Each pickImage method records a slot in
 * pickedImageIndex before starting the crop screen, and onImageResult reads it back to store the
 * cropped Uri. nextClicked checks the problem text and sends everything as one multipart request.
 */
package sdei.merchant.xCash.features.more.contactUs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import merchant.dlc.xcashshop.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class ContactUsPresenter extends BasePresenter<ContactUsView> {
    public ObservableField<String> transactionNumber=new ObservableField<>();
    public ObservableField<String> problem=new ObservableField<>();
    public ObservableField<String> mobileNumber=new ObservableField<>();

    public ContactUsPresenter() {
        transactionNumber.set("");
        problem.set("");
        mobileNumber.set("");

        // Registered after the fields are set to empty text, so problemFilled stays null until the
        // problem text first changes; it already exists here because field initializers run before
        // this body.
        problem.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                problemFilled.set(hasProblemText());
            }
        });
    }

    //region image

    int pickedImageIndex=1;
    /**
     * Slot n of pickedImageIndex (1 to 4) maps to image(n-1); the default index 1 fills image0.
     */
    public ObservableField<Uri> image0=new ObservableField<>();
    public ObservableField<Uri> image1=new ObservableField<>();
    public ObservableField<Uri> image2=new ObservableField<>();
    public ObservableField<Uri> image3=new ObservableField<>();
    public ObservableField<Boolean> problemFilled=new ObservableField<>();


    public static RequestBody toTextBody(String value) {

        String data = value;
        if (data == null)
            data = "";
        // A null value becomes empty text, so each text part is still sent when the subject or
        // transaction number is missing.
        return RequestBody.create(MediaType.parse("multipart/form-data"), data);
    }

    public static MultipartBody.Part toImagePart(String name, Uri uri) {
        // A slot with no image gives a null part, and any exception while building the body also
        // yields null instead of propagating.
        if (uri == null) {
            return null;
        }
        try {
            File file = new File(uri.getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
        } catch (Exception e) {
            return null;
        }
    }
    //endregion

    private boolean hasProblemText() {

        return !problem.get().isEmpty();
    }
    public void callSupport(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; until loadSubjects succeeds
        // the number is still empty text.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobileNumber.get()));
        getView().getContext().startActivity(intent);
    }

    public void pickImage1(View view) {
        // The index must be set before the crop screen starts, because onImageResult learns the
        // slot only from this field.
        pickedImageIndex = 1;
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.start((Activity) getView().getContext());
    }

    public void pickImage2(View view) {
        pickedImageIndex = 2;
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.start((Activity) getView().getContext());
    }

    public void pickImage3(View view) {
        pickedImageIndex = 3;
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.start((Activity) getView().getContext());
    }

    public void pickImage4(View view) {
        pickedImageIndex = 4;
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.start((Activity) getView().getContext());
    }

    public void onImageResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored, and a cancelled crop leaves every slot
        // unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // Example: after pickImage3, pickedImageIndex is 3 and the cropped Uri lands in
                // image2.
                switch (pickedImageIndex) {
                    case 4:
                        image3.set(result.getUri());
                        break;


                    case 3:
                        image2.set(result.getUri());
                        break;

                    case 2:
                        image1.set(result.getUri());
                        break;

                    case 1:
                        image0.set(result.getUri());
                        break;


                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                getView().showMessage(result.getError().getMessage());
            }
        }
    }

    public void loadSubjects() {
        subscribeApi(createApi(LoginSignupAPI.class).contactSubject(), new ApiCallBack<BaseModel<ContactUsModel>>() {
            @Override
            public void onSuccess(BaseModel<ContactUsModel> data) {
                // The spinner and the dial number are both filled from the same response.
                getView().setSubjects(data.getData().getContactSubject());
                mobileNumber.set(data.getData().getMobileNumber());
            }

            @Override
            public void onFailure(String msg) {
                getView().showMessage(msg);
            }
        });
    }

    public void nextClicked(View view) {
        // Both errors are cleared first so a message from an earlier attempt does not stay on
        // screen.
        ContactUsPresenter.this.getView().showTransactionNumberError(null);
        ContactUsPresenter.this.getView().showProblemError(null);
        // Only the problem text is required. Transaction number and subject may be empty.
        if (problem.get().isEmpty()) {
            getView().showProblemError(getView().getContext().getString(R.string.please_enter_problem));
            return;
        }

        // The loading state is shown only after validation passes, so a rejected form never starts
        // a request.
        getView().showEmptyState();
        // Each slot goes under its own form name, image[0] to image[3], and slots with no image
        // pass a null part.
        subscribeApi(createApi(LoginSignupAPI.class).contact_us(toTextBody(getView().getSelectedSubject()),toTextBody(transactionNumber.get()), toTextBody(problem.get()), toImagePart("image[0]",image0.get()), toImagePart("image[1]",image1.get()), toImagePart("image[2]",image2.get()), toImagePart("image[3]",image3.get())), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> data) {
                ContactUsPresenter.this.getView().hideLoading();
                // On success the server's message is shown as a toast and the form Activity
                // closes.
                AppUtils.showToast(data.getMessage(), getView().getContext(),true);
                ((Activity) getView().getContext()).finish();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message is shown, and the typed text and images stay in the
                // fields for another attempt.
                ContactUsPresenter.this.getView().showMessage(msg);
            }
        });


    }
}
