/*
 * Hosts the phone-number registration step: it binds AddPhoneNumberPresenter to the layout, shows
 * the presenter's validation results on one input field, and hands a server OTP reply to
 * PinVerificationActivity. The presenter is created and given this view in initInjection, and
 * showLoading binds it to the layout.
 */
package sdei.merchant.xCash.features.loginRegistration.registration;

import android.content.Context;
import android.content.Intent;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.RegistrationBinding3;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.pinVerification.PinVerificationActivity;
import sdei.merchant.xCash.web.model.OtpModel;

public class AddPhoneNumberActivity extends DataBindingActivity<RegistrationBinding3, AddPhoneNumberPresenter> implements AddPhoneNumberView {

    /**
     * Starts the screen with no extras, so the presenter begins with an empty number.
     */
    public static void startAddPhoneNumber(Context context) {
        Intent intent = new Intent(context, AddPhoneNumberActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showShortPhoneError() {
        // Phone errors go on inputLayout. clearPhoneError resets the same field by passing null.
        getBinding().inputLayout.setError(getString(R.string.enter_mobile_number));
    }

    @Override
    public void showLoading() {
        // Sets an empty toolbar title, then binds the presenter as the layout's viewModel so the
        // layout can read and write phoneNumber and buttonEnabled.
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
    }

    @Override
    public void openPinVerification(OtpModel data) {
        // Passes the OTP reply on unchanged, after the presenter has stored the number in the
        // dialog helper.
        PinVerificationActivity.startForPhone(getContext(), data);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void clearPhoneError() {
        getBinding().inputLayout.setError(null);
    }

    @Override
    protected void initInjection() {
        setPresenter(new AddPhoneNumberPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_phone_number;
    }
}
