/*
 * Loads the merchant's ads and the top-collected brands through AdsPromotionAPI and pushes the
 * results to a MyAdsView. It also serves as the list data source, so the adapter reads items and
 * the count from promotionList, which is filled by getDisposable. Item taps open a confirmation
 * dialog that leads either to the edit screen or to a renew request.
 */
package sdei.merchant.xCash.features.promotionAds.ads.myListing;

import android.view.View;

import java.util.List;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.promotionAds.ads.addEditAds.AddAdsActivity;
import sdei.merchant.xCash.features.promotionAds.promotions.list.PromotionListDataSource;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.AdsPromotionAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.PromotionListModel;

public class MyAdsPresenter extends BasePresenter<MyAdsView> implements PromotionListDataSource {
    /**
     * This is null until the first successful fetch, and each later fetch replaces it.
     */
    private List<PromotionListModel> promotionList;

    /**
     * Sets the empty state, then asks the server to renew the ad by its id. On success it calls
     * fetchMerchantDetails, clears the flag and shows the server's message as a toast. On failure
     * it shows the message.
     */
    private void renewAd(PromotionListModel item) {
        getView().showEmptyState();
        subscribeApi(createApi(AdsPromotionAPI.class).renewAd(item.getId()), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> result) {
                fetchMerchantDetails();
                getView().hideLoading();
                AppUtils.showToast(result.getMessage(), getView().getContext(), true);
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    @Override
    public void onItemClick(View view, PromotionListModel item) {
        // The dialog receives the item's active state. A true answer opens the editor and a false
        // answer renews the ad.
        DialogHelper.getInstance().confirmStatusChange(getView().getContext(), view, item.isActive(), new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                if (data) {
                    AddAdsActivity.startEditAd(getView().getContext(), item);
                } else {
                    renewAd(item);
                }
            }
        });
    }

    @Override
    public PromotionListModel getItem(int position) {
        // There is no bounds or null check, so callers must stay below getCount.
        return promotionList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can bind before any data has arrived.
        if (promotionList == null) return 0;
        return promotionList.size();
    }

    public void getDisposable() {
        // The empty state marks a load in progress and is cleared on success only. After a failure
        // it stays set, and the message is shown.
        getView().showEmptyState();
        subscribeApi(createApi(AdsPromotionAPI.class).getlistOfAds(), new ApiCallBack<BaseModel<List<PromotionListModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<PromotionListModel>> result) {
                getView().hideLoading();
                promotionList = result.getData();
                getView().showAds(promotionList);
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    public void fetchContactInfo() {
        // Failures are silently dropped, so the top-collected card simply keeps its earlier state.
        subscribeApi(createApi(AdsPromotionAPI.class).getTopCollectedAds(), new ApiCallBack<BaseModel<List<TopCollectedAdsModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<TopCollectedAdsModel>> result) {
                getView().showTopCollected(result.getData());
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
