package sdei.merchant.xCash.features.loginRegistration.registration;

import android.content.Context;
import android.content.Intent;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.RegistrationBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;

/**
 * First registration step: it collects the first and last name, then moves on to the phone or
 * email step.
 */
public class RegistrationActivity extends DataBindingActivity<RegistrationBinding, RegistrationPresenter> implements RegistrationView {

    // The "data" extra decides whether registration continues with a phone number or an email.
    public static void startRegistrationPhoneFirst(Context context) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra("data", true);
        context.startActivity(intent);
    }

    public static void startRegistrationEmailFirst(Context context) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra("data", false);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setRegistration(getPresenter());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isPhoneRegistration() {
        // This defaults to true, so a start without the extra behaves like
        // startRegistrationPhoneFirst.
        return getIntent().getBooleanExtra("data",true);
    }

    @Override
    public void showFirstNameError(String errorMessage) {
        // First-name errors go on firstNameLayout, and last-name errors go on lastNameLayout below.
        getBinding().firstNameLayout.setError(errorMessage);
    }

    @Override
    public void showLastNameError(String errorMessage) {
        getBinding().lastNameLayout.setError(errorMessage);
        // Any non-null message moves focus to lastNameInput, including the empty string the
        // presenter passes for a blank last name. Null only clears the error.
        if(errorMessage!=null)
            getBinding().lastNameInput.requestFocus();
    }

    @Override
    protected void initInjection() {
        setPresenter(new RegistrationPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registeration;
    }
}
