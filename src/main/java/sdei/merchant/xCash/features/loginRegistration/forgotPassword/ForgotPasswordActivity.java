/*
 * Forgot-password screen that binds ForgotPasswordViewModel and reacts when the server returns an
 * OTP record. onOtpSent copies the returned merchant id and API token into the dialog helper and
 * the ApplicationClass statics, then calls clearRetrofit. It then marks the record as a
 * forgot-password flow and opens PIN verification by e-mail or by phone.
 */
package sdei.merchant.xCash.features.loginRegistration.forgotPassword;

import android.content.Context;
import android.content.Intent;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.binding.ForgotPasswordBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.pinVerification.PinVerificationActivity;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.OtpModel;

public class ForgotPasswordActivity extends DataBindingActivity<ForgotPasswordBinding, ForgotPasswordViewModel> implements ForgotPasswordView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void showLoading() {
        // The toolbar gets an empty title. The binding is set next so the layout can reach the
        // view model's fields and its submit handler.
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
    }

    @Override
    public void onOtpSent(BaseModel<OtpModel> response) {
        getDialogHelper().setId(response.getData().getId());
        getDialogHelper().setApiToken(response.getData().getApi_token());
        ApplicationClass.setMerchantId(response.getData().getId());
        ApplicationClass.setAccessToken(response.getData().getApi_token());
        ApplicationClass.clearRetrofit();
        response.getData().setForgotPswd(true);
        // A non-null, non-empty e-mail selects e-mail verification. Otherwise the phone path runs,
        // and only that path calls save() on the dialog helper first.
        if (response.getData().getEmail() != null && !response.getData().getEmail().isEmpty()) {
            PinVerificationActivity.startForEmail(getContext(), response.getData());
        } else {
            getDialogHelper().save();
            PinVerificationActivity.startForPhone(getContext(), response.getData());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initInjection() {
        setPresenter(new ForgotPasswordViewModel());
        getPresenter().setView(this);
    }
}
