/*
 * Drives code entry. The pin view listener enables Next, and nextClicked sends a six-digit code to
 * verifyotp. On success the code either opens the new-password screen in the forgot-password flow,
 * or signs up a user built from the DialogHelper's stored details and then shows
 * VerifyDoneActivity. Resend asks for a new code by phone or email and starts a nine-second
 * countdown that blocks further resends. The OtpModel is shared by all steps, and each replacement
 * keeps the forgot-password flag of the one before. bindPinView needs the view to be set already.
 */
package sdei.merchant.xCash.features.pinVerification;

import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.loginRegistration.registration.newPassword.SetNewPasswordActivity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.OtpModel;
import sdei.merchant.xCash.web.model.UserModel;
import sdei.merchant.xCash.widgets.PinviewG;

public class PinVerificationPresenter extends BasePresenter<PinVerificationView> {

    /**
     * Bound to the layout. Starts false, becomes true for a six-digit pin or any focus change of
     * the pin view, and becomes false for other lengths.
     */
    public ObservableField<Boolean> isButtonEnabled = new ObservableField<>();
    /**
     * Resend label: empty until bindPinView, then either the countdown or the "didn't get the
     * code" text.
     */
    public ObservableField<String> resendText = new ObservableField<>();
    public ObservableField<String> messageText = new ObservableField<>();
    /**
     * Non-null only while a countdown runs; onResendClicked uses it as the guard against repeated
     * resends.
     */
    private CountDownTimer resendTimer;
    private PinviewG pinView;
    private OtpModel otpModel;

    public PinVerificationPresenter(String pinVerifyMessage) {
        isButtonEnabled.set(false);
        resendText.set("");
        messageText.set(pinVerifyMessage);

    }

    private void verifyOtp(String otp) {
        subscribeApi(createApi(LoginSignupAPI.class).verifyotp(otp), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                // Reads the flag of the current model, which a resend may have replaced;
                // setOtpModel keeps the flag the same across replacements.
                if (PinVerificationPresenter.this.getOtpModel().isForgotPswd()) {
                    SetNewPasswordActivity.startSetNewPassword(PinVerificationPresenter.this.getView().getContext());
                } else {
                    signUp();

                }

            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }


    private void sendOtpEmail() {
        ApplicationClass.clearRetrofit();
        subscribeApi(createApi(LoginSignupAPI.class).sendOtpEmail(PinVerificationPresenter.this.getOtpModel().getEmail()), new ApiCallBack<BaseModel<OtpModel>>() {
            @Override
            public void onSuccess(BaseModel<OtpModel> model) {
                // Goes through setOtpModel rather than the field, so the forgot-password flag of
                // the old model carries over to the new one.
                PinVerificationPresenter.this.setOtpModel(model.getData());
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    private void sendOtpPhone() {
        ApplicationClass.clearRetrofit();
        subscribeApi(createApi(LoginSignupAPI.class).sendOtpPhone(PinVerificationPresenter.this.getOtpModel().getPhone_number()), new ApiCallBack<BaseModel<OtpModel>>() {
            @Override
            public void onSuccess(BaseModel<OtpModel> model) {
                PinVerificationPresenter.this.setOtpModel(model.getData());
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    private void signUp() {
        getView().showEmptyState();

        UserModel userModel = new UserModel();
        userModel.setFirstName(getView().getDialogHelper().getFirstName());
        userModel.setLastName(getView().getDialogHelper().getLastName());
        // A phone sign-up sends the country code and number, and an email sign-up sends only the
        // email, so the other contact fields stay unset.
        if (getView().isPhone()) {
            userModel.setPhoneCode(getView().getDialogHelper().getCountryCode());
            userModel.setPhoneNumber(getView().getDialogHelper().getPhoneNumber());
        } else {
            userModel.setEmail(getView().getDialogHelper().getEmail());
        }
        subscribeApi(createApi(LoginSignupAPI.class).signUp(userModel), new ApiCallBack<BaseModel<UserModel>>() {
            @Override
            public void onSuccess(BaseModel<UserModel> model) {
                // The returned user is saved before navigation. In the forgot-password flow it is
                // also marked as having a password, and only when a model is present.
                getView().getDialogHelper().saveUser(model.getData());
                if (PinVerificationPresenter.this.otpModel != null) {
                    if (PinVerificationPresenter.this.otpModel.isForgotPswd()) {
                        getView().getDialogHelper().setPasswordSet();
                    }
                }
                // Both message ids passed here make VerifyDoneActivity.run call
                // startLoginAndClearStack rather than the terms screen.
                VerifyDoneActivity.start(getView().getContext(), PinVerificationPresenter.this.getOtpModel().isForgotPswd() ? R.string.update_your_password : R.string.congratulations_n_your_account_is_created);


            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }


    public void onResendClicked(View view) {
        // A running countdown means a code was just requested, so the tap is ignored until
        // onFinish or onError2 clears the timer.
        if (resendTimer != null) return;
        if (getView().isPhone()) {
            sendOtpPhone();
        } else {
            sendOtpEmail();
        }

        // Runs 9000 ms with a tick about every second. Each tick gets the remaining milliseconds,
        // so with 4500 ms left, l / 1000 gives 4 in the label.
        resendTimer = new CountDownTimer(9 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                resendText.set(String.format(getView().getContext().getString(R.string.resend_code_in), l / 1000));
            }


            @Override
            public void onFinish() {
                resendText.set(getView().getContext().getString(R.string.didn_t_get_the_code));
                // Clearing the field lets the next tap on resend go through.
                resendTimer = null;
            }

        }.start();
    }

    public void setOtpModel(OtpModel otpModel) {
        // keep the forgot password flag of the previous model
        if (this.otpModel != null) {
            // Example: if the old model is in the forgot-password flow and the server returns a
            // model without that flag, the flag stays true, so a resend still ends on the
            // new-password screen.
            otpModel.setForgotPswd(this.otpModel.isForgotPswd());
        }
        this.otpModel = otpModel;
    }

    public void bindPinView(PinviewG pinView) {
        this.pinView = pinView;
        pinView.setPinViewEventListener(new PinviewG.PinEventListener() {
            @Override
            public void onPinChanged(String pin) {
                // Exactly six characters enables Next; five or seven disable it.
                if (pin.length() == 6) {
                    PinVerificationPresenter.this.isButtonEnabled.set(true);
                } else {
                    PinVerificationPresenter.this.isButtonEnabled.set(false);
                }
            }

            @Override
            public void onPinStateChanged(PinviewG pinview, boolean isFocused) {
                // A focus change enables the button whatever the length; nextClicked checks the
                // length again and disables the button for anything but six characters.
                PinVerificationPresenter.this.isButtonEnabled.set(true);
            }
        });
        // Reads the string through the view's context, so setView must have run before this call.
        resendText.set(getView().getContext().getString(R.string.didn_t_get_the_code));
    }

    public OtpModel getOtpModel() {
        return otpModel;
    }

    public void nextClicked(View view) {
        // Only a six-character value is sent for verification; any other length just disables the
        // button again.
        if (pinView.getValue().length() == 6) {
            verifyOtp(pinView.getValue());
        } else {
            isButtonEnabled.set(false);
        }

    }

    @Override
    public void onError2() {
        // The countdown is cancelled and cleared so resend is available again at once; the base
        // handling runs afterwards.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onError2();
    }
}
