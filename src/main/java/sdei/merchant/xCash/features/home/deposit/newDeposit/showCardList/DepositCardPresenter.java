/*
 * Loads the merchant's deposit bank accounts and answers the account list's data and click
 * callbacks. getDisposable fetches the list and tells the view to build its adapter, so getCount
 * and getAccount can be used only after a load has finished. Account, default and add-account
 * clicks each end with onAccountSelected, which closes the screen, or with opening a web page.
 * Every request first calls showEmptyState on the view and reports errors through showMessage.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList;

import android.view.View;

import java.util.Collections;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.showWebPage.ShowWebPageActivity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class DepositCardPresenter extends BasePresenter<DepositCardView> implements DepositCardCallbacks {

    /**
     * Null until the first load ends; replaced whole by each successful load, or made empty when
     * the first load fails.
     */
    private List<AccountListModel> accounts;

    @Override
    public AccountListModel getAccount(int position) {
        return accounts.get(position);
    }

    @Override
    public void onAccountClick(View view, AccountListModel account) {
        // Asks the server to make the tapped account the default before returning it.
        getView().showEmptyState();
        subscribeApi(createApi(QrCodeAPI.class)
                .setDefaultBankAccount(account.id), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                getView().hideLoading();
                getView().onAccountSelected(account);
            }

            @Override
            public void onFailure(String message) {
                // The account is still returned when the request fails, so a failed server update
                // does not block choosing the account.
                getView().onAccountSelected(account);
            }
        });
    }

    @Override
    public void onUseDefaultClick(View view) {

        // Picks the first account flagged as default; if several are flagged, the later ones are
        // ignored.
        for (AccountListModel model : accounts) {
            if (model.isDefaultBank()) {
                getView().onAccountSelected(model);
                return;
            }
        }

        // No default account found
        getView().onAccountSelected(null);

    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    /**
     * Fetches the account list; each success stores the new list and makes the view attach a fresh
     * adapter.
     */
    public void getDisposable() {
        getView().showEmptyState();
        subscribeApi(createApi(QrCodeAPI.class)
                .listOfDepositBanks(), new ApiCallBack<BaseModel<List<AccountListModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<AccountListModel>> model) {
                getView().hideLoading();
                accounts = model.getData();
                getView().showAccountList();
            }

            @Override
            public void onFailure(String message) {
                // The empty list is set only when no list has loaded yet, so a failed reload keeps
                // the earlier accounts on screen.
                if (accounts == null) {
                    accounts = Collections.emptyList();
                }
                getView().showMessage(message);
            }
        });
    }

    @Override
    public void onAddAccountClick(View view) {
        // Asks the server for the registration page, then opens it in a web page screen titled
        // with the add_account string.
        getView().showEmptyState();
        subscribeApi(createApi(QrCodeAPI.class)
                .registrationDirectPay(), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                getView().hideLoading();
                // The data is turned into text by concatenation, so a null value becomes the text
                // "null".
                ShowWebPageActivity.startWithTitle(getView().getContext(), "" + model.getData(), getView().getContext().getString(R.string.add_account));
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

}
