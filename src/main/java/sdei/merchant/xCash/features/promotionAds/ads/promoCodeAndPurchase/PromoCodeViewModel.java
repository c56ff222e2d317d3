/*
 * Data-binding surface for the purchase overlay layout: observable hint, amount and expand state,
 * plus click handlers for close, purchase and promo toggle.
 */
package sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase;

import android.view.View;

import androidx.databinding.ObservableField;

public interface PromoCodeViewModel {
    ObservableField<String> getPromoHint();

    ObservableField<String> getAmountText();

    ObservableField<Boolean> getPromoExpanded();

    void onCloseClick(View view);

    void onPurchaseClick(View view);

    void onPromoToggleClick(View view);
}
