/*
 * Drives the billing e-mail step through the BankFieldsView form contract, mapping its four text
 * slots onto the e-mail, the confirm e-mail, the secondary text and the subtitle. A change to
 * either e-mail field recomputes nextEnabled from the e-mail field alone. bindBusinessProfile must
 * run first so the profile is held. nextClicked then copies the e-mail into the profile and sends
 * its billing fields and ID card file as one multipart request. On success it reports the saved
 * profile to the view.
 */
package sdei.merchant.xCash.features.questionary.billingInfo;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.bankFields.BankFieldsView;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public class BillingInfoPresenter extends BasePresenter<BillingInfoView> implements BankFieldsView {


    public ObservableField<String> subtitleText = new ObservableField<>();
    public ObservableField<String> secondaryText = new ObservableField<>();


    public ObservableField<String> emailField = new ObservableField<>();
    public ObservableField<String> confirmEmailField = new ObservableField<>();
    public ObservableField<Boolean> nextEnabled = new ObservableField<>();

    private BusinessProfileModel businessProfile;


    /**
     * The text fields start as empty strings, so the checks and bindings never read null from
     * them.
     */
    public BillingInfoPresenter() {
        emailField.set("");
        confirmEmailField.set("");
        subtitleText.set("");
        secondaryText.set("");
        // Both listeners run the same check, and its result depends only on the e-mail field.
        this.emailField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                nextEnabled.set(getDisposable());
            }
        });

        this.confirmEmailField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                nextEnabled.set(getDisposable());
            }
        });
    }

    // the next button is enabled only for a well-formed e-mail address
    private Boolean getDisposable() {
        return !TextUtils.isEmpty(getBankName().get()) && Patterns.EMAIL_ADDRESS.matcher(getBankName().get()).matches();
    }


    /**
     * Returns null for a null path or when building the part throws; otherwise the file is sent
     * under the "id_card" form field.
     */
    public static MultipartBody.Part createIdCardPart(String filepath) {

        if (filepath == null) {
            return null;
        }

        try {
            File file = new File(filepath);

            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file
                    );

            // MultipartBody.Part is used to send also the actual file name

            return MultipartBody.Part.createFormData("id_card", file.getName(), requestFile);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null text becomes an empty part so the field is still sent; for example, a profile with no
     * tax id sends an empty tax id value.
     */
    public static RequestBody createTextBody(String text) {
        if (text == null) {
            text = "";
        }
        return RequestBody.create(MediaType.parse("multipart/form-data"), text);
    }

    @Override
    public int getProgress() {
        // This step reports 100 as its progress, above the photo step's 60.
        return 100;
    }


    @Override
    public ObservableField<Boolean> isEnabled() {
        return nextEnabled;
    }

    /**
     * The bank-name slot carries the e-mail, so whatever the layout binds to this slot edits
     * emailField and drives the Next check.
     */
    @Override
    public ObservableField<String> getBankName() {
        return emailField;
    }

    @Override
    public ObservableField<String> getAccountNumber() {
        return confirmEmailField;
    }

    @Override
    public ObservableField<String> getAccountName() {
        return secondaryText;
    }

    @Override
    public ObservableField<String> getMaximumAmount() {
        return subtitleText;
    }

    @Override
    public void nextClicked(View view) {

        // The view's showEmptyState is called before sending, and hideLoading is called in the
        // success path.
        getView().showEmptyState();
        // Requires bindBusinessProfile to have run; the typed e-mail is written into the profile
        // before it is read back as a form field below.
        businessProfile.setEmail(getBankName().get());

        QuestionaryAPI api = createApi(QuestionaryAPI.class);
        // The arguments are positional, so their order must match saveBillingInformation's
        // parameters; the ID card part is null when the profile has no card path or the part
        // cannot be built.
        subscribeApi(api.saveBillingInformation(createTextBody(businessProfile.getOrganizationType()),
                createTextBody(businessProfile.getCompanyName()),
                createTextBody(businessProfile.getTaxId()),
                createTextBody(businessProfile.getCitizenId()),
                createTextBody(businessProfile.getRegistrationId()),
                createTextBody(businessProfile.getBillToAddress()),
                createTextBody(businessProfile.getEmail()),
                createIdCardPart(businessProfile.getIdCard())), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> businessProfileModelBaseModel) {
                getView().hideLoading();
                // The same profile object, now holding the typed e-mail, goes to the view.
                getView().onBillingInfoSaved(businessProfile);
            }

            @Override
            public void onFailure(String failureMessage) {
                getView().showMessage(failureMessage);
            }

        });
    }

    public void setSubtitle(String subtitle) {
        subtitleText.set(subtitle);
    }


    public void bindBusinessProfile(BusinessProfileModel businessProfileModel) {
        this.businessProfile = businessProfileModel;
        // A stored e-mail prefills the field, and setting it fires the change callback, so Next
        // reflects that address at once.
        if (businessProfileModel.getEmail() != null) {
            getBankName().set(businessProfileModel.getEmail());
        }
    }
}
