/*
 * Contract the bank-selection screen fulfils for BankSelectionPresenter: rebuilding the bank
 * adapter and supplying the amount and page title.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.banks;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface BankSelectionView extends ListView2<BankSelectionPresenter> {
    void setupBankAdapter();

    String getAmount();

    String getSubtitle();

}
