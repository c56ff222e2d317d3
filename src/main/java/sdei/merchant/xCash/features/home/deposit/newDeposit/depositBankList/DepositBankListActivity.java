/*
 * First screen of the deposit flow: shows the list of banks and passes the chosen one on to method
 * selection. showLoading sets up the toolbar and asks DepositBankListPresenter to fetch banks, and
 * the presenter answers with showBanks. A click comes back through openMethodSelection, which
 * stamps this screen's Intent extras onto the bank before starting DepositMethodSelectionActivity.
 * The screen also listens on the default EventBus and closes itself when an AdPurchaseBus event
 * arrives.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositBankList;

import android.content.Context;
import android.view.View;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.DepositBankBinding;
import sdei.merchant.xCash.binding.DepositBankListBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection.DepositMethodSelectionActivity;
import sdei.merchant.xCash.features.promotionAds.ads.addEditAds.AdPurchaseBus;

public class DepositBankListActivity extends DataBindingActivity<DepositBankListBinding, DepositBankListPresenter>
        implements DepositBankListView, ScreenCallbacks {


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
        return R.layout.activity_deposit_bank_list;
    }

    @Override
    protected void initInjection() {
        setPresenter(new DepositBankListPresenter());
        getPresenter().setView(this);
    }

    @Override
    public void backPressed(View v) {
        finish();
    }

    @Override
    public String getScreenTitle() {
        // The title depends on which extras were passed: invoice ids ("dataG") give pay_in,
        // otherwise an ad id gives purchase_ads, otherwise deposit. If both are present, pay_in
        // wins because invoice ids are checked first.
        return getString(getIntent().getStringExtra("dataG") != null ? R.string.pay_in : getIntent().getStringExtra("ad_id") != null ? R.string.purchase_ads : R.string.deposit);
    }

    @Override
    public void showLoading() {
        getBinding().toolbarBinding.setViewModel(this);
        getBinding().toolbarBinding.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
        // Starts the bank request; the list is attached later in showBanks.
        getPresenter().getDisposable();
    }

    @Override
    public void showBanks(List<DepositBankModel> banksList) {
        // The list argument is not read: the adapter pulls rows from the presenter, which has
        // already stored the same list.
        LoadMoreAdapter<DepositBankBinding> bankListAdapter = new DepositBankAdapter(getPresenter());
        bankListAdapter.setLoadMoreEnabled(false);
        getBinding().list.setAdapter(bankListAdapter);
    }

    @Override
    public void openMethodSelection(DepositBankModel model) {
        // The clicked model is the presenter's own list entry, so these extras are written onto it
        // in place before it is sent on. Extras that were never passed are set to null.
        model.setAmountToDeposit(getIntent().getStringExtra("data"));
        model.setInVoiceIds(getIntent().getStringExtra("dataG"));
        model.setPointRedeemed(getIntent().getStringExtra("dataG2"));
        model.setTransactionId(getIntent().getStringExtra("transaction_id"));
        model.setAdId(getIntent().getStringExtra("ad_id"));
        DepositMethodSelectionActivity.start(getContext(), model);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onStop means the screen still receives AdPurchaseBus
        // while another screen is in front.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdPurchaseBus bus) {
        // Any AdPurchaseBus event closes this screen, and the event is delivered on the main
        // thread.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground, so this check keeps it
        // from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
