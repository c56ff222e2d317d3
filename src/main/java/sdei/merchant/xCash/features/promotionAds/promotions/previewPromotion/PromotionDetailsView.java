/*
 * View contract for the promotion details screen, adding a callback that receives the loaded
 * promotion.
 */
package sdei.merchant.xCash.features.promotionAds.promotions.previewPromotion;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.PromotionListModel;

public interface PromotionDetailsView extends ListView2<PromotionDetailsPresenter> {
    void showPromotion(PromotionListModel data);
}
