/*
 * Exposes the entered payment amount and the pay action that a payment screen binds to its views.
 */
package sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment;

import android.view.View;

import androidx.databinding.ObservableField;

public interface PaymentActions {
    ObservableField<String> getAmount();

    void pay(View view);
}
