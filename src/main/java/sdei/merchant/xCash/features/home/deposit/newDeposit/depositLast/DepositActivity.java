/*
 * Runs the last step of a deposit or payment. It reads a DepositBankModel from the launching
 * intent's "data" extra, fills the amount, fee, title and minimum-deposit text from it, and leaves
 * submission to DepositLastPresenter, which calls back through the DepositLastView methods. For
 * direct payments the presenter fetches accounts and calls onAccountSelected with the default one.
 * An account picked elsewhere returns with request code 707, and a RESULT_OK with code 900
 * completes the payment. The activity is registered with EventBus from onStart to onDestroy, so
 * MerchantDetailsModel events reach it on the main thread.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositLast;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.DepositLastBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.AccountListModel;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.promotionAds.ads.addEditAds.AdPurchaseBus;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.model.MerchantDetailsModel;

public class DepositActivity extends DataBindingActivity<DepositLastBinding, DepositLastPresenter> implements DepositLastView,
        ScreenCallbacks {

    /**
     * Null until showLoading reads the intent extra. getBankCode, getScreenTitle and the
     * presenter's branch choice all dereference it, so they depend on showLoading having run
     * first.
     */
    private DepositBankModel depositBank;
    /**
     * Null until the default account loads or the user picks one. While it is null the presenter
     * sends a direct-pay submit to the add-card screen instead of paying.
     */
    private AccountListModel selectedAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_last;
    }

    @Override
    protected void initInjection() {
        // showLoading reads getPresenter(), so the presenter must be set by then.
        setPresenter(new DepositLastPresenter(this));
        getPresenter().setView(this);
    }


    @Override
    public AccountListModel getSelectedAccount() {
        return selectedAccount;
    }

    @Override
    public String getBankCode() {
        // Throws if called before showLoading has read the extra, since depositBank is still null.
        return depositBank.getDepositFee();
    }

    @Override
    public DepositBankModel getDepositBank() {
        return depositBank;
    }

    @Override
    public void showLoading() {
        getBinding().setDepositModel(getPresenter());
        // Everything below dereferences depositBank, so a missing "data" extra makes showLoading
        // throw.
        depositBank = (DepositBankModel) getIntent().getSerializableExtra("data");

        // A null amount is skipped. An empty string leaves the field blank, so submit stays
        // disabled.
        String amText = depositBank.getAmountToDeposit();
        if (amText != null && !amText.isEmpty()) {
            // Setting amount fires the presenter's change callback, which recomputes submitEnabled
            // from the formatted text.
            getPresenter().amount.set(AppUtils.formatAmount(amText));
        }

        getBinding().toolbar.setViewModel(this);
        getBinding().toolbar.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());


        // With no fee, the transaction-fee view keeps whatever text the layout gives it.
        if (depositBank.getDepositFee() != null) {
            getBinding().transactionFee.setText(String.format(getString(R.string.you_will_charged_additional_for_this), depositBank.getDepositFee()));
        }

        getPresenter().fetchMerchantDetails();

        // Direct payments need a bank account, so preselect the default one
        if (depositBank.isDirectPay()) {
            // getDisposable fetches the account list asynchronously and, on success, calls
            // onAccountSelected with the first account marked default; if none is marked, nothing
            // is selected.
            getPresenter().getDisposable();
        }
        // onAccountSelected and the 707 result recompute this flag each time the selection
        // changes.
        getBinding().setNoAccountSelected(selectedAccount == null);

        // Only invoice payments change this label; deposits and ad purchases keep the layout's
        // text.
        if (depositBank.isInvoicePayment()) {
            getBinding().title.setText(R.string.amount_to_pay_invoice);
        }
    }

    @Override
    public void onAccountSelected(AccountListModel account) {
        selectedAccount = account;
        // The chosen account's defaultBank is overwritten with "0" before it is shown, the same as
        // in the 707 result path.
        selectedAccount.defaultBank = "0";
        (getBinding()).accountList.setAccountList(selectedAccount);
        // Evaluates to false here, because a null account would already have thrown two lines
        // above.
        getBinding().setNoAccountSelected(selectedAccount == null);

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
        // Invoice is checked before ad purchase, so a model with both flags gets the pay-in title;
        // a model with neither is titled as a deposit.
        return getString(depositBank.isInvoicePayment() ? R.string.pay_in : depositBank.isAdPurchase() ? R.string.purchase_ads : R.string.depositToxCash);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result, an ad purchase posts AdPurchaseBus, which
        // DepositMethodSelectionActivity also finishes on, and then closes. Any other payment
        // refreshes merchant details, sets the dialog helper's refresh flag to "1" and opens the
        // main tabs, the same steps the presenter's direct-pay success takes.
        if (requestCode == 900) {
            if (resultCode == RESULT_OK) {
                if (depositBank.isAdPurchase()) {
                    EventBus.getDefault().post(new AdPurchaseBus(depositBank));
                    finish();
                } else {
                    getPresenter().fetchMerchantDetails();
                    getDialogHelper().setRefreshFlag("1");
                    MainTabsActivity.start(getContext());
                }

            }
        } else if (requestCode == 707) {
            // On a non-OK result the previous selection is kept, and only noAccountSelected is
            // recomputed.
            if (resultCode == RESULT_OK) {
                // On RESULT_OK, data must carry a serializable AccountListModel under "data".
                selectedAccount = (AccountListModel) data.getSerializableExtra("data");
                selectedAccount.defaultBank = "0";
                (getBinding()).accountList.setAccountList(selectedAccount);
            }

            getBinding().setNoAccountSelected(selectedAccount == null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MerchantDetailsModel model) {
        // Runs whenever merchant details are posted, e.g. after fetchMerchantDetails in
        // showLoading. The text comes from the dialog helper, not from the event.
        getBinding().minDeposit.setText(String.format(getString(R.string.minimum_deposit_amount_is_), getDialogHelper().getMinDepositTotal()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, and onStart runs again each
        // time the activity returns to the foreground, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
