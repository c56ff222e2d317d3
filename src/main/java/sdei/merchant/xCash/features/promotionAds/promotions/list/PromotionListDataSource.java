package sdei.merchant.xCash.features.promotionAds.promotions.list;

import android.view.View;

import sdei.merchant.xCash.web.model.PromotionListModel;

/**
 * Supplies promotions by position with a count, and receives item clicks together with their
 * model.
 */
public interface PromotionListDataSource {

    void onItemClick(View view, PromotionListModel model);

    PromotionListModel getItem(int position);

    int getCount();
}
