/*
 * Click handlers and observable selection flags that the billing layout binds to; BillingPresenter
 * supplies them for the billing screen.
 */
package sdei.merchant.xCash.features.billing;

import android.view.View;

import androidx.databinding.ObservableField;

public interface BillingActions {

    void onDepositClicked(View view);

    ObservableField<Boolean> getXcashSelected();

    ObservableField<Boolean> getBillSelected();

    ObservableField<Boolean> getUnBilledSelected();

    void onCardClicked(View v);

    void onWithdrawClicked(View view);
}
