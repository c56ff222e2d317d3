/*
 * Holds the amount the user enters and, on pay, sends the view's scanned payment data, that amount
 * and the pay type text to the QR code API. The presenter shows the loader first. On success it
 * refreshes merchant details, hides the loader, toasts the server message and closes the screen.
 * On failure it shows the message.
 */
package sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment;

import android.view.View;

import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class PaymentPresenter extends BasePresenter<PaymentView> implements PaymentActions {
    public ObservableField<String> amount = new ObservableField<>();

    public PaymentPresenter() {
        // Starts as an empty string, so get() returns "" rather than null until input arrives.
        amount.set("");
    }

    @Override
    public ObservableField<String> getAmount() {
        return amount;
    }

    @Override
    public void pay(View view) {

        getView().showLoading();

        subscribeApi(createApi(QrCodeAPI.class).consumerPresentQRCode(
                getView().getPaymentData(),
                getAmount().get(),
                getView().getDataGText()

        ), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                fetchMerchantDetails();
                getView().hideLoading();
                AppUtils.showToast(model.getMessage() ,getView().getContext() ,true);
                getView().closePage();
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

}
