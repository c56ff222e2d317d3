/*
 * Contract between the account rows and their owner: it supplies list data and receives the
 * account, default and add-account clicks.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList;

import android.view.View;

public interface DepositCardCallbacks {

    AccountListModel getAccount(int position);

    void onAccountClick(View view, AccountListModel account);

    void onUseDefaultClick(View view);

    int getCount();

    void onAddAccountClick(View view);

}
