/*
 * Screen that lists payment methods for a deposit, reusing DepositMethodSelectionPresenter and
 * BankServicesAdapter. Callers launch it through one of two start helpers, and each puts a
 * different set of string extras. showLoading then gathers all five possible extras into a fresh
 * DepositBankModel, sets up the toolbar and balance, and asks the presenter to load methods for
 * it. The presenter answers through refreshBankList, which installs the adapter over the
 * presenter's data.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.DepositMethodBinding;
import sdei.merchant.xCash.binding.RecyclerContainerBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection.BankServicesAdapter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection.DepositMethodSelectionPresenter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection.DepositMethodSelectionView;

public class PaymentMethodSelection123Activity extends DataBindingActivity<RecyclerContainerBinding, DepositMethodSelectionPresenter>
        implements ScreenCallbacks, DepositMethodSelectionView {

    /**
     * Launches for a direct or ad-purchase deposit: only the amount ("data"), transaction id and
     * ad id are set. Invoice ids and redeemed points therefore read back as null, and
     * isInvoicePayment is false.
     */
    public static void start(Context context, String startParameterG, String startParameterG2, String ad_id) {
        final Intent intent = new Intent(context, PaymentMethodSelection123Activity.class);
        intent.putExtra("data", startParameterG);
        intent.putExtra("transaction_id", startParameterG2);
        intent.putExtra("ad_id", ad_id);
        context.startActivity(intent);
    }

    /**
     * Launches for an invoice payment: amount, invoice ids ("dataG") and redeemed points
     * ("dataG2") are set, while transaction id and ad id stay absent and read back as null.
     */
    public static void startWithExtras(Context context, String startParameterG, String startParameterG1, String startParameterG2) {
        final Intent intent = new Intent(context, PaymentMethodSelection123Activity.class);
        intent.putExtra("data", startParameterG);
        intent.putExtra("dataG", startParameterG1);
        intent.putExtra("dataG2", startParameterG2);
        context.startActivity(intent);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_method_selection;
    }

    @Override
    public void refreshBankList() {
        // A new adapter is built on each call and paging is turned off; the adapter reads rows
        // from the presenter rather than from a list passed in.
        LoadMoreAdapter<DepositMethodBinding> bankListAdapter = new BankServicesAdapter(getPresenter());
        bankListAdapter.setLoadMoreEnabled(false);
        getBinding().recyclerView.setAdapter(bankListAdapter);
    }

    @Override
    protected void initInjection() {
        setPresenter(new DepositMethodSelectionPresenter());
        getPresenter().setView(this);
    }

    @Override
    public void backPressed(View v) {
        finish();
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.payment_method);
    }

    @Override
    public void showLoading() {
        // Missing extras come back from getStringExtra as null, which is what isAdPurchase and
        // isInvoicePayment test. For example, start(context, "100", "t1", "a1") gives amount
        // "100", ad id "a1" and null invoice ids, so only isAdPurchase is true.
        DepositBankModel bankModel = new DepositBankModel();
        bankModel.setAmountToDeposit(getIntent().getStringExtra("data"));
        bankModel.setInVoiceIds(getIntent().getStringExtra("dataG"));
        bankModel.setPointRedeemed(getIntent().getStringExtra("dataG2"));
        bankModel.setTransactionId(getIntent().getStringExtra("transaction_id"));
        bankModel.setAdId(getIntent().getStringExtra("ad_id"));
        // The empty view is hidden up front; the list is filled once the presenter calls
        // refreshBankList.
        getBinding().emptyContainer.setVisibility(View.GONE);
        getBinding().toolbar.setViewModel(this);
        getBinding().toolbar.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
        getPresenter().loadPaymentMethods(bankModel);
    }
}
