/*
 * Lets the presenter ask the screen to rebuild its bank list after new data loads.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface DepositMethodSelectionView extends ListView2<DepositMethodSelectionPresenter> {

    void refreshBankList();

}
