/*
 * Screen that shows the banks for a payment method passed in as a serialized DepositBankModel.
 * showLoading restores that model, sets up the toolbar, balance, list layout, heading and
 * formatted amount, and starts BankSelectionPresenter.loadBanks. The presenter later calls
 * setupBankAdapter to attach the list. When a bank is chosen, the presenter also reads the amount
 * and page title back from this screen.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.banks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.DepositBanksBinding;
import sdei.merchant.xCash.binding.ListBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.utilsG.AppUtils;

public class Payment123BankSelectionActivity extends DataBindingActivity<ListBinding, BankSelectionPresenter>
        implements BankSelectionView, ScreenCallbacks {

    /**
     * Assigned only in showLoading. getScreenTitle, getAmount and getSubtitle all read it, so they
     * rely on showLoading having run first.
     */
    private DepositBankModel bankModel;

    public static void start(Context context, DepositBankModel startParameterG) {
        final Intent intent = new Intent(context, Payment123BankSelectionActivity.class);
        intent.putExtra("data", startParameterG);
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
        return R.layout.activity_payment123_bank_selection;
    }

    @Override
    public void setupBankAdapter() {
        // The adapter reads through the presenter, so it is created only after the presenter has
        // stored the bank list.
        LoadMoreAdapter<DepositBanksBinding> bankListAdapter = new BankListAdapter(getPresenter());
        bankListAdapter.setLoadMoreEnabled(false);
        getBinding().list.setAdapter(bankListAdapter);
    }

    @Override
    protected void initInjection() {
        setPresenter(new BankSelectionPresenter());
        getPresenter().setView(this);
    }

    @Override
    public void backPressed(View v) {
        finish();
    }

    @Override
    public String getScreenTitle() {
        return bankModel.getName();
    }

    @Override
    public void showLoading() {
        bankModel = (DepositBankModel) getIntent().getSerializableExtra("data");
        getBinding().accountList.setViewModel(this);
        getBinding().accountList.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
        // The layout manager is set before loading starts, so the list can lay out rows as soon as
        // setupBankAdapter installs the adapter.
        getBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));
        getPresenter().loadBanks(bankModel);
        getBinding().setText(getString(R.string.online_banking_bank_list_title));
        // The hint shows the deposit amount from the passed model, formatted for display.
        getBinding().setHint(AppUtils.formatAmount(bankModel.getAmountToDeposit()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first; any other request code or a non-OK result stops
        // there.
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the payment page with success: refresh and go back to the main tabs
        if (requestCode == 900 && resultCode == RESULT_OK) {
            getPresenter().fetchMerchantDetails();
            getDialogHelper().setRefreshFlag("1");
            MainTabsActivity.start(getContext());
        }
    }

    @Override
    public String getAmount() {
        return bankModel.getAmountToDeposit();
    }

    @Override
    public String getSubtitle() {
        return bankModel.getName();
    }
}
