/*
 * The contract MyAdsPresenter uses to hand the ads list and the top-collected entries to the
 * screen.
 */
package sdei.merchant.xCash.features.promotionAds.ads.myListing;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.PromotionListModel;

public interface MyAdsView extends ListView2<MyAdsPresenter> {
    void showAds(List<PromotionListModel> result);

    void showTopCollected(List<TopCollectedAdsModel> result);
}
