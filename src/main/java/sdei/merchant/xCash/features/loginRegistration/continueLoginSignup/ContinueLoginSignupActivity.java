/*
 * Landing screen for choosing how to sign up, bound to ContinueLoginSignupViewModel through
 * DataBindingActivity. initInjection creates the view model and gives it this activity as its
 * view. showLoading sets up the toolbar, binds the view model, calls clearSession on the dialog
 * helper and turns the agreement sentence into terms and privacy links. Taps on those links come
 * back through showHtml to ShowHtmlActivity, and the toolbar's login item opens LoginActivity.
 */
package sdei.merchant.xCash.features.loginRegistration.continueLoginSignup;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.ContinueLoginSignupBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.loginRegistration.login.LoginActivity;
import sdei.merchant.xCash.features.more.showHtml.ShowHtmlActivity;

public class ContinueLoginSignupActivity extends DataBindingActivity<ContinueLoginSignupBinding, ContinueLoginSignupViewModel> implements ContinueLoginSignupView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContinueLoginSignupActivity.class));
    }

    @Override
    protected void initInjection() {
        setPresenter(new ContinueLoginSignupViewModel());
        getPresenter().setView(this);
    }

    @Override
    public void showLoading() {
        applyStatusBarColor();
        getBinding().setViewModel(getPresenter());
        getDialogHelper().clearSession();
        // The three strings are the terms phrase, the privacy phrase and the full sentence, which
        // must contain both phrases.
        getPresenter().linkTermsAndPrivacy(getString(R.string.terms_service_signin_screen), getString(R.string.privacy_policy_signin_screen), getString(R.string.by_tapping_on_sign_up_with_email_and_phone_number_i_agree_to_digital_life_s_term_s_of_service_and_privacy_policy), getBinding().continueText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_continue_login_signup;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showHtml(String title) {
        // The title is the key the view model passes, "terms" or "privacy".
        ShowHtmlActivity.start(getContext(), title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.login:
                LoginActivity.start(getContext());
                return true;
        }
        // Items other than login fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Installs the layout's toolbar as the action bar with an empty title. setSupportActionBar
     * must run first so that getSupportActionBar does not return null.
     */
    public void applyStatusBarColor() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
    }

}
