/*
 * Bindable state and click handlers that the present-QR layout uses, all held and served by
 * PaymentPresenter.
 */
package sdei.merchant.xCash.features.home.present;

import android.view.View;

import androidx.databinding.ObservableField;

public interface PaymentViewModel {
    ObservableField<Integer> getPaymentType();

    ObservableField<Boolean> getToggleFlag();

    ObservableField<String> getShopId();

    /**
     * Switches between amount entry and a generated payment QR.
     */
    void onToggleClick(View view);

    void onTypeSelected(View view);

    ObservableField<String> getShopName();

    ObservableField<String> getAmount();

    ObservableField<String> getQrResult();
}
