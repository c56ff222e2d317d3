/*
 * Shows the statement screen: a tab strip over a pager holding a single all-transactions
 * TransactionListFragment, under a header with the title and the formatted total points. Both
 * static openers start HistoryActivity rather than this activity. While the activity exists it is
 * registered on the default EventBus, and each MerchantDetailsModel event rewrites the header
 * total on the main thread.
 */
package sdei.merchant.xCash.features.home.transactionList;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.ViewPagerTabsBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.features.history.HistoryActivity;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.model.MerchantDetailsModel;

public class XcashStatementTabActivity extends BaseActivity<ViewPagerTabsBinding> implements ScreenCallbacks {

    public static void openHistory(Context context) {
        HistoryActivity.startTransactions(context);
    }

    public static void openStatement(Context context) {
        HistoryActivity.startTransactions(context);
    }

    private void setupHeader() {
        getBinding().includedLayout.titleText.setMinTextSize(getResources().getDimension(R.dimen._19ssp));
        getBinding().includedLayout.setViewModel(this);
        // Shows the total the dialog helper holds at this moment; later changes arrive through
        // onMessageEvent.
        getBinding().includedLayout.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
        getBinding().includedLayout.cashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected void setupViews() {
        getBinding().cardView.setVisibility(View.GONE);
        StatementPagerAdapter adapter = new StatementPagerAdapter(getSupportFragmentManager());
        getBinding().viewPager.setAdapter(adapter);
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        setupHeader();
        // When the boolean "data" extra is missing or false, page 1 is requested. With only one
        // page, ViewPager clamps this to page 0.
        if (!getIntent().getBooleanExtra("data", false)) {
            getBinding().viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xcash_statement_tab;
    }

    @Override
    public void backPressed(View view) {
        AppUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.xcash_statements);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    public class StatementPagerAdapter extends FragmentPagerAdapter {

        public StatementPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Every position yields a new all-transactions list. With a count of 1, only position 0 is
         * ever requested.
         */
        @Override
        public Fragment getItem(int mPosition) {
            switch (mPosition) {
                case 0:
                default:
                    return TransactionListFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // The history title is only reached for positions other than 0, which the
                    // single-page count never creates.
                    return getString(R.string.summary);
                default:
                    return getString(R.string.history);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because onStart runs on every return to the screen while
        // unregistering happens only in onDestroy. EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers on the UI thread, so touching the view here is allowed. The event's
     * contents are not read, only the helper's current total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MerchantDetailsModel event) {
        getBinding().includedLayout.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
    }
}
