/*
 * Validates a typed phone number and, when it passes, runs two server calls in sequence: a check
 * of the number, then an OTP request. phoneNumber is bound from the layout, and every change to it
 * recomputes buttonEnabled. The OTP reply reaches the view through openPinVerification after the
 * number is stored in the dialog helper.
 */
package sdei.merchant.xCash.features.loginRegistration.registration;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.OtpModel;

public class AddPhoneNumberPresenter extends BasePresenter<AddPhoneNumberView> {
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<Boolean> buttonEnabled = new ObservableField<>();

    /**
     * Both fields are set before the callback is added, so the first set does not fire it and
     * buttonEnabled starts as false.
     */
    public AddPhoneNumberPresenter() {
        phoneNumber.set("");
        buttonEnabled.set(false);
        phoneNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                buttonEnabled.set(hasPhoneNumber());
            }
        });
    }

    // Checks the phone number with the server first, then requests the OTP for it.
    private void sendOtp(String phone) {
        ApplicationClass.clearRetrofit();
        subscribeApi(createApi(LoginSignupAPI.class).checkIfExistPhone(phone), new ApiCallBack<BaseModel<OtpModel>>() {
            @Override
            public void onSuccess(BaseModel<OtpModel> result) {
                getView().showEmptyState();
                // The OTP request is nested in the check's success callback, so it is sent only
                // after the check succeeds; a failed check shows its message and stops the flow.
                subscribeApi(createApi(LoginSignupAPI.class).sendOtpPhone(phone), new ApiCallBack<BaseModel<OtpModel>>() {
                    @Override
                    public void onSuccess(BaseModel<OtpModel> result) {
                        getView().getDialogHelper().setPhoneNumber(phoneNumber.get());
                        getView().openPinVerification(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().showMessage(message);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    private boolean hasPhoneNumber() {
        return !phoneNumber.get().isEmpty();
    }


    /**
     * Only length is checked: an empty field shows a message, 1 to 9 characters show the field
     * error, and 10 or more pass. For example, "98765" has length 5 and gets showShortPhoneError,
     * while "9876543210" clears the error and sends the OTP.
     */
    public void onContinueClick(View view) {

        if (!hasPhoneNumber()) {
            getView().showMessage(getView().getContext().getString(R.string.enter_mobile_number));
        } else if (phoneNumber.get().length() < 10) {
            getView().showShortPhoneError();
        } else {
            getView().clearPhoneError();
            getView().showEmptyState();
            sendOtp(phoneNumber.get());
        }


    }


}
