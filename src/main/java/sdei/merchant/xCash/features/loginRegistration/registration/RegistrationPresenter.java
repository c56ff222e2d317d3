/*
 * Holds the name fields bound from the registration layout and, on Next, validates them in order,
 * stores both names in the dialog helper, and opens the phone or email step chosen by the view.
 * Validation stops at the first failing field, so at most one error is set per click.
 */
package sdei.merchant.xCash.features.loginRegistration.registration;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.addEmail.AddEmailActivity;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.utilsG.AppUtils;

/**
 * Validates the first and last name, stores them, and opens the phone or email step.
 */
public class RegistrationPresenter extends BasePresenter<RegistrationView> {
    public ObservableField<String> firstName = new ObservableField<>();
    public ObservableField<String> lastName = new ObservableField<>();
    /**
     * firstNameFilled depends only on firstName. The lastName callback recomputes that same value.
     */
    public ObservableField<Boolean> firstNameFilled = new ObservableField<>();


    /**
     * Both names start as empty strings, which isFirstNameFilled and onNextClick rely on when
     * calling isEmpty; firstNameFilled itself stays null until either field changes.
     */
    public RegistrationPresenter() {
        firstName.set("");
        lastName.set("");
        firstName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                firstNameFilled.set(isFirstNameFilled());
            }
        });
        lastName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                firstNameFilled.set(isFirstNameFilled());
            }
        });
    }

    private boolean isFirstNameFilled() {
        return !firstName.get().isEmpty();
    }


    public void onNextClick(View view) {
        // Clears both errors first, so an error from an earlier click does not stay once that
        // field is fixed.
        getView().showFirstNameError(null);
        getView().showLastNameError(null);
        // The first name is checked only for invalid characters. An empty first name passes this
        // check.
        if (AppUtils.hasInvalidChars(firstName.get())) {
            getView().showFirstNameError(getView().getContext().getString(R.string.special_char_not_allowed));
            return;
        }
        if (lastName.get().isEmpty()) {
            getView().showLastNameError("");
            return;
        } else if (AppUtils.hasInvalidChars(lastName.get())) {
            getView().showLastNameError(getView().getContext().getString(R.string.special_char_not_allowed));
            return;
        }
        // Names are stored only after every check has passed; a failing click leaves the dialog
        // helper unchanged.
        getView().getDialogHelper().setFirstName(firstName.get());
        getView().getDialogHelper().setLastName(lastName.get());
        // RegistrationActivity reads the extra with a default of true, so a start without it goes
        // to the phone step.
        if (getView().isPhoneRegistration()) {
            AddPhoneNumberActivity.startAddPhoneNumber(getView().getContext());
        } else {
            AddEmailActivity.start(getView().getContext());
        }
    }
}
