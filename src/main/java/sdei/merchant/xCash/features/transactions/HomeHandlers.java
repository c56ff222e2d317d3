/*
 * Binding contract for the home layout: click handlers for details, deposit, balance and history,
 * plus observables for the warning and balance text.
 */
package sdei.merchant.xCash.features.transactions;

import android.view.View;

import androidx.databinding.ObservableField;

public interface HomeHandlers {
    void onViewDetailsClick(View view);
    void onShowDepositClick(View view);
    void onDepositClick(View view);
    ObservableField<Boolean> getWarningVisible();

    ObservableField<String> getBalanceText();
    ObservableField<String> getBalanceLabel();

    void onBalanceClick(View view);

    void onHistoryClick(View view);
}
