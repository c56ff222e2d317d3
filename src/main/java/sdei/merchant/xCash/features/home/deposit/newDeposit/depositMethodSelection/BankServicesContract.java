/*
 * Supplies rows and handles row clicks for BankServicesAdapter; DepositMethodSelectionPresenter
 * implements it over its fetched list.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection;

import android.view.View;

import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;

public interface BankServicesContract {

    DepositBankModel getBank(int position);

    void onBankClick(View view, DepositBankModel bank);

    int getCount();
}
