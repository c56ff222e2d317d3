/*
 * Form state and login call for the login screen. formValid is true when both email and password
 * are non-empty, and it is recomputed whenever either field changes. onLoginClick resets the
 * view's error, calls the login API and reports the user or the error message back to LoginView.
 */
package sdei.merchant.xCash.features.loginRegistration.login;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.UserModel;

public class LoginModel extends BasePresenter<LoginView> {
    public ObservableField<Boolean> formValid = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();

    {
        email.set("");
        password.set("");
        formValid.set(false);
        email.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                formValid.set(getDisposable());
            }
        });
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                formValid.set(getDisposable());
            }
        });
    }

    private boolean getDisposable() {
        // Example: email "a" with an empty password gives false; any pair of non-empty values
        // gives true.
        return !email.get().isEmpty()
                && !password.get().isEmpty();
    }

    /**
     * Empties the form once the login went through.
     */
    public void clear() {
        // The change callbacks recompute formValid, which ends false once both fields are empty.
        email.set("");
        password.set("");
    }

    public void onLoginClick(View view) {
        getView().showError(null);
        getView().showEmptyState();

        subscribeApi(createApi(LoginSignupAPI.class).login(email.get(), password.get()), new ApiCallBack<BaseModel<UserModel>>() {
            @Override
            public void onSuccess(BaseModel<UserModel> model) {
                getView().onLoginSuccess(model.getData());
            }

            @Override
            public void onFailure(String error) {
                // Server failures go to showMessage, not showError, so the input layout's error
                // stays cleared.
                getView().showMessage(error);
            }
        });
    }
}
