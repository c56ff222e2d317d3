/*
 * Row data and click handling that BankListAdapter needs, implemented by BankSelectionPresenter
 * over its loaded bank list.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.banks;

import android.view.View;

import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;

public interface BankSource {

    int getCount();

    DepositBankModel getBank(int position);

    void onBankClick(View view, DepositBankModel model);
}
