/*
 * View contract that lets the presenter open or close the promo input and return an applied promo
 * to the caller.
 */
package sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface PromoCodePurchaseView extends ListView2<PromoCodePresenter> {

    void openPromoCodeField();

    void collapsePromoCodeField();

    void finishWithPromoCode(PromoCodeModel model);
}
