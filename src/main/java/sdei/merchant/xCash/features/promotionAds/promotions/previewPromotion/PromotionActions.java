/*
 * Callbacks for the edit and renew buttons on a promotion preview.
 */
package sdei.merchant.xCash.features.promotionAds.promotions.previewPromotion;

import android.view.View;

public interface PromotionActions {
    void onEditClicked(View v);
    void onRenewClicked(View v);
}
