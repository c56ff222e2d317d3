/*
 * Binding surface of the withdraw screen: observable fee message, amount, info text and button
 * state, plus the withdraw click handler, all implemented by WithdrawPresenter.
 */
package sdei.merchant.xCash.features.home.withdraw;

import android.view.View;

import androidx.databinding.ObservableField;

public interface WithdrawContract {
    ObservableField<String> getFeeMessage();

    ObservableField<String> getAmount();

    ObservableField<String> getInfoText();

    ObservableField<Boolean> getButtonEnabled();

    void onWithdrawClick(View view);
}
