/*
 * Lets DepositLastPresenter read the screen's deposit model and chosen account, and push a
 * preselected account back. DepositActivity implements it, and getBankCode is used only on the
 * plain-deposit branches.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositLast;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.AccountListModel;

public interface DepositLastView extends ListView2<DepositLastPresenter> {

    AccountListModel getSelectedAccount();

    String getBankCode();

    DepositBankModel getDepositBank();

    void onAccountSelected(AccountListModel account);

}
