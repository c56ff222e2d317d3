/*
 * Fetches the full bank list for the first deposit screen and serves it to DepositBankAdapter
 * through DepositBankListSource. getDisposable requests the list, stores it and hands it to the
 * view's showBanks, which creates the adapter. Clicks are passed straight back to the view.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositBankList;

import android.view.View;

import java.util.List;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class DepositBankListPresenter extends BasePresenter<DepositBankListView> implements DepositBankListSource {

    /**
     * Null until the first response. getCount and getBank are reached only through the adapter
     * that showBanks creates after this field is assigned.
     */
    private List<DepositBankModel> bankList;

    @Override
    public DepositBankModel getBank(int position) {
        return bankList.get(position);
    }

    @Override
    public void onBankClick(View view, DepositBankModel model) {
        getView().openMethodSelection(model);
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    public void getDisposable() {
        // The empty state shows while the request runs; a failure only shows the message and
        // leaves the list unset.
        getView().showEmptyState();
        QrCodeAPI qrCodeAPI = createApi(QrCodeAPI.class);
        subscribeApi(qrCodeAPI.getListOfBanks(), new ApiCallBack<BaseModel<List<DepositBankModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<DepositBankModel>> model) {
                getView().hideLoading();
                bankList = model.getData();
                getView().showBanks(bankList);
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }
}
