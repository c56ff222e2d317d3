/*
 * Login screen bound to LoginModel. It sets itself as click listener on the binding's linearLayout
 * and opens the forgot-password screen for clicks from the layoutForgetPassword id. After a
 * successful login it stores the user through the dialog helper, empties the form and starts
 * MainTabsActivity.
 */
package sdei.merchant.xCash.features.loginRegistration.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.LoginBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.loginRegistration.forgotPassword.ForgotPasswordActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.web.model.UserModel;

public class LoginActivity extends DataBindingActivity<LoginBinding, LoginModel> implements LoginView, View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInjection() {
        setPresenter(new LoginModel());
        getPresenter().setView(this);
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
        getBinding().linearLayout.setOnClickListener(this);
    }

    @Override
    public void onLoginSuccess(UserModel user) {
        // saveUser and setPasswordSet run before save(), and the form is cleared before the main
        // tabs open.
        getDialogHelper().saveUser(user);
        getPresenter().clear();
        getDialogHelper().setPasswordSet();
        getDialogHelper().save();
        MainTabsActivity.start(getContext());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks from other view ids are ignored.
        switch (v.getId()) {
            case R.id.layoutForgetPassword:
                ForgotPasswordActivity.start(getContext());
                break;
        }
    }

    @Override
    public void showError(String string) {
        // Shows the message as the input layout's error. LoginModel.onLoginClick passes null here
        // before each attempt.
        getBinding().inputLayout.setError(string);
    }

}
