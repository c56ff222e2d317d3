/*
 * Drives the billing screen: it fetches billing information from the dashboard API and hands the
 * result, or null on failure, to the view. It also keeps three card-selection flags that the
 * layout binds to and that each click toggles. Every fetch resets all three flags to false. A
 * failed fetch, or a bill with no invoices, disables toggling of the bill card. Deposit and
 * withdraw clicks open the matching tab of DepositTabActivity.
 */
package sdei.merchant.xCash.features.billing;

import android.view.View;

import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.billing.models.BillingDataModel;
import sdei.merchant.xCash.features.home.deposit.DepositTabActivity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.DashBoardAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class BillingPresenter extends BasePresenter<BillingView> implements BillingActions {

    private ObservableField<Boolean> billSelected = new ObservableField<>();
    private ObservableField<Boolean> unBilledSelected = new ObservableField<>();
    private ObservableField<Boolean> xcashSelected = new ObservableField<>();
    /**
     * Set from each fetch result; while true, taps on the bill card are ignored.
     */
    private boolean isBillDisabled = false;

    public BillingPresenter() {
        // Starts every flag at false, so the unboxing toggle in onCardClicked never meets a null.
        getDisposable();
    }

    @Override
    public void onDepositClicked(View view) {
        DepositTabActivity.launchBillTab(getView().getContext());
    }

    @Override
    public ObservableField<Boolean> getXcashSelected() {
        return xcashSelected;
    }

    @Override
    public ObservableField<Boolean> getBillSelected() {
        return billSelected;
    }

    @Override
    public ObservableField<Boolean> getUnBilledSelected() {
        return unBilledSelected;
    }

    @Override
    public void onCardClicked(View v) {
        ObservableField<Boolean> selected = null;
        switch (v.getId()){
            case R.id.cardLayoutBill:
                if(!isBillDisabled)
                    selected = billSelected;
                else
                    return;
                break;
            case R.id.cardLayoutUnBill:
                selected = unBilledSelected;
                break;
            case R.id.cardLayoutxCash:
                selected = xcashSelected;
                break;
            default:
                return;
        }
        // Flips the chosen flag: false becomes true on the first tap and false again on the
        // second.
        selected.set(!selected.get());
    }

    @Override
    public void onWithdrawClicked(View view) {
        DepositTabActivity.launchWithdrawTab(getView().getContext());
    }

    public void getDisposable() {
        billSelected.set(false);
        unBilledSelected.set(false);
        xcashSelected.set(false);
    }

    public void fetchContactInfo() {

        getView().showEmptyState();

        subscribeApi(createApi(DashBoardAPI.class).getBillingInformation()
                , new ApiCallBack<BaseModel<BillingDataModel>>() {
                    @Override
                    public void onSuccess(BaseModel<BillingDataModel> apiModel) {
                        // A response can arrive after the view has detached, and then nothing is
                        // shown.
                        if (getView() == null)
                            return;
                        getView().hideLoading();

                        // Recomputed on every success, so a later result with invoices enables the
                        // bill card again.
                        isBillDisabled = apiModel.getData().getBill().hasNoInvoices();

                        getView().showBilling(apiModel.getData());

                        // Cleared after the new data is shown, so no card stays selected from the
                        // old result.
                        billSelected.set(false);
                        unBilledSelected.set(false);
                        xcashSelected.set(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Set before the view check, so the bill card stays disabled even when no
                        // view is attached.
                        isBillDisabled = true;
                        if (getView() == null)
                            return;
                        getView().showBilling(null);
                        getView().showMessage(msg);

                    }
                });
    }

}
