/*
 * Loads the banks available for one chosen payment method and starts an online-banking payment
 * when a bank is picked. loadBanks fetches the list for the method's id and stamps the caller's
 * deposit context onto every bank. It then asks the view to build its adapter, which reads rows
 * back through getCount and getBank. onBankClick sends the chosen bank's details to the payment
 * API and opens the returned page in ShowWebPageActivity.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.banks;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.showWebPage.ShowWebPageActivity;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QrCodeAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class BankSelectionPresenter extends BasePresenter<BankSelectionView> implements BankSource {

    /**
     * Filled by loadBanks. The view's adapter reads it only after setupBankAdapter, which runs
     * once the response has been stored here.
     */
    private List<DepositBankModel> bankList;

    @Override
    public DepositBankModel getBank(int position) {
        return bankList.get(position);
    }

    @Override
    public void onBankClick(View view, DepositBankModel model) {
        // An entry whose status is not "1" only gets a "not available" dialog with a no-op
        // callback, and the method returns before any request is made.
        if (!model.isActive()) {
            DialogHelper.getInstance().showMessageDialog(getView().getContext(),
                    getView().getContext().getString(R.string.not_available), new ResultCallback<String>() {
                        @Override
                        public void onResult(String result) {
                        }
                    });
            return;
        }
        QrCodeAPI qrCodeAPI = createApi(QrCodeAPI.class);
        // The amount comes from the view, meaning the screen's own model. Fee, invoice ids,
        // points, ad id and transaction id come from the clicked bank, where loadBanks copied
        // them; the fee is "0" when none was sent.
        subscribeApi(qrCodeAPI.paymentViaOnlineBanking(getView().getAmount(), model.getWebBanks(), model.getDepositFee(),
                model.getInVoiceIds(), model.getPointRedeemed(), model.getAdId(), model.getTransactionId()),
                new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> model) {
                        // The response data is turned into a string and handed to the web page
                        // screen, titled with the view's subtitle.
                        ShowWebPageActivity.startWithTitle(getView().getContext(), model.getData().toString(), getView().getSubtitle());
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().showMessage(message);
                    }
                });
    }


    /**
     * The parameter is the chosen payment method: only its id is sent with the request, and its
     * deposit fields are copied onto each returned bank.
     */
    public void loadBanks(DepositBankModel id) {
        getView().showEmptyState();
        // Gives getCount an empty list to count until the response arrives.
        if (this.bankList == null) {
            this.bankList = new ArrayList<>();
        }
        QrCodeAPI qrCodeAPI = createApi(QrCodeAPI.class);
        subscribeApi(qrCodeAPI.getPaymentMethodBanks(id.getId()), new ApiCallBack<BaseModel<List<DepositBankModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<DepositBankModel>> model) {
                getView().hideLoading();
                // The response list replaces the empty one, and each entry then receives the same
                // five context values so onBankClick can send them without going back to the
                // screen. For example, an amount of "100" on the method model ends up on every
                // bank.
                bankList = model.getData();
                for (DepositBankModel bankModel : bankList) {
                    bankModel.setAmountToDeposit(id.getAmountToDeposit());
                    bankModel.setInVoiceIds(id.getInVoiceIds());
                    bankModel.setPointRedeemed(id.getPointRedeemed());
                    bankModel.setTransactionId(id.getTransactionId());
                    bankModel.setAdId(id.getAdId());
                }
                getView().setupBankAdapter();
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    @Override
    public int getCount() {
        return bankList.size();
    }
}
