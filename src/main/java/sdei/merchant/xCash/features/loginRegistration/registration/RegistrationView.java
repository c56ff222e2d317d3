package sdei.merchant.xCash.features.loginRegistration.registration;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface RegistrationView extends ListView2<RegistrationPresenter> {

    /**
     * True for phone-first starts. This picks the next screen after the username and email step.
     */
    boolean isPhoneRegistration();

    void showUsernameError(String errorMessage);

    void showEmailError(String errorMessage);
}
