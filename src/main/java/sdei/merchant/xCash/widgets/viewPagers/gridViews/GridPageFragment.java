/*
 * Fragment for one grid page that holds up to four ad badges. create copies this page's slice of
 * the full list into four slots. initViews then binds each filled slot's badge to its ad and the
 * click callback, and leaves badges for empty slots untouched. The callback must be set before
 * views are initialised, since initViews reads it only then.
 */
package sdei.merchant.xCash.widgets.viewPagers.gridViews;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.QuadBadgeBinding;
import sdei.merchant.xCash.features.base.BaseFragment;
import sdei.merchant.xCash.features.promotionAds.ads.myListing.TopCollectedAdsModel;
import sdei.merchant.xCash.utilsG.ResultCallback;

public class GridPageFragment extends BaseFragment<QuadBadgeBinding> {

    private TopCollectedAdsModel firstAd;
    private TopCollectedAdsModel secondAd;
    private TopCollectedAdsModel thirdAd;
    private TopCollectedAdsModel fourthAd;
    private ResultCallback<TopCollectedAdsModel> clickCallBack;

    public static GridPageFragment create(int page, List<TopCollectedAdsModel> pages) {
        GridPageFragment fragment = new GridPageFragment();

        // 1-based positions of this page's ads; position % 4 picks the slot
        for (int i = page * 4 + 1; i <= pages.size() && i <= (page + 1) * 4; i++) {
            switch (i % 4) {
                // Remainder 0 marks positions 4, 8, 12 and so on, the last of each group of four,
                // so it maps to the fourth slot.
                case 0:
                    // i - 1 turns the 1-based position back into a list index.
                    fragment.setFourthAd(pages.get(i - 1));
                    break;
                case 1:
                    fragment.setFirstAd(pages.get(i - 1));
                    break;
                case 2:
                    fragment.setSecondAd(pages.get(i - 1));
                    break;
                case 3:
                    fragment.setThirdAd(pages.get(i - 1));
                    break;
            }
        }

        return fragment;
    }

    public void setFirstAd(TopCollectedAdsModel ad) { this.firstAd = ad; }

    public void setClickCallBack(ResultCallback<TopCollectedAdsModel> clickCallBack) {this.clickCallBack = clickCallBack;}

    public void setSecondAd(TopCollectedAdsModel ad) { this.secondAd = ad; }

    public void setThirdAd(TopCollectedAdsModel ad) { this.thirdAd = ad; }

    public void setFourthAd(TopCollectedAdsModel ad) { this.fourthAd = ad; }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grid_pager_main;
    }

    @Override
    protected void initViews() {

        // Slots can be null on a short last page; their badges then get no model or callback.
        if (firstAd != null) {
            getBinding().firstBadge.setAdsModel(firstAd);
            getBinding().firstBadge.setViewModel(getClickCallBack());
        }

        if (secondAd != null) {
            getBinding().secondBadge.setAdsModel(secondAd);
            getBinding().secondBadge.setViewModel(getClickCallBack());
        }

        if (thirdAd != null) {
            getBinding().thirdBadge.setAdsModel(thirdAd);
            getBinding().thirdBadge.setViewModel(getClickCallBack());
        }

        if (fourthAd != null) {
            getBinding().fourthBadge.setAdsModel(fourthAd);
            getBinding().fourthBadge.setViewModel(getClickCallBack());
        }
    }

    public ResultCallback<TopCollectedAdsModel> getClickCallBack() {return clickCallBack;}
}
