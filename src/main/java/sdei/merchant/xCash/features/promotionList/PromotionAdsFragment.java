/*
 * Promotions screen with a two-tab pager of promotion and ad listings, plus a floating menu with
 * two actions. Both actions run the same gate against the session, in order: the permission check,
 * then approval status "0", then a pending deposit. Only approval status "2" with a paid deposit
 * opens the target screen; that status without a paid deposit shows the deposit dialog. The
 * secondary button creates a promotion and the primary button buys ad packages.
 */
package sdei.merchant.xCash.features.promotionList;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.MainPagerBinding;
import sdei.merchant.xCash.features.base.BaseFragment;
import sdei.merchant.xCash.features.promotionAds.ads.myListing.MyAdsListFragment;
import sdei.merchant.xCash.features.promotionAds.ads.packagesTab.PackagesListTabActivity;
import sdei.merchant.xCash.features.promotionAds.promotions.list.PromotionListFragment;
import sdei.merchant.xCash.features.promotionAds.promotions.addEdit.AddPromotionActivity;
import sdei.merchant.xCash.utilsG.DialogHelper;

public class PromotionAdsFragment extends BaseFragment<MainPagerBinding> {

    private PromotionPagerAdapter pagerAdapter;

    public static PromotionAdsFragment newInstance() {
        return new PromotionAdsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotion_ad_list;
    }

    @Override
    protected void initViews() {

        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than the activity's.
        pagerAdapter = new PromotionPagerAdapter(getChildFragmentManager());

        getBinding().viewPager.setAdapter(pagerAdapter);

        // Tab labels are taken from the adapter's getPageTitle.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);

        getBinding().setTitle(getString(R.string.promote));

        getBinding().fabSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu closes, animated, before any check runs, whatever the outcome.
                getBinding().fabMenu.close(true);
                if (!getSessionManager().getPermissions().isCreatePromotion()) {
                    DialogHelper.getInstance().showPermissionNotGranted(getActivityContext());
                } else if (getSessionManager().getApprovalStatus().equals("0")) {
                    DialogHelper.getInstance().showAccountNotApproved(getActivityContext());
                } else if (getSessionManager().isDepositPending()) {
                    DialogHelper.getInstance().checkDeposit(getActivityContext());
                } else if (getSessionManager().getApprovalStatus().equals("2")) {
                    if (getSessionManager().isDepositPaid())
                        AddPromotionActivity.start(getActivityContext(), null);
                    else
                        DialogHelper.getInstance().checkDeposit(getActivityContext());
                }
            }
        });

        getBinding().fabPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBinding().fabMenu.close(true);
                // Same gate as the secondary button, but checked against the purchase-ads
                // permission.
                if (!getSessionManager().getPermissions().isPurchaseAds()) {
                    DialogHelper.getInstance().showPermissionNotGranted(getActivityContext());
                } else if (getSessionManager().getApprovalStatus().equals("0")) {
                    DialogHelper.getInstance().showAccountNotApproved(getActivityContext());
                } else if (getSessionManager().isDepositPending()) {
                    DialogHelper.getInstance().checkDeposit(getActivityContext());
                } else if (getSessionManager().getApprovalStatus().equals("2")) {
                    if (getSessionManager().isDepositPaid())
                        PackagesListTabActivity.start(getActivityContext());
                    else
                        DialogHelper.getInstance().checkDeposit(getActivityContext());
                }
            }
        });

    }


    /**
     * Non-static inner class so getPageTitle can call the fragment's getString.
     */
    public class PromotionPagerAdapter extends FragmentStatePagerAdapter {


        public PromotionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 is the promotions list and every other position the ads list; with
            // getCount at 2, only 0 and 1 occur.
            return position == 0 ? PromotionListFragment.newInstance() : MyAdsListFragment.newInstance();

        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles follow the same order as getItem, so tab labels match their pages.
            return position == 0 ? getString(R.string.my_promotions) : getString(R.string.my_ads);
        }

    }

}
