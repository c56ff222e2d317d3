/*
 * Data-binding surface of the payment form: observable fields the layout reads and writes, plus
 * the pay action that receives a PaidBy code.
 */
package sdei.merchant.xCash.features.home.scanQrCode.selectpaymentVia;

import android.view.View;

import androidx.databinding.ObservableField;

public interface PaymentViaBindings {

    ObservableField<String> getChange();
    ObservableField<String> getCustomerName();
    ObservableField<String> getPhoneNumber();
    ObservableField<String> getProfileImage2();
    ObservableField<String> getRemarks();
    ObservableField<String> getAmount();
    ObservableField<String> getRedeemedPoints();

    void pay(View view, String paidBy);
}
