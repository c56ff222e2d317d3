/*
 * Callbacks the presenter uses to read the promotion and plan ids, show the media list and set
 * field errors.
 */
package sdei.merchant.xCash.features.promotionAds.ads.addEditAds;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface AddEditAdsView extends ListView2<AddEditAdsPresenter> {
    String getPromotionId();

    String getPlanId();

    void showImages(List<String> imagePaths);

    void showNameError(String error);

    void showMessageError(String error);
}
