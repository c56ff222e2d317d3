package sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment;

import sdei.merchant.xCash.features.core.base.view.BaseView;

/**
 * Gives the presenter the intent data, the pay type as text, and a way to close the screen.
 */
public interface PaymentView extends BaseView<PaymentPresenter> {
    String getPaymentData();
    String getDataGText();
    void closePage();
}
