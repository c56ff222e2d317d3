/*
 * Each of the four public starters packs a tab type, an optional keyword and a title resource into
 * the Intent. setupViews reads the type back to pick a TransactionListFragment factory for the
 * container, and getScreenTitle resolves the title. The toolbar balance comes from the dialog
 * helper, once at setup and again on each MerchantDetailsModel posted on EventBus. The activity is
 * registered for events from onStart until onDestroy.
 */
package sdei.merchant.xCash.features.history;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.ToolbarFrameBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.features.home.transactionList.TransactionListFragment;
import sdei.merchant.xCash.utilsG.FragmentHelper;
import sdei.merchant.xCash.web.model.MerchantDetailsModel;

/**
 * Hosts one TransactionListFragment under the dark balance toolbar. The extra "type" is the
 * fragment's tab type: 0 transactions, 1 bill history, 2 withdraw history, 3 the transactions of
 * the invoice in "keyword".
 */
public class HistoryActivity extends BaseActivity<ToolbarFrameBinding> implements ScreenCallbacks {

    /**
     * Private, so each type is paired with its title only through the starters below; the keyword
     * is null unless the type is 3.
     */
    private static void start(Context context, int type, String keyword, int title) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("keyword", keyword);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startTransactions(Context context) {
        start(context, 0, null, R.string.xcash_statements);
    }

    public static void startBillHistory(Context context) {
        start(context, 1, null, R.string.history);
    }

    public static void startWithdrawHistory(Context context) {
        start(context, 2, null, R.string.history);
    }

    public static void startInvoiceTransactions(Context context, String invoiceId) {
        start(context, 3, invoiceId, R.string.xcash_statements);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void setupViews() {
        getBinding().toolbar.setViewModel(this);
        getBinding().toolbar.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
        Fragment fragment;
        // A missing or unknown type falls to default, so it opens the plain transactions list of
        // type 0.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                fragment = TransactionListFragment.newStatusInstance();
                break;
            case 2:
                fragment = TransactionListFragment.newWithdrawInstance();
                break;
            case 3:
                // The invoice id from startInvoiceTransactions arrives here as the keyword.
                fragment = TransactionListFragment.newKeywordInstance(getIntent().getStringExtra("keyword"));
                break;
            default:
                fragment = TransactionListFragment.newInstance();
        }
        new FragmentHelper().replaceFragment(this, R.id.fragmentSeeAll, fragment);
    }

    @Override
    public void backPressed(View view) {
        finish();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public String getScreenTitle() {
        // A missing title extra falls back to the history string.
        return getString(getIntent().getIntExtra("title", R.string.history));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check matters when onStart runs again after the activity was stopped, since EventBus
        // rejects registering the same subscriber twice. Unregistering waits until onDestroy, so
        // events still arrive while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A pull to refresh in the list reloads the merchant details; the balance follows them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MerchantDetailsModel event) {
        // Runs on the main thread, so the view can be updated directly. It ignores the event's
        // contents and shows the helper's current total.
        getBinding().toolbar.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
    }
}
