/*
 * Declares the data-binding surface of the last deposit screen: a click handler plus observable
 * amount and submit-enabled fields.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositLast;

import android.view.View;

import androidx.databinding.ObservableField;

public interface DepositLastBindings {

    void setClickListener(View view);

    ObservableField<String> getAmount();

    ObservableField<Boolean> getSubmitEnabled();
}
