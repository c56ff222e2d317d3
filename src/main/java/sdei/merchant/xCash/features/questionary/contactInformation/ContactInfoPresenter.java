/*
 * Drives a two-step contact form that both modes of StringQuestionsActivity share. In name mode it
 * checks a name and an optional email, then opens the phone step with them. In phone mode it
 * checks the phone number and saves the whole contact record. ObservableFields hold the input, and
 * nextEnabled is recomputed from them whenever primaryValue changes. setContactInfo must be called
 * before a phone-mode save, because the save writes the numbers into that model. A successful save
 * closes the phone step with RESULT_OK.
 */
package sdei.merchant.xCash.features.questionary.contactInformation;

import android.util.Patterns;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.bankFields.BankFieldsView;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.ContactInfoModel;
import sdei.merchant.xCash.web.model.MerchantDetailsModel;

public class ContactInfoPresenter extends BasePresenter<ContactInfoView> implements BankFieldsView {

    public ObservableField<String> headerText = new ObservableField<>();
    public ObservableField<String> footerText = new ObservableField<>();
    public ObservableField<String> primaryValue = new ObservableField<>();
    /**
     * Set by loadContactInfo. It switches validation, the Next action and the reported progress
     * between phone mode and name mode.
     */
    private boolean phoneMode;
    public ObservableField<String> secondaryValue = new ObservableField<>();
    public ObservableField<Boolean> nextEnabled = new ObservableField<>();
    /**
     * Holds the name and email carried over from the name step. It is only set and used in phone
     * mode, where the save adds the two numbers to it.
     */
    private ContactInfoModel contactInfo;
    public ContactInfoPresenter() {
        primaryValue.set("");
        secondaryValue.set("");
        headerText.set("");
        footerText.set("");
        // Keeps nextEnabled in step with the primary field: each change to primaryValue re-runs
        // the validity check.
        primaryValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                nextEnabled.set(fetchContactInfo());
            }
        });
    }

    /**
     * Saves the contact record. It copies both phone fields into the model from the name step and
     * posts it with saveContactInfo. On success it stores the email and phone in the dialog
     * helper, posts a MerchantDetailsModel event and closes the screen with RESULT_OK. On failure
     * only the message is shown.
     */
    private void getDisposable() {
        getView().showEmptyState();
        contactInfo.setMobile_number(primaryValue.get());
        contactInfo.setSecondary_mobile_number(secondaryValue.get());
        subscribeApi(createApi(QuestionaryAPI.class).saveContactInfo(contactInfo), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> response) {
                getView().getDialogHelper().setEmail(contactInfo.getEmail());
                getView().getDialogHelper().setPhoneNumber(contactInfo.getMobile_number());
                EventBus.getDefault().post(new MerchantDetailsModel());
                getView().finishWithResult();
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    /**
     * Returns whether Next may be enabled. Phone mode needs a non-empty primary number. Name mode
     * needs a non-empty name plus an email that is empty or matches the platform email pattern.
     * Example: name "Ann" with email "" gives true, and with "ann@" gives false.
     */
    private boolean fetchContactInfo() {
        if (phoneMode) {
            return !primaryValue.get().isEmpty();
        } else {
            if (primaryValue.get().isEmpty()) {
                return false;
            } else {
                // The e-mail address is optional, but must be valid when given
                if (!secondaryValue.get().isEmpty()) {
                    return Patterns.EMAIL_ADDRESS.matcher(secondaryValue.get()).matches();
                }
                return true;
            }
        }

    }

    public void setHeaderText(String text) {
        headerText.set(text);
    }

    public void setContactInfo(ContactInfoModel contactInfo) {
        this.contactInfo = contactInfo;
    }

    /**
     * Prefills the fields from values kept in the dialog helper, then asks the server for the
     * stored contact record and overwrites them with it. Name mode joins first and last name with
     * a space. Exceptions from the local prefill are only printed, so the server request still
     * runs.
     */
    public void loadContactInfo(boolean isPhone) {
        phoneMode = isPhone;
        try {
            if (isPhone) {
                primaryValue.set(getView().getDialogHelper().getPhoneNumber());
            } else {
                primaryValue.set(getView().getDialogHelper().getFirstName() + " " + getView().getDialogHelper().getLastName());
                secondaryValue.set(getView().getDialogHelper().getEmail());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        subscribeApi(createApi(QuestionaryAPI.class).checkContactInfo(), new ApiCallBack<BaseModel<ContactInfoModel>>() {
            @Override
            public void onSuccess(BaseModel<ContactInfoModel> response) {
                // Server values replace the prefill only when the primary one is non-empty. The
                // secondary one is taken only when it is non-null, so an empty primary keeps both
                // local values.
                if (isPhone) {
                    if (response.getData().getMobile_number().isEmpty()) {
                        return;
                    }
                    primaryValue.set(response.getData().getMobile_number());
                    if (response.getData().getSecondary_mobile_number() == null) {
                        return;
                    }
                    secondaryValue.set(response.getData().getSecondary_mobile_number());
                } else {
                    if (response.getData().getName().isEmpty()) {
                        return;
                    }
                    primaryValue.set(response.getData().getName());
                    if (response.getData().getEmail() == null) {
                        return;
                    }
                    secondaryValue.set(response.getData().getEmail());
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    public void setFooterText(String text) {
        footerText.set(text);
    }

    @Override
    public int getProgress() {
        // Reports the position in the two-step form: 50 for the name step, 100 for the phone step.
        return phoneMode ? 100 : 50;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return nextEnabled;
    }

    /**
     * The BankFieldsView getters map onto this form: bank name is the primary field, account
     * number the secondary, account name the footer and maximum amount the header.
     */
    @Override
    public ObservableField<String> getBankName() {
        return primaryValue;
    }

    @Override
    public ObservableField<String> getAccountNumber() {
        return secondaryValue;
    }

    @Override
    public void nextClicked(View view) {
        // Clears both field errors so that only the result of this click is shown.
        getView().setNameError(null);
        getView().setEmailError(null);
        if (!phoneMode) {
            // Name step: a name that AppUtils.hasInvalidChars rejects, or a non-empty email that
            // fails the email pattern, sets an error on that field and stops here. Otherwise the
            // name and email go to a new phone step.
            if (AppUtils.hasInvalidChars(primaryValue.get())) {
                getView().setNameError(getView().getContext().getString(R.string.special_char_not_allowed));
            } else {
                ContactInfoModel contactInfoM;
                if (!secondaryValue.get().isEmpty()) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(secondaryValue.get()).matches()) {
                        getView().setEmailError(getView().getContext().getString(R.string.enter_email));
                        return;
                    }
                    contactInfoM = new ContactInfoModel();
                } else {
                    contactInfoM = new ContactInfoModel();
                }
                contactInfoM.setName(primaryValue.get());
                contactInfoM.setEmail(secondaryValue.get());
                StringQuestionsActivity.startForPhone(getView().getContext(), contactInfoM);
            }
        } else {
            // Phone step: the number must be digits, optionally one dot followed by more digits,
            // and longer than 9 characters. "0123456789" passes. "012345678" has 9 characters, so
            // it fails and sets an error on the first field.
            if (primaryValue.get().matches("\\d+(?:\\.\\d+)?") && primaryValue.get().length() > 9) {
                getDisposable();
            } else {
                getView().setNameError(getView().getContext().getString(R.string.enter_mobile_number));
            }
        }
    }

    @Override
    public ObservableField<String> getAccountName() {
        return footerText;
    }

    @Override
    public ObservableField<String> getMaximumAmount() {
        return headerText;
    }
}
