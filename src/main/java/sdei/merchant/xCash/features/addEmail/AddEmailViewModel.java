/*
 * Holds the email the layout edits and keeps emailValid in step with an Android email-pattern
 * check on each change. On continue it rejects an invalid address with a message. Otherwise it
 * runs two API calls in sequence: checkIfExistEmail, then sendOtpEmail only if the first succeeds.
 * The second success stores the email in the dialog helper and passes the OTP data to the view,
 * and either failure shows the returned message.
 */
package sdei.merchant.xCash.features.addEmail;

import android.util.Patterns;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.OtpModel;

public class AddEmailViewModel extends BasePresenter<AddEmailView> {
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<Boolean> emailValid = new ObservableField<>();

    {
        // Both values are set before the callback is attached, so these initial sets do not
        // trigger a validity check.
        email.set("");
        emailValid.set(false);
        email.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                emailValid.set(getDisposable());
            }
        });
    }

    private void sendEmailOtp(String email) {
        ApplicationClass.clearRetrofit();
        subscribeApi(createApi(LoginSignupAPI.class).checkIfExistEmail(email), new ApiCallBack<BaseModel<OtpModel>>() {
            @Override
            public void onSuccess(BaseModel<OtpModel> data) {
                getView().showEmptyState();
                // This reads the field's value at the time the first call succeeds, not the
                // method's email parameter.
                subscribeApi(createApi(LoginSignupAPI.class).sendOtpEmail(AddEmailViewModel.this.email.get()), new ApiCallBack<BaseModel<OtpModel>>() {
                    @Override
                    public void onSuccess(BaseModel<OtpModel> data) {
                        getView().getDialogHelper().setEmail(AddEmailViewModel.this.email.get());
                        getView().showOtp(data.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().showMessage(message);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    private boolean getDisposable() {
        return Patterns.EMAIL_ADDRESS.matcher(email.get()).matches();
    }

    public void onContinueClick(View view) {
        // The check repeats here rather than reading emailValid, so the decision uses the current
        // text.
        if (!getDisposable()) {
            getView().showMessage(getView().getContext().getString(R.string.enter_email));
            return;
        }
        getView().showEmptyState();
        sendEmailOtp(email.get());
    }


}
