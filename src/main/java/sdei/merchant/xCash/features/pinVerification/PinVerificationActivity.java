/*
 * Screen where the user enters a six-digit code sent by SMS or by email. The start method chosen
 * sets the "isPhone" extra, which initInjection reads to pick the presenter's heading. It also
 * puts the OtpModel in "data", which showLoading reads and hands to the presenter. For phone, the
 * SMS Retriever from Play services is started, and a matching SMS fills the pin view, which the
 * presenter watches to enable Next. The screen shows the destination: the phone number, grouped
 * when it has ten digits, or the email address.
 */
package sdei.merchant.xCash.features.pinVerification;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.PinViewBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.utilsG.SmsReceiver;
import sdei.merchant.xCash.web.model.OtpModel;
import sdei.merchant.xCash.widgets.PinviewG;

public class PinVerificationActivity extends DataBindingActivity<PinViewBinding, PinVerificationPresenter> implements PinVerificationView {
    /**
     * Read from the intent in initInjection, so it already holds its value when showLoading checks
     * it.
     */
    private boolean isPhone;
    private OtpModel otpModel;

    /**
     * The two start methods differ only in the "isPhone" flag; both pass the model as a
     * Serializable extra.
     */
    public static void startForEmail(Context context, OtpModel otpModel) {
        Intent intent = new Intent(context, PinVerificationActivity.class);
        intent.putExtra("isPhone", false);
        intent.putExtra("data", otpModel);
        context.startActivity(intent);
    }


    public static void startForPhone(Context context, OtpModel otpModel) {
        Intent intent = new Intent(context, PinVerificationActivity.class);
        intent.putExtra("isPhone", true);
        intent.putExtra("data", otpModel);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (isPhone) {
            // The retriever is started before the rest of the setup, and its SMS listener is
            // installed only after the task succeeds.
            startSmsRetriever();
        }
        setupToolbar("");
        otpModel = (OtpModel) getIntent().getSerializableExtra("data");
        getBinding().setViewModel(getPresenter());
        getBinding().pinView.setInputType(PinviewG.InputType.NUMBER);
        getBinding().pinView.performClick();
        // Needs the presenter's view already set in initInjection, because bindPinView reads the
        // context from the view to set the resend text.
        getPresenter().bindPinView(getBinding().pinView);
        if (isPhone) {
            String phoneNumber = otpModel.getPhone_number();
            String formattedPhone;
            // 10-digit numbers are shown as "XXX XXX XXXX"
            if (phoneNumber.length()==10)
                formattedPhone = phoneNumber.substring(0,3)+" "+phoneNumber.substring(3,6)+" "+phoneNumber.substring(6,phoneNumber.length() );
            else formattedPhone=phoneNumber;
            getBinding().setPin(formattedPhone);
        } else {
            getBinding().setPin(otpModel.getEmail());
        }
        // On the first call the presenter holds no model, so the forgot-password flag from the
        // intent is kept as is.
        getPresenter().setOtpModel(otpModel);

    }



    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isPhone() {
        return isPhone;
    }

    @Override
    public void onDestroy() {
        // Clearing the static SmsReceiver listener stops a later SMS from reaching the pin view of
        // this destroyed activity.
        SmsReceiver.setListener(null);
        super.onDestroy();
    }

    private void startSmsRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(getContext());

        Task<Void> task = client.startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                SmsReceiver.setListener(new SmsReceiver.SmsListener() {
                    @Override
                    public void onSmsReceived(String otp) {
                        // Strings shorter than six characters are ignored: "12345" is dropped,
                        // while "123456" goes whole to the pin view.
                        if (otp.length() >= 6) {
                            getBinding().pinView.setValue(otp);
                        }
                    }

                    @Override
                    public void onTimeout() {

                    }
                });

            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });

    }


    @Override
    protected void initInjection() {
        isPhone = getIntent().getBooleanExtra("isPhone", false);
        // The heading is chosen from the flag read just above, before the presenter exists.
        setPresenter(new PinVerificationPresenter(isPhone ? getString(R.string.verify_phone_number) : getString(R.string.verify_email)));
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin_verification;
    }
}
