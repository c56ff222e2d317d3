/*
 * Fragment that shows a list of ads in a paged grid by handing them to the pager widget in its
 * layout. The factory stores the list and click callback on a new instance, and initViews later
 * passes both on so that every page fragment the pager builds gets the callback.
 */
package sdei.merchant.xCash.widgets.viewPagers.gridViews;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.GridDataBinding;
import sdei.merchant.xCash.features.base.BaseFragment;
import sdei.merchant.xCash.features.promotionAds.ads.myListing.TopCollectedAdsModel;
import sdei.merchant.xCash.utilsG.ResultCallback;

public class GridDataFragment extends BaseFragment<GridDataBinding> {

    private List<TopCollectedAdsModel> pages;
    private ResultCallback<TopCollectedAdsModel> clickCallBack;

    public static GridDataFragment create(List<TopCollectedAdsModel> pages, ResultCallback<TopCollectedAdsModel> clickCallBack) {

        GridDataFragment fragment = new GridDataFragment();
        fragment.setClickCallBack(clickCallBack);
        fragment.setPages(pages);

        return fragment;
    }

    public void setClickCallBack(ResultCallback<TopCollectedAdsModel> clickCallBack) {this.clickCallBack = clickCallBack;}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grid_data;
    }

    @Override
    protected void initViews() {
        // The callback goes in before bindData because the adapter reads it when it creates each
        // page, so pages made earlier would keep a null listener.
        getBinding().gridPager.setClickCallBackG(getClickCallBack());
        // The child fragment manager is used because the page fragments are nested inside this
        // fragment.
        getBinding().gridPager.bindData(getChildFragmentManager(), pages);
    }

    public ResultCallback<TopCollectedAdsModel> getClickCallBack() {return clickCallBack;}


    public void setPages(List<TopCollectedAdsModel> pages) {this.pages = pages;}
}
