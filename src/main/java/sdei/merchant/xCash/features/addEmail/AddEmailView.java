/*
 * Callbacks the add-email view model uses, adding the step that opens OTP verification.
 */
package sdei.merchant.xCash.features.addEmail;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.OtpModel;

public interface AddEmailView extends ListView2<AddEmailViewModel> {
    void showOtp(OtpModel data);
}
