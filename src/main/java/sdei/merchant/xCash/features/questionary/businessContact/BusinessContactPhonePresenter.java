/*
 * Drives the first business-contact page, which fills a phone field and an optional email field,
 * enables next once the phone has at least 9 characters, and passes the result to page two. The
 * contact model comes from the launching intent if one is there, otherwise from
 * getBusinessContact, and if that has no contact number, from checkContactInfo. fetchContactInfo
 * then copies the model into the bound fields. nextClicked checks the email, writes both fields
 * back into the model and launches page two with it.
 */
package sdei.merchant.xCash.features.questionary.businessContact;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.bankFields.BankFieldsView;
import sdei.merchant.xCash.features.questionary.businessContact.page2.BusinessContactPage2QuestionsActivity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessContactModel;
import sdei.merchant.xCash.web.model.ContactInfoModel;

/**
 * Answers the generic BankFieldsView getters with this page's fields: getBankName and
 * getAccountNumber return the phone and email values, and getMaximumAmount and getAccountName
 * return their labels.
 */
public class BusinessContactPhonePresenter extends BasePresenter<BusinessContactPhoneView> implements BankFieldsView {
    public ObservableField<String> phoneLabel=new ObservableField<>();
    public ObservableField<String> emailLabel=new ObservableField<>();
    public ObservableField<String> phoneNumber=new ObservableField<>();
    public ObservableField<String> emailAddress=new ObservableField<>();
    public ObservableField<Boolean> enabled = new ObservableField<>();

    /**
     * Shared by every loading path and by nextClicked; it is null until loadFromIntent or a
     * getBusinessContact reply sets it, and nextClicked creates an empty one if it is still null.
     */
    private BusinessContactModel contactModel;

    public BusinessContactPhonePresenter (){
        phoneNumber.set("");
        emailAddress.set("");
        phoneLabel.set("");
        emailLabel.set("");

        // re-evaluates the next button whenever the phone number changes
        phoneNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                enabled.set(isPhoneValid());
            }
        });

    }

    private void getDisposable() {

        // Copies the returned mobile number into the model, and the email only when a mobile
        // number came with it. fetchContactInfo runs even when no number came, and then the dialog
        // helper's values are used. A failure leaves the fields as they are.
        subscribeApi(createApi(QuestionaryAPI.class).checkContactInfo(), new ApiCallBack<BaseModel<ContactInfoModel>>() {
            @Override
            public void onSuccess(BaseModel<ContactInfoModel> model) {
               if (model.getData().getMobile_number()!=null){
                    contactModel.setContact_number(model.getData().getMobile_number());
                    if (model.getData().getEmail()!=null){
                        contactModel.setOfficial_email(model.getData().getEmail());
                    }
               }

                fetchContactInfo();
            }

            @Override
            public void onFailure(String error) {
            }
        });

    }

    private void fetchContactInfo (){
        // A stored number wins: phone is filled from the model, and email only if the model has
        // one; otherwise email keeps its current value.
        if (contactModel.getContact_number()!=null){

            phoneNumber.set(contactModel.getContact_number());
            if (contactModel.getOfficial_email()==null){
                return;
            }
            emailAddress.set(contactModel.getOfficial_email());
        }else {
            // With no stored number, both fields take the dialog helper's values.
            phoneNumber.set(getView().getDialogHelper().getPhoneNumber());
            emailAddress.set(getView().getDialogHelper().getEmail());

        }

    }

    private boolean isPhoneValid (){

        // Assumes phoneNumber is never null. For example, 081234567 (9 characters) enables next
        // and 08123456 (8) does not.
        return phoneNumber.get().length()>=9;
    }

    public void loadFromIntent (Intent intent){
        contactModel= (BusinessContactModel) intent.getSerializableExtra("data");
        // A model passed in the intent is an edit: it is flagged shopEdit, which sets progress to
        // 80 and makes page two return the model without saving it, and no request is made here.
        if (contactModel != null){
            contactModel.setShopEdit(true);
            fetchContactInfo();
            return;
        }

        subscribeApi(createApi(QuestionaryAPI.class).getBusinessContact(), new ApiCallBack<BaseModel<BusinessContactModel>>() {
            @Override
            public void onSuccess(BaseModel<BusinessContactModel> model) {
                contactModel=model.getData();
                // A missing or empty number starts the contact-info lookup before the fields are
                // filled.
                if (contactModel.getContact_number()==null || contactModel.getContact_number().isEmpty()){
                    getDisposable();
                }else {
                    fetchContactInfo();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    public void setPhoneLabel(String phoneLabel) {
        this.phoneLabel.set(phoneLabel);
    }

    public void setEmailLabel(String emailLabel) {
        this.emailLabel.set(emailLabel);
    }

    @Override
    public int getProgress() {
        if (contactModel==null){
            return 50;
        }
        // Returns 50 for a new entry or before any model is loaded, and 80 when editing.
        return contactModel.isShopEdit()?80:50;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    @Override
    public ObservableField<String> getBankName() {
        return phoneNumber;
    }

    @Override
    public ObservableField<String> getMaximumAmount() {
        return phoneLabel;
    }

    @Override
    public ObservableField<String> getAccountNumber() {

        return emailAddress;
    }

    @Override
    public ObservableField<String> getAccountName() {

        return emailLabel;
    }


    @Override
    public void nextClicked(View view) {
        // Clears earlier errors first, so a corrected entry does not keep an old message.
        getView().showPhoneError(null);
        getView().showEmailError(null);

        // Email is optional: an empty value passes, but any other value must match the platform
        // email pattern, or the email error is shown and nothing is saved or launched.
        if (emailAddress != null && !emailAddress.get().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailAddress.get()).matches()) {
            getView().showEmailError(getView().getContext().getString(R.string.enter_email));
            return;
        }


        if (contactModel == null) {
            contactModel = new BusinessContactModel();
        }

        // Phone and email are written into the shared model just before page two is launched with
        // it.
        contactModel.setContact_number(phoneNumber.get());
        contactModel.setOfficial_email(emailAddress.get());

        BusinessContactPage2QuestionsActivity.launch(getView().getContext(), contactModel);
    }
}
