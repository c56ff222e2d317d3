/*
 * Holds the forgot-password input and its validity flag, and recomputes the flag on every change
 * of the input. onSubmitClick sends the input to the forgotPassword API.
 */
package sdei.merchant.xCash.features.loginRegistration.forgotPassword;

import android.util.Patterns;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.OtpModel;

public class ForgotPasswordViewModel extends BasePresenter<ForgotPasswordView> {
    public final ObservableField<String> email = new ObservableField<>();
    public ObservableField<Boolean> emailValid = new ObservableField<>();

    {
        email.set("");
        emailValid.set(false);
        email.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                emailValid.set(getDisposable());
            }
        });
    }

    // Valid when the input is an e-mail address or a number longer than 9 characters
    private boolean getDisposable() {
        // && binds tighter than ||, so the length test applies only to the numeric form.
        // "0123456789" (10 characters) passes; "123456789" (9) fails.
        return Patterns.EMAIL_ADDRESS.matcher(email.get()).matches() || email.get().matches("\\d+(?:\\.\\d+)?") && email.get().length() > 9;
    }

    public void onSubmitClick(View view) {
        getView().showEmptyState();
        // Sends whatever email holds and does not check emailValid here. Success hands the whole
        // response to onOtpSent; failure shows the error message.
        subscribeApi(createApi(LoginSignupAPI.class).forgotPassword(email.get()), new ApiCallBack<BaseModel<OtpModel>>() {
            @Override
            public void onSuccess(BaseModel<OtpModel> model) {
                getView().onOtpSent(model);
            }

            @Override
            public void onFailure(String error) {
                getView().showMessage(error);
            }
        });
    }

}
