/*
 * Holds the last deposit screen's form state and sends the payment request. A change callback on
 * amount keeps submitEnabled in step. onSubmitClick picks one of six QrCodeAPI calls from the
 * view's DepositBankModel: first direct pay or web pay, then invoice, ad purchase or plain
 * deposit. Direct pay needs a selected account, which getDisposable preselects through the view's
 * onAccountSelected. Web-pay successes open the returned string in ShowWebPageActivity. Direct-pay
 * successes either return to the main tabs or post AdPurchaseBus and close the screen. Every
 * request goes through subscribeApi.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositLast;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.AccountListModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.ShowAddDepositCardActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.promotionAds.ads.addEditAds.AdPurchaseBus;
import sdei.merchant.xCash.features.showWebPage.ShowWebPageActivity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class DepositLastPresenter extends BasePresenter<DepositLastView> {


    /**
     * Starts false and is recomputed only by the amount callback below.
     */
    public ObservableField<Boolean> submitEnabled = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<String> note = new ObservableField<>();


    /**
     * amount starts as "" so isAmountEntered and onSubmitClick can call isEmpty on it before the
     * user types anything.
     */
    public DepositLastPresenter(Context context) {
        submitEnabled.set(false);
        amount.set("");
        note.set("");

        // Fires whenever amount is set, whether from the layout or from
        // DepositActivity.showLoading, and re-derives submitEnabled.
        amount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable observable, int i) {
                submitEnabled.set(isAmountEntered());
            }
        });

    }


    /**
     * True for any non-empty text, including "0" or ",", because no numeric check is made.
     */
    private boolean isAmountEntered() {
        return !amount.get().isEmpty();
    }

    // Amount without thousands separators
    private String fetchContactInfo() {
        // For example, "1,250,000" becomes "1250000". Other characters, such as a decimal point,
        // are kept.
        return amount.get().replaceAll(",", "");
    }


    public void onSubmitClick(View view) {
        // Empty text sends no request; this is the same test isAmountEntered uses for
        // submitEnabled.
        if (amount.get().isEmpty()) return;
        io.reactivex.Observable<BaseModel<Object>> observable;
        ApiCallBack<BaseModel<Object>> callback;

        // The branch order is direct pay first, then invoice before ad purchase, so a model
        // flagged as both takes the invoice path.
        if (getView().getDepositBank().isDirectPay()) {
            if (getView().getSelectedAccount() == null) {
                // With no account chosen, this opens the add-card screen instead of paying, and
                // returns before showEmptyState runs.
                ShowAddDepositCardActivity.start(getView().getContext());
                return;
            }

            // Called once per submission before the request. Success callbacks call hideLoading;
            // failure callbacks only show the message.
            getView().showEmptyState();
            if (getView().getDepositBank().isInvoicePayment()) {
                QrCodeAPI api = createApi(QrCodeAPI.class);
                observable = api.invoiceDirectPay(fetchContactInfo(), getView().getDepositBank().getPointRedeemed(), getView().getDepositBank().getDepositFee(), getView().getSelectedAccount().id, getView().getDepositBank().getInVoiceIds());
                callback = new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> object) {
                        getView().hideLoading();
                        fetchMerchantDetails();
                        getView().getDialogHelper().setRefreshFlag("1");
                        MainTabsActivity.start(getView().getContext());
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().showMessage(errorMessage);
                    }
                };
            } else if (getView().getDepositBank().isAdPurchase()) {
                QrCodeAPI api = createApi(QrCodeAPI.class);
                observable = api.adsDirectPay(fetchContactInfo(), getView().getDepositBank().getDepositFee(), getView().getSelectedAccount().id, getView().getDepositBank().getTransactionId(), getView().getDepositBank().getAdId());
                callback = new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> object) {
                        getView().hideLoading();

                        // DepositMethodSelectionActivity finishes on this event, so both screens
                        // close after an ad purchase. The cast below holds because
                        // DepositActivity.getContext returns the activity itself.
                        EventBus.getDefault().post(new AdPurchaseBus(getView().getDepositBank()));
                        ((Activity) getView().getContext()).finish();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().showMessage(errorMessage);
                    }
                };
            } else {
                QrCodeAPI api = createApi(QrCodeAPI.class);
                // getView().getBankCode() returns the same value as
                // getDepositBank().getDepositFee().
                observable = api.directPay(fetchContactInfo(), getView().getBankCode(), getView().getSelectedAccount()
                        .id);
                callback = new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> object) {
                        getView().hideLoading();
                        fetchMerchantDetails();
                        getView().getDialogHelper().setRefreshFlag("1");
                        MainTabsActivity.start(getView().getContext());
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().showMessage(errorMessage);
                    }
                };
            }
        } else {
            // Web pay needs no account, so this branch goes straight to showEmptyState and the
            // request.
            getView().showEmptyState();
            if (getView().getDepositBank().isInvoicePayment()) {
                QrCodeAPI api = createApi(QrCodeAPI.class);
                observable = api.invoiceWebPay(fetchContactInfo(), getView().getDepositBank().getPointRedeemed(), getView().getDepositBank().getDepositFee(), getView().getDepositBank().getInVoiceIds());
                callback = new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> object) {
                        getView().hideLoading();
                        // The response data must be a String; it is opened with the pay-in title.
                        ShowWebPageActivity.startWithTitle(getView().getContext(), (String) object.getData(), getView().getContext().getString(R.string.pay_in));
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().showMessage(errorMessage);
                    }
                };
            } else if (getView().getDepositBank().isAdPurchase()) {
                QrCodeAPI api = createApi(QrCodeAPI.class);
                observable = api.adsWebPay(fetchContactInfo(), getView().getDepositBank().getDepositFee(), getView().getDepositBank().getTransactionId(), getView().getDepositBank().getAdId());
                callback = new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> object) {
                        getView().hideLoading();
                        ShowWebPageActivity.startWithTitle(getView().getContext(), (String) object.getData(), getView().getContext().getString(R.string.purchase_ads));
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().showMessage(errorMessage);
                    }
                };
            } else {
                QrCodeAPI api = createApi(QrCodeAPI.class);
                observable = api.webPay(fetchContactInfo(), getView().getBankCode());
                callback = new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> object) {
                        getView().hideLoading();
                        // A plain deposit opens the page without a custom title, unlike the
                        // invoice and ad branches.
                        ShowWebPageActivity.start(getView().getContext(), (String) object.getData());
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().showMessage(errorMessage);
                    }
                };
            }
        }
        // Exactly one observable and callback pair reaches this point; after the empty-amount
        // check, the only early exit is the no-account return.
        subscribeApi(observable, callback);
    }

    public void onAddCardClick(View view) {
        // Opens the same add-card screen that onSubmitClick opens when direct pay has no account.
        ShowAddDepositCardActivity.start(getView().getContext());
    }

    /**
     * Loads the deposit accounts and selects the default one. On failure only a message is shown,
     * so no account is selected and noAccountSelected stays true.
     */
    public void getDisposable() {
        getView().showEmptyState();
        ApiCallBack<BaseModel<List<AccountListModel>>> listApiCallBack = new ApiCallBack<BaseModel<List<AccountListModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<AccountListModel>> object) {
                getView().hideLoading();

                // break stops at the first default account, so if two are marked, the earlier one
                // in the list wins.
                for (AccountListModel model : object.getData()) {
                    if (model.isDefaultBank()) {
                        getView().onAccountSelected(model);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                getView().showMessage(errorMessage);
            }
        };
        QrCodeAPI api = createApi(QrCodeAPI.class);
        subscribeApi(api.listOfDepositBanks(), listApiCallBack);

    }
}
