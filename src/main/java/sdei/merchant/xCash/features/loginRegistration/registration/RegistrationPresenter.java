package sdei.merchant.xCash.features.loginRegistration.registration;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.addEmail.AddEmailActivity;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.utilsG.AppUtils;

/**
 * Validates username and email, stores them, and opens the phone or email step.
 */
public class RegistrationPresenter extends BasePresenter<RegistrationView> {
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    /**
     * usernameFilled depends only on username. The email callback recomputes that same value.
     */
    public ObservableField<Boolean> usernameFilled = new ObservableField<>();


    public RegistrationPresenter() {
        username.set("");
        email.set("");
        username.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                usernameFilled.set(getDisposable());
            }
        });
        email.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                usernameFilled.set(getDisposable());
            }
        });
    }

    private boolean getDisposable() {
        return !username.get().isEmpty();
    }


    public void onNextClick(View view) {
        // Both errors are cleared first, so only the failure found on this click stays visible.
        getView().showUsernameError(null);
        getView().showEmailError(null);
        // The username is checked only for invalid characters. An empty username passes this
        // check.
        if (AppUtils.hasInvalidChars(username.get())) {
            getView().showUsernameError(getView().getContext().getString(R.string.special_char_not_allowed));
            return;
        }
        if (email.get().isEmpty()) {
            // An empty string rather than null: the field is flagged and focus still moves in
            // RegistrationActivity.
            getView().showEmailError("");
            return;
        } else if (AppUtils.hasInvalidChars(email.get())) {
            getView().showEmailError(getView().getContext().getString(R.string.special_char_not_allowed));
            return;
        }
        // Checks stop at the first failure, so these values are saved only when both fields pass.
        getView().getDialogHelper().setFirstName(username.get());
        getView().getDialogHelper().setLastName(email.get());
        if (getView().isPhoneRegistration()) {
            AddPhoneNumberActivity.startAddPhoneNumber(getView().getContext());
        } else {
            AddEmailActivity.start(getView().getContext());
        }
    }
}
