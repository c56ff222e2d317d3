/*
 * Lists the bank services for a chosen payment method. start puts the model under "data", and
 * showLoading reads it back, shows it in the app bar and asks the presenter to load services. When
 * they arrive, the presenter calls refreshBankList, which installs a new BankServicesAdapter over
 * the presenter's list. The title follows the same invoice, ad purchase, deposit order as
 * DepositActivity. The screen is registered with EventBus from onStart to onDestroy and finishes
 * on AdPurchaseBus, so it closes once an ad purchase completes.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.DepositMethodBinding;
import sdei.merchant.xCash.binding.RecyclerContainerBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.promotionAds.ads.addEditAds.AdPurchaseBus;

public class DepositMethodSelectionActivity extends DataBindingActivity<RecyclerContainerBinding, DepositMethodSelectionPresenter> implements
        ScreenCallbacks, DepositMethodSelectionView {

    /**
     * Null until showLoading reads it; getScreenTitle dereferences it.
     */
    private DepositBankModel depositBank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_method_selection;
    }

    @Override
    protected void initInjection() {
        setPresenter(new DepositMethodSelectionPresenter());
        getPresenter().setView(this);
    }


    @Override
    public void refreshBankList() {
        // Called from the presenter's success callback after its list is assigned, so the
        // adapter's first getCount finds data.
        LoadMoreAdapter<DepositMethodBinding> adapter = new BankServicesAdapter(getPresenter());
        // The service list arrives in a single response, so paging is switched off.
        adapter.setLoadMoreEnabled(false);
        getBinding().recyclerView.setAdapter(adapter);
    }

    public static void start(Context context, DepositBankModel depositBankModel) {
        Intent intent = new Intent(context, DepositMethodSelectionActivity.class);
        // showLoading reads this back with getSerializableExtra under the same key.
        intent.putExtra("data", depositBankModel);
        context.startActivity(intent);
    }


    @Override
    public void showLoading() {
        getBinding().toolbar.setViewModel(this);
        getBinding().toolbar.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());

        depositBank = (DepositBankModel) getIntent().getSerializableExtra("data");
        getBinding().appBar.setBankModel(depositBank);
        // Services are fetched for this model's id, and its pending payment details are copied
        // onto each result.
        getPresenter().loadBankServices(depositBank);

    }

    @Override
    public void backPressed(View view) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenTitle() {
        // Invoice is checked before ad purchase; a model with neither flag is titled as a deposit.
        return getString(depositBank.isInvoicePayment() ? R.string.pay_in : depositBank.isAdPurchase() ? R.string.purchase_ads : R.string.deposit);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdPurchaseBus model) {
        // AdPurchaseBus is posted after an ad purchase succeeds in DepositActivity or its
        // presenter, so this list screen closes with the payment screen.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same guard as in DepositActivity: EventBus rejects a second registration when onStart
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
