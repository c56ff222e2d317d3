/*
 * Hosts the two ad package lists in swipeable tabs, banner first and top collected second. Its
 * pager adapter builds a PackagesListFragment for each page through the matching factory, and the
 * tab strip takes its labels from the same adapter. The toolbar binds back to the activity for its
 * title, its back button and the user's formatted points total.
 */
package sdei.merchant.xCash.features.promotionAds.ads.packagesTab;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.MainPagerBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.features.promotionAds.ads.packagesList.PackagesListFragment;

public class PackagesListTabActivity extends BaseActivity<MainPagerBinding> implements ScreenCallbacks {

    private PackagesPagerAdapter pagerAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context,PackagesListTabActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotion_ad_list;
    }

    @Override
    protected void setupViews() {
        pagerAdapter = new PackagesPagerAdapter(getSupportFragmentManager());
        getBinding().viewPager.setAdapter(pagerAdapter);
        // Tabs are wired after the adapter is set, since setupWithViewPager reads the page count
        // and titles from the adapter.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        getBinding().setTitle(getString(R.string.promote));
        // Only the frame is shown; the card and floating menu in this layout stay hidden.
        getBinding().cardView.setVisibility(View.GONE);
        getBinding().fabMenu.setVisibility(View.GONE);
        getBinding().frameLayout.setVisibility(View.VISIBLE);
        getBinding().toolbarBinding.setViewModel(this);
        getBinding().toolbarBinding.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
    }

    @Override
    public void backPressed(View view) {
        finish();
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.ads_package);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    public class PackagesPagerAdapter extends FragmentPagerAdapter {

        public PackagesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when a page's fragment is not already in the
            // manager, so each tab's fragment is normally created once. Position 0 is banner, and
            // every other position, here only 1, is top collected.
            if (position == 0) {
                return PackagesListFragment.newBannerInstance();
            } else {
                return PackagesListFragment.newTopCollectedInstance();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return PackagesListTabActivity.this.getString(R.string.banner_ads);
            } else {
                return PackagesListTabActivity.this.getString(R.string.top_collected_ads);
            }
        }
    }

}
