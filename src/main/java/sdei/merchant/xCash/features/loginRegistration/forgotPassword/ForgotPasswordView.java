/*
 * Screen callbacks for forgot password: the base view contract plus delivery of the server's OTP
 * response.
 */
package sdei.merchant.xCash.features.loginRegistration.forgotPassword;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.OtpModel;

public interface ForgotPasswordView extends ListView2<ForgotPasswordViewModel> {
    void onOtpSent(BaseModel<OtpModel> response);
}
