/*
 * Login screen contract: base view plus delivery of the logged-in user and display of an input
 * error.
 */
package sdei.merchant.xCash.features.loginRegistration.login;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.UserModel;

public interface LoginView extends ListView2<LoginModel> {
    void onLoginSuccess(UserModel response);

    void showError(String string);
}
