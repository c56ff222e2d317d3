package sdei.merchant.xCash.features.loginRegistration.registration;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface RegistrationView extends ListView2<RegistrationPresenter> {

    /**
     * True for phone-first starts. This picks the next screen after the first and last name step.
     */
    boolean isPhoneRegistration();

    void showFirstNameError(String errorMessage);

    void showLastNameError(String errorMessage);
}
