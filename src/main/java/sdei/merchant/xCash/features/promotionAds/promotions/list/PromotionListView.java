package sdei.merchant.xCash.features.promotionAds.promotions.list;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.PromotionListModel;

/**
 * View contract for the promotion list: the base list view's methods plus a callback that receives
 * the loaded promotions.
 */
public interface PromotionListView extends ListView2<PromotionListPresenter> {


    void showPromotions(List<PromotionListModel> promotions);

}
