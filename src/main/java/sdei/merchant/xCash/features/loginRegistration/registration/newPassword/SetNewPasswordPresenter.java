/*
 * Collects a new password and its confirmation, enables submit once both are long enough, and on
 * submit checks that they match before sending the password to the server. On success the returned
 * user is saved, the password is marked as set in the dialog helper, and VerifyDoneActivity opens
 * with a confirmation message.
 */
package sdei.merchant.xCash.features.loginRegistration.registration.newPassword;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.pinVerification.VerifyDoneActivity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.UserModel;

public class SetNewPasswordPresenter extends BasePresenter<SetNewPasswordView> {
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();
    public ObservableField<Boolean> buttonEnabled = new ObservableField<>();

    public SetNewPasswordPresenter() {
        password.set("");
        confirmPassword.set("");
        buttonEnabled.set(false);
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both callbacks recompute from both fields, so editing either one can enable or
                // disable the button; for example " abc12 " trims to five characters and keeps it
                // disabled.
                buttonEnabled.set(fetchContactInfo());
            }
        });

        confirmPassword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                buttonEnabled.set(fetchContactInfo());
            }
        });
    }


    /**
     * Sets the merchant id from the dialog helper and calls clearRetrofit before createApi, then
     * sends only the trimmed password; confirmPassword is not sent because onSubmitClick has
     * already checked that they match.
     */
    private void getDisposable() {
        ApplicationClass.setMerchantId(getView().getDialogHelper().getId());
        ApplicationClass.clearRetrofit();
        getView().showEmptyState();
        subscribeApi(createApi(LoginSignupAPI.class).setPassword(password.get().trim()), new ApiCallBack<BaseModel<UserModel>>() {
            @Override
            public void onSuccess(BaseModel<UserModel> result) {
                getView().getDialogHelper().saveUser(result.getData());
                getView().getDialogHelper().setPasswordSet();
                VerifyDoneActivity.start(getView().getContext(), R.string.new_password_created);
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });

    }

    // Both fields need at least 6 characters before the button is enabled.
    private boolean fetchContactInfo() {
        // Length is measured after trimming, matching the trimmed value that is sent.
        return password.get().trim().length() >= 6 && confirmPassword.get().trim().length() >= 6;

    }

    public void onSubmitClick(View view) {
        getView().showPasswordError(null);
        // Trimmed values are compared, so "secret1 " and "secret1" match and "secret1" is sent,
        // while "secret1" and "secret2" show the mismatch error and stop before any server call.
        if (!password.get().trim().equals(confirmPassword.get().trim())) {
            getView().showPasswordError(getView().getContext().getString(R.string.pswd_not_matched));
            return;
        }
        getDisposable();
    }


}
