/*
 * Screen callbacks the phone presenter needs beyond ListView2: the short-number error, its
 * clearing, and opening OTP verification.
 */
package sdei.merchant.xCash.features.loginRegistration.registration;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.OtpModel;

public interface AddPhoneNumberView extends ListView2<AddPhoneNumberPresenter> {

    void showShortPhoneError();
    void openPinVerification(OtpModel result);
    void clearPhoneError();

}
