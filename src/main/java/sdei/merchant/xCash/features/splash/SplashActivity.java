/*
 * Hosts the splash screen and carries out whichever navigation its presenter picks once the delay
 * has passed. Setting up the presenter also starts it: initInjection attaches this view and then
 * calls getDisposable. That call may start fetching merchant details and always schedules the
 * routing.
 */
package sdei.merchant.xCash.features.splash;

import android.content.Context;
import android.content.Intent;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.PresenterActivity;
import sdei.merchant.xCash.features.loginRegistration.continueLoginSignup.ContinueLoginSignupActivity;
import sdei.merchant.xCash.features.loginRegistration.registration.newPassword.SetNewPasswordActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.utilsG.AppUtils;

public class SplashActivity extends PresenterActivity<SplashPresenter> implements SplashView {

    public static Intent newIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
        AppUtils.closeActivity(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInjection() {
        setPresenter(new SplashPresenter());
        getPresenter().setView(this);
        // Must come after setView, because getDisposable reads the token and the delay through the
        // view.
        getPresenter().getDisposable();
    }

    /**
     * Nothing extra to show while waiting; the layout itself is the splash.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void openSetNewPassword() {
        SetNewPasswordActivity.startLoginAndClearStack(getContext());
    }

    @Override
    public long getSplashDelay() {
        // Milliseconds the presenter waits before routing.
        return 1600;
    }

    @Override
    public void openMainTabs() {
        MainTabsActivity.start(getContext());
    }

    @Override
    public void openLogin() {
        ContinueLoginSignupActivity.start(getContext());
    }

    @Override
    public Context getContext() {
        return this;
    }
}
