/*
 * Backs the withdraw screen: it holds the bound amount, fee message, info text and button state,
 * loads withdraw info, bank details and the pull-up page, and submits a withdrawal. getDisposable
 * is the entry point the fragment calls, and it starts the withdraw-info and bank-details requests
 * together. onWithdrawClick checks the amount before submitWithdraw sends it. On success the
 * presenter reloads merchant details and withdraw info, clears the amount and posts an
 * UpdateViaNotificationBus event on the default EventBus.
 */
package sdei.merchant.xCash.features.home.withdraw;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.UpdateViaNotificationBus;
import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsModel;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.OtherAPI;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public class WithdrawPresenter extends BasePresenter<WithdrawView> implements WithdrawContract {

    private ObservableField<String> amount = new ObservableField<>();
    private ObservableField<String> feeMessage = new ObservableField<>();
    private ObservableField<String> infoText = new ObservableField<>();
    private ObservableField<Boolean> buttonEnabled = new ObservableField<>();

    /**
     * Holds the withdraw fee after AppUtils.formatDecimal; it is written back into the bank
     * details before they are shown.
     */
    private String maskedAccountNumber;

    /**
     * The fields start as empty texts and false, so the button starts disabled and the first
     * amount read is an empty string.
     */
    public WithdrawPresenter() {
        amount.set("");
        feeMessage.set("");
        infoText.set("");
        buttonEnabled.set(false);
        // the withdraw button is enabled only while an amount is entered
        amount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                getButtonEnabled().set(!amount.get().isEmpty());
            }
        });
    }

    /**
     * Sends the amount text exactly as entered, with loading shown first. On success loading is
     * hidden and the server message is shown; the withdraw-info reload, the amount reset and the
     * event post wait until the dialog's callback. Failures appear as the amount field's error.
     */
    private void submitWithdraw() {
        getView().showEmptyState();
        subscribeApi(createApi(QrCodeAPI.class).withdraw(amount.get()), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                fetchMerchantDetails();
                getView().hideLoading();
                DialogHelper.getInstance().showMessageDialog(getView().getContext(), model.getMessage(), new ResultCallback<String>() {
                    @Override
                    public void onResult(String string) {
                        loadWithdrawInfo(true);
                        // Clearing the amount also disables the button through the callback set in
                        // the constructor.
                        amount.set("");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateViaNotificationBus());
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                getView().showAmountError(msg);
            }
        });
    }

    @Override
    public ObservableField<Boolean> getButtonEnabled() {
        return buttonEnabled;
    }

    @Override
    public ObservableField<String> getFeeMessage() {
        return feeMessage;
    }

    @Override
    public ObservableField<String> getInfoText() {
        return infoText;
    }

    /**
     * Clears any earlier error, then rejects an empty, non-numeric or non-positive amount with the
     * same message. For example, "0" and "-5" fail the <= 0 check, "abc" throws
     * NumberFormatException, and "12.5" is submitted.
     */
    @Override
    public void onWithdrawClick(View view) {
        getView().showAmountError(null);
        if (amount.get().isEmpty()) {
            getView().showAmountError(getView().getContext().getString(R.string.please_enter_valid_amount));
            return;
        }
        try {
            if (Float.parseFloat(amount.get()) <= 0) {
                getView().showAmountError(getView().getContext().getString(R.string.please_enter_valid_amount));
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            getView().showAmountError(getView().getContext().getString(R.string.please_enter_valid_amount));
            return;
        }
        submitWithdraw();
    }

    /**
     * Shows loading, starts loadWithdrawInfo without its own loading step, and fetches bank
     * details. Both requests run at the same time, and each one calls hideLoading when it
     * succeeds.
     */
    public void getDisposable() {
        getView().showEmptyState();
        loadWithdrawInfo(false);
        subscribeApi(createApi(QuestionaryAPI.class).getBankDetails(), new ApiCallBack<BaseModel<BankDetailsModel>>() {
            @Override
            public void onSuccess(BaseModel<BankDetailsModel> model) {
                if (getView() == null)
                    return;
                // An empty bank id is treated as no bank details, which hides the screen through
                // showBankDetails(null).
                if (!model.getData().getBankId().isEmpty()) {
                    maskedAccountNumber = AppUtils.formatDecimal(model.getData().getWithdrawFee());
                    model.getData().setWithdrawFee(maskedAccountNumber);
                    getView().showBankDetails(model.getData());
                } else {
                    getView().showBankDetails(null);
                }
                getView().hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                getView().showBankDetails(null);
            }
        });
    }

    /**
     * When b is true, loading is shown first; this is used for the reload after a withdrawal,
     * while the first load relies on getDisposable's loading call. Failures are ignored, so the
     * earlier info stays on screen.
     */
    public void loadWithdrawInfo(boolean b) {
        if (b)
            getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class).withdrawShowAmount(), new ApiCallBack<BaseModel<WithdrawInfoModel>>() {
            @Override
            public void onSuccess(BaseModel<WithdrawInfoModel> model) {
                if (getView() != null) {
                    getView().showWithdrawInfo(model.getData());
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * On failure the initial title and subtitle stay in place.
     */
    public void fetchContactInfo() {
        subscribeApi(createApi(OtherAPI.class).withdrawPullUp(), new ApiCallBack<BaseModel<HtmlPagesModel>>() {
            @Override
            public void onSuccess(BaseModel<HtmlPagesModel> model) {
                getView().showPullUpPage(model.getData());
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public ObservableField<String> getAmount() {
        return amount;
    }
}
