/*
 * Drives the present-QR screen, which shows the shop's own QR code and creates an amount-based
 * payment QR. Its ObservableFields are bound to the layout, so setting a field updates the screen.
 * getDisposable loads the shop QR code, logo and default shop. onToggleClick switches between
 * entering an amount and showing a generated QR, and generateQr makes the request. onTypeSelected
 * changes the payment type, and its alipay and wechat cases also reset the amount and QR result.
 */
package sdei.merchant.xCash.features.home.present;

import android.view.View;

import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class PaymentPresenter extends BasePresenter<PaymentView> implements PaymentViewModel {
    /**
     * Layout-bound state; each field starts with a value, so a get() never returns null before the
     * server answers.
     */
    public ObservableField<String> shopName, shopId, amount, qrResult;
    /**
     * Last QR code text from the server, kept after it is passed to showQrCode.
     */
    private String qrCode;
    public ObservableField<Integer> paymentType;
    /**
     * True means the amount can be entered; false means a generated QR is showing or is being
     * requested.
     */
    public ObservableField<Boolean> toggleActive;

    public PaymentPresenter() {
        shopName = new ObservableField<>();
        shopId = new ObservableField<>();
        paymentType = new ObservableField<>();
        qrResult = new ObservableField<>();
        amount = new ObservableField<>();
        toggleActive = new ObservableField<>();
        shopName.set("");
        shopId.set("");
        amount.set("");
        qrResult.set("");
        toggleActive.set(true);
        // New screens start with the xcash customer type, value 3.
        paymentType.set(QRCodeType.XCASH_CUSTOMER);
    }

    @Override
    public ObservableField<Integer> getPaymentType() {
        return paymentType;
    }

    @Override
    public ObservableField<Boolean> getToggleFlag() {
        return toggleActive;
    }

    @Override
    public ObservableField<String> getShopId() {
        return shopId;
    }

    @Override
    public void onToggleClick(View view) {

        // In entry mode an empty amount only shows a message and leaves the state unchanged; any
        // other amount switches the mode and requests a QR.
        if (getToggleFlag().get()) {
            if (getAmount().get().isEmpty()) {
                getView().showMessage(getView().getContext().getString(R.string.please_enter_some_amount));
                return;
            }
            // Entry mode is switched off before the request, and a failure in generateQr switches
            // it back on.
            getToggleFlag().set(false);

            generateQr(getPaymentType().get());
        } else {
            // Leaving QR mode clears the shown QR and reopens the keyboard for a new amount.
            getQrResult().set("");
            getToggleFlag().set(true);
            getView().showKeyboard();
        }

    }

    @Override
    public void onTypeSelected(View view) {
        // The alipay and wechat cases return the screen to an empty amount with no QR; the xcash
        // case changes only the type and keeps the amount and the mode.
        switch (view.getId()) {
            case R.id.alipay:
                getToggleFlag().set(true);
                getAmount().set("");
                getView().showKeyboard();
                getQrResult().set("");
                getPaymentType().set(QRCodeType.ALIPAY);
                break;

            case R.id.wechat:
                getToggleFlag().set(true);
                getAmount().set("");
                getView().showKeyboard();
                getQrResult().set("");
                getPaymentType().set(QRCodeType.WE_CHAT);
                break;

            case R.id.xcash:
                getPaymentType().set(QRCodeType.XCASH_CUSTOMER);
                break;
        }
    }

    @Override
    public ObservableField<String> getShopName() {
        return shopName;
    }

    @Override
    public ObservableField<String> getAmount() {
        return amount;
    }

    public void getDisposable() {
        getView().showEmptyState();
        // The dialog helper's shop values are shown first and are overwritten by the server
        // defaults if the request succeeds.
        shopName.set(getView().getDialogHelper().getShopName());
        shopId.set(getView().getDialogHelper().getShopId());
        subscribeApi(createApi(QrCodeAPI.class)
                .getQrCode(), new ApiCallBack<BaseModel<QrCodeModel>>() {
            @Override
            public void onSuccess(BaseModel<QrCodeModel> model) {
                getView().hideLoading();
                qrCode = model.getData().getQrCode();
                getView().showQrCode(qrCode);
                getView().showLogo(model.getData().getLogo());
                shopName.set(model.getData().default_shop_name);
                shopId.set(model.getData().default_shop_id);
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    public void generateQr(int type) {
        getView().showEmptyState();
        subscribeApi(createApi(QrCodeAPI.class)
                .generateQFPayQR(getAmount().get(), String.valueOf(type)), new ApiCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                getView().hideLoading();
                qrResult.set(model.getData());
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
                // A failed request clears the amount and result and returns to entry mode, so the
                // user starts again.
                amount.set("");
                qrResult.set("");
                toggleActive.set(true);
            }
        });
    }

    @Override
    public ObservableField<String> getQrResult() {
        return qrResult;
    }
}
