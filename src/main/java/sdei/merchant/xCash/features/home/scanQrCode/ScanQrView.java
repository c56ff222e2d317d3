/*
 * Screen contract the scan presenter drives: open the payment step or resume scanning.
 */
package sdei.merchant.xCash.features.home.scanQrCode;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface ScanQrView extends ListView2<ScanQrPresenter> {

    void openPaymentVia(String qrCode);

    void resumeScanning();
}
