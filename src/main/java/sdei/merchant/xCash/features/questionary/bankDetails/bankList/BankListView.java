/*
 * View contract for the bank picker: showBanks receives the loaded list, and selectBank receives
 * the tapped bank to return.
 */
package sdei.merchant.xCash.features.questionary.bankDetails.bankList;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface BankListView extends ListView2<BankListPresenter> {
    void showBanks(List<ValueIdModel> banks);

    void selectBank(ValueIdModel model);
}
