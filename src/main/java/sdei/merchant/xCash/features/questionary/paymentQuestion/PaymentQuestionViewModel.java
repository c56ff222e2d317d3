/*
 * Holds the state of the payment options question in observable fields for data binding. Option
 * clicks flip the two flags. Next turns the flags into a comma list and posts it with
 * savePaymentOption. On success it stores each flag in the dialog helper as "1" or "0", then asks
 * the view to finish. On failure it only shows the server message.
 */
package sdei.merchant.xCash.features.questionary.paymentQuestion;

import android.view.View;

import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class PaymentQuestionViewModel extends BasePresenter<PaymentQuestionView> implements QuestionaryStepView {

    public ObservableField<Boolean> enabled = new ObservableField<>();
    public ObservableField<String> feeText = new ObservableField<>();
    public ObservableField<Integer> progress = new ObservableField<>();
    public ObservableField<Boolean> optionsVisible = new ObservableField<>();
    public ObservableField<Boolean> option1Checked = new ObservableField<>();
    public ObservableField<Boolean> option2Checked = new ObservableField<>();

    public PaymentQuestionViewModel() {
        super();
        enabled.set(true);
        progress.set(100);
        feeText.set("");
        optionsVisible.set(true);
        option1Checked.set(false);
        option2Checked.set(false);
    }

    /**
     * The option fields are read again inside onSuccess, so any toggles made while the request is
     * in flight decide what gets stored locally.
     */
    private void savePaymentOption2(String disposable) {
        getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class).savePaymentOption(disposable), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {

                getView().hideLoading();
                getView().getDialogHelper().setAcceptOnlinePayment(option1Checked.get() ? "1" : "0" );
                getView().getDialogHelper().setAcceptOnlineMerchant(option2Checked.get() ? "1": "0");
                getView().finishWithResult();
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    public void onClearClicked(View view){
    }

    // Comma-separated list of selected payment options; "0" is always included
    private String getDisposable(){
        String disposable = "0";
        // Example: option1 on and option2 off gives "0,1"; both on gives "0,1,2"; neither gives
        // "0".
        disposable += (option1Checked.get() ? ",1" : "");
        disposable += (option2Checked.get() ? ",2" : "");
        return disposable;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    @Override
    public void nextClicked(View view) {
        savePaymentOption2(getDisposable());
    }

    @Override
    public int getProgress() {
        // Always returns 100; the progress field set in the constructor is not read here.
        return 100;
    }

    public void onOption2Clicked(View view) {
        // get() is unboxed here, so the field must hold a non-null value. The constructor sets
        // both to false, but the setters accept any Boolean.
        option2Checked.set(!option2Checked.get());
    }

    public void onOption1Clicked(View view) {
        option1Checked.set(!option1Checked.get());
    }

    public void setOption2Checked(Boolean option2Checked) {
        this.option2Checked.set(option2Checked);
    }

    public void setOption1Checked(Boolean option1Checked) {
        this.option1Checked.set(option1Checked);
    }
}
