/*
 * View callback for showing or, with null, clearing the password error.
 */
package sdei.merchant.xCash.features.loginRegistration.registration.newPassword;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface SetNewPasswordView extends ListView2<SetNewPasswordPresenter> {
    void showPasswordError(String err_msg);
}
