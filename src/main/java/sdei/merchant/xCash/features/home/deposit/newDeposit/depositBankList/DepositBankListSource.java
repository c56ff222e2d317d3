/*
 * Row data and click handling that DepositBankAdapter needs, implemented by
 * DepositBankListPresenter over the bank list it fetched.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositBankList;

import android.view.View;

import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;

public interface DepositBankListSource {

    int getCount();

    DepositBankModel getBank(int position);

    void onBankClick(View view, DepositBankModel model);
}
