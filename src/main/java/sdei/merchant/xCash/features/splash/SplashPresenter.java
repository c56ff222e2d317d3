/*
 * Decides where the app goes after the splash. If a token is stored it starts fetching merchant
 * details at once. In every case it posts itself to run after the view's delay. When it runs, it
 * applies stored settings and opens the next screen from the token, first-launch, password and
 * terms flags.
 */
package sdei.merchant.xCash.features.splash;

import android.os.Handler;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.intro.AppIntroActivity;
import sdei.merchant.xCash.features.loginRegistration.terms.TermsAndConditionsActivity;

public class SplashPresenter extends BasePresenter<SplashView> implements Runnable {

    public void getDisposable() {
        if(!getView().getDialogHelper().getApiToken().isEmpty()) {
            fetchMerchantDetails();
        }
        // A Handler made this way binds to the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(this, getView().getSplashDelay());
    }

    @Override
    public void run() {
        // The view may be detached by the time the delay ends; then nothing is routed.
        if (getView() == null) {
            return;
        }
        ApplicationClass.applySettings(getView().getDialogHelper());

        // Pick the next screen from the stored session state
        if (getView().getDialogHelper().getApiToken().isEmpty()) {
            // No token: on first launch the intro opens, otherwise the login screen.
            if (getView().getDialogHelper().isFirstLogin(getView().getContext()))
                AppIntroActivity.start(getView().getContext());
            else
                getView().openLogin();
        } else if (getView().getDialogHelper().isPasswordSet()) {
            // With a token and a password set, the main tabs open only if the terms are accepted,
            // otherwise the terms screen; a token without a password leads to set-new-password.
            if (getView().getDialogHelper().isTermsAgreed()) {
                getView().openMainTabs();
            } else {
                TermsAndConditionsActivity.startTerms(getView().getContext());
            }
        } else {
            getView().openSetNewPassword();
        }
    }

}
