/*
 * Screen callbacks for the QR screen: keyboard, shop QR code and logo display.
 */
package sdei.merchant.xCash.features.home.present;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface PaymentView extends ListView2<PaymentPresenter> {

    void showKeyboard();

    void showQrCode(String qrCode);

    void showLogo(String logo);
}
