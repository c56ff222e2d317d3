/*
 * View contract for the account screen: return a chosen account, or show the loaded list.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface DepositCardView extends ListView2<DepositCardPresenter> {

    void onAccountSelected(AccountListModel model);

    void showAccountList();
}
