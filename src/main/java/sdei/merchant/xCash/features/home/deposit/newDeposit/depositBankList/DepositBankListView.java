/*
 * Callbacks DepositBankListPresenter makes on the bank list screen: one once the banks have
 * loaded, and one when a bank row reaches onBankClick.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositBankList;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;

public interface DepositBankListView extends ListView2<DepositBankListPresenter> {

    void showBanks(List<DepositBankModel> banksList);

    void openMethodSelection(DepositBankModel model);
}
