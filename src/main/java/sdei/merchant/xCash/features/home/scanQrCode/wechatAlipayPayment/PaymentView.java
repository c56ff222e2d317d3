/*
 * Lets the payment presenter read the scanned data and pay type from its screen, and close it.
 */
package sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface PaymentView extends ListView2<PaymentPresenter> {
    String getPaymentData();
    String getDataGText();
    void closePage();
}
