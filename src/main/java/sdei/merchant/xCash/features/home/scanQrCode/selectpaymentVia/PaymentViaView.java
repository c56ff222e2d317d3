/*
 * Payment screen contract: show or clear an inline field error, or finish with success.
 */
package sdei.merchant.xCash.features.home.scanQrCode.selectpaymentVia;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface PaymentViaView extends ListView2<PaymentViaPresenter> {

    void showError(String error);

    void finishWithResult();
}
