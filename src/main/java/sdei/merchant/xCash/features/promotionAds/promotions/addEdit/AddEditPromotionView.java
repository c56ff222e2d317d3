/*
 * Lists what the presenter calls on the screen: redraw the media list and show or clear the two
 * field errors.
 */
package sdei.merchant.xCash.features.promotionAds.promotions.addEdit;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface AddEditPromotionView extends ListView2<AddEditPromotionPresenter> {
    void showImages(List<String> images);
    void showNameError(String val);
    void showMessageError(String val);
}
