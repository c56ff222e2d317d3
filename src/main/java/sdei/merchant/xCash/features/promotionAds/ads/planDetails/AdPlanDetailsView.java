/*
 * Getters and a purchase click handler that the plan details layout binds to through its activity.
 */
package sdei.merchant.xCash.features.promotionAds.ads.planDetails;

import android.view.View;

public interface AdPlanDetailsView {
    String getAmountText();

    String getDescription();

    String getImage();

    String getPlanName();

    String getTerms();

    void purchaseClicked(View view);

    String getDurationText();
}
