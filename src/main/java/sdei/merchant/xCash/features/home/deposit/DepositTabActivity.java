/*
 * Hosts two swipeable tabs, invoice payment at position 0 and withdrawal at position 1, and picks
 * the opening tab from the integer extra "data". The pager adapter builds each tab's fragment, and
 * the tab strip follows the pager. The toolbar title comes from getScreenTitle, which reads the
 * pager's current page. Each page change rebinds the activity as the view model so that title is
 * read again, and tapping the tabs container opens the history list that matches the current tab.
 */
package sdei.merchant.xCash.features.home.deposit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.TabsBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.features.history.HistoryActivity;
import sdei.merchant.xCash.features.home.deposit.invoices.PayInvoicesFragment;
import sdei.merchant.xCash.features.home.withdraw.WithdrawFragment;
import sdei.merchant.xCash.utilsG.AppUtils;

public class DepositTabActivity extends BaseActivity<TabsBinding> implements ScreenCallbacks {

    /**
     * Created in setupViews and set to null in onDestroy, so it is only set while the screen is
     * alive.
     */
    private DepositPagerAdapter pagerAdapter;

    /**
     * No extra is put here, so setupViews falls back to the default of 1 and the screen opens on
     * the withdraw tab.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, DepositTabActivity.class));
    }

    public static void launchBillTab(Context context) {
        Intent intent = new Intent(context, DepositTabActivity.class);
        // 0 selects the pay-bill page; setupViews passes this value straight to the pager as its
        // current item.
        intent.putExtra("data", 0);
        context.startActivity(intent);
    }

    public static void launchWithdrawTab(Context context) {
        Intent intent = new Intent(context, DepositTabActivity.class);
        intent.putExtra("data", 1);
        context.startActivity(intent);
    }

    @Override
    public void backPressed(View view) {
        AppUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public String getScreenTitle() {
        // Page 0 is titled as a bill and every other page as a withdrawal; the layout reads this
        // through the view model set in setupViews.
        return getString(((TabsBinding) getBinding()).pager.getCurrentItem() == 0 ? R.string.bill : R.string.withdraw);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Drops the adapter reference before the base class tears the activity down.
        pagerAdapter = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_tab;
    }

    @Override
    protected void setupViews() {
        getBinding().setTitle(getString(R.string.history));
        // The adapter is attached before the tab strip is linked to the pager. The starting page
        // from the intent is applied last, after every listener is in place.
        pagerAdapter = new DepositPagerAdapter(getSupportFragmentManager());
        ((TabsBinding) getBinding()).pager.setAdapter(pagerAdapter);
        ((TabsBinding) getBinding()).tabLayout.setupWithViewPager(((TabsBinding) getBinding()).pager);
        ((TabsBinding) getBinding()).subtitleText.setMinTextSize(getResources().getDimension(R.dimen._19ssp));
        // Binding the activity as the view model lets layout expressions call getScreenTitle and
        // backPressed.
        getBinding().setViewModel(this);
        ((TabsBinding) getBinding()).pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Setting the same view model again makes the binding evaluate getScreenTitle once
                // more, so the title follows the newly selected page.
                getBinding().setViewModel(DepositTabActivity.this);
            }
        });
        ((TabsBinding) getBinding()).tabsContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The history screen that opens depends on the page showing at the moment of the
                // tap, not on the page the screen started on.
                if (((TabsBinding) getBinding()).pager.getCurrentItem() == 0) {
                    HistoryActivity.startBillHistory(DepositTabActivity.this);
                } else {
                    HistoryActivity.startWithdrawHistory(DepositTabActivity.this);
                }
            }
        });
        ((TabsBinding) getBinding()).pager.setCurrentItem(getIntent().getIntExtra("data", 1));
    }

    public class DepositPagerAdapter extends FragmentPagerAdapter {

        public DepositPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Tab labels use a pay-bill string for page 0, while getScreenTitle uses a separate
            // bill string for the same page.
            return getString(i == 0 ? R.string.pay_bill : R.string.withdraw);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, so the only positions are 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when its fragment manager holds no fragment for
            // the position yet, so a page is not rebuilt while its fragment is still kept.
            if (i == 0) {
                return PayInvoicesFragment.newInstance();
            }
            return WithdrawFragment.newInstance();
        }
    }
}
