/*
 * Fetches either payment methods or the bank services of one method, and keeps the result as the
 * list that BankServicesAdapter reads. Both loaders copy the amount, invoice ids, points redeemed,
 * transaction id and ad id from the model that started the flow onto every fetched entry, so the
 * entry the user picks carries the pending payment forward. Then they ask the view to rebuild its
 * adapter. A failure shows a dialog whose result is ignored. Clicking an active entry opens
 * Payment123BankSelectionActivity with it; an inactive one only shows a not-available message.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection;

import android.view.View;

import io.reactivex.Observable;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.banks.Payment123BankSelectionActivity;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class DepositMethodSelectionPresenter extends BasePresenter<DepositMethodSelectionView> implements BankServicesContract {


    /**
     * Replaced wholesale on each successful load. getBank and getCount read it, and the view
     * builds its adapter only after the assignment.
     */
    private List<DepositBankModel> banks;

    @Override
    public DepositBankModel getBank(int position) {
        return banks.get(position);
    }

    public void loadPaymentMethods(DepositBankModel depositBankModel) {
        QrCodeAPI api = createApi(QrCodeAPI.class);

        ApiCallBack<BaseModel<List<DepositBankModel>>> apiCallBack = new ApiCallBack<BaseModel<List<DepositBankModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<DepositBankModel>> objectBaseModel) {
                // Entries are kept as returned and then changed in place by the copy loop.
                banks = objectBaseModel.getData();

                // Carry the pending payment details over to every listed method
                for (DepositBankModel model : banks) {
                    model.setAmountToDeposit(depositBankModel.getAmountToDeposit());
                    model.setInVoiceIds(depositBankModel.getInVoiceIds());
                    model.setPointRedeemed(depositBankModel.getPointRedeemed());
                    model.setTransactionId(depositBankModel.getTransactionId());
                    model.setAdId(depositBankModel.getAdId());
                }

                getView().refreshBankList();
            }

            @Override
            public void onFailure(String errorMessage) {
                // The dialog's result is ignored, so the screen stays as it was after an error.
                DialogHelper.getInstance().showMessageDialog(getView().getContext(), errorMessage, new ResultCallback<String>() {
                    @Override
                    public void onResult(String result) {

                    }
                });
            }
        };

        Observable<BaseModel<List<DepositBankModel>>> observable = api.listOfPaymentMethods();

        subscribeApi(observable, apiCallBack);

    }

    @Override
    public void onBankClick(View view, DepositBankModel bank) {
        // The model passed on already holds the copied payment details from the loader.
        if (bank.isActive()) {
            Payment123BankSelectionActivity.start(getView().getContext(), bank);
        } else {
            DialogHelper.getInstance().showMessageDialog(getView().getContext(), getView().getContext().getString(R.string.not_available), new ResultCallback<String>() {
                @Override
                public void onResult(String result) {

                }
            });
        }
    }

    public void loadBankServices(DepositBankModel depositBankModel) {
        QrCodeAPI api = createApi(QrCodeAPI.class);

        ApiCallBack<BaseModel<List<DepositBankModel>>> apiCallBack = new ApiCallBack<BaseModel<List<DepositBankModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<DepositBankModel>> objectBaseModel) {
                banks = objectBaseModel.getData();

                // Carry the pending payment details over to every listed service
                for (DepositBankModel model : banks) {
                    model.setAmountToDeposit(depositBankModel.getAmountToDeposit());
                    model.setInVoiceIds(depositBankModel.getInVoiceIds());
                    model.setPointRedeemed(depositBankModel.getPointRedeemed());
                    model.setTransactionId(depositBankModel.getTransactionId());
                    model.setAdId(depositBankModel.getAdId());
                }

                getView().refreshBankList();
            }

            @Override
            public void onFailure(String errorMessage) {
                DialogHelper.getInstance().showMessageDialog(getView().getContext(), errorMessage, new ResultCallback<String>() {
                    @Override
                    public void onResult(String result) {

                    }
                });
            }
        };

        // Services are requested by the id of the method that launched this screen.
        Observable<BaseModel<List<DepositBankModel>>> observable = api.getBankServices(depositBankModel.getId());

        subscribeApi(observable, apiCallBack);
    }

    @Override
    public int getCount() {
        // Valid only after a load has assigned banks; refreshBankList creates the adapter after
        // that point.
        return banks.size();
    }
}
