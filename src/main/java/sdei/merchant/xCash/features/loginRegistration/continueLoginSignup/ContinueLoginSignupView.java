/*
 * Screen callbacks the sign-up choice view model needs, plus opening an HTML page.
 */
package sdei.merchant.xCash.features.loginRegistration.continueLoginSignup;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface ContinueLoginSignupView extends ListView2<ContinueLoginSignupViewModel> {
    void showHtml(String termsOfUse);
}
