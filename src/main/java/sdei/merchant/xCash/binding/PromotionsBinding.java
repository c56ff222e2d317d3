/*
 * Abstract data-binding base for a promotions layout with two bindable values: a
 * PromotionListModel holding the list data and a PromotionListDataSource; subclasses implement a
 * setter for each.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.promotionAds.promotions.list.PromotionListDataSource;
import sdei.merchant.xCash.web.model.PromotionListModel;

public abstract class PromotionsBinding extends ViewDataBinding {
    @Bindable
    protected PromotionListModel promotionList;
    @Bindable
    protected PromotionListDataSource promotion;

    protected PromotionsBinding(Object o, View v, int i) {
        super(o, v, i);
    }

    public abstract void setPromotion(@Nullable PromotionListDataSource promotion);

    public abstract void setPromotionList(@Nullable PromotionListModel promotionList);

}
