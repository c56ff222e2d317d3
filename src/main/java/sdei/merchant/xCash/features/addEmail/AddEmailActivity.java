/*
 * Screen that hosts the add-email form. start launches it, and initInjection creates an
 * AddEmailViewModel and points it back at this activity. showLoading then clears the toolbar title
 * and binds that view model to the layout, and showOtp hands the OTP result to
 * PinVerificationActivity for the email flow.
 */
package sdei.merchant.xCash.features.addEmail;

import android.content.Context;
import android.content.Intent;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.AddEmailBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.pinVerification.PinVerificationActivity;
import sdei.merchant.xCash.web.model.OtpModel;

public class AddEmailActivity extends DataBindingActivity<AddEmailBinding, AddEmailViewModel> implements AddEmailView {
    public static void start(Context context) {
        Intent intent = new Intent(context, AddEmailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        // Binding the presenter lets the layout's email field and continue click reach
        // AddEmailViewModel.
        getBinding().setViewModel(getPresenter());
    }

    @Override
    public void showOtp(OtpModel data) {
        PinVerificationActivity.startForEmail(getContext(), data);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initInjection() {
        setPresenter(new AddEmailViewModel());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_email;
    }
}
