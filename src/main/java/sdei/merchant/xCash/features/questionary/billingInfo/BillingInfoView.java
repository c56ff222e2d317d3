/*
 * View contract for the billing e-mail step; onBillingInfoSaved receives the profile after the
 * save request succeeds.
 */
package sdei.merchant.xCash.features.questionary.billingInfo;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public interface BillingInfoView extends ListView2<BillingInfoPresenter> {
    void onBillingInfoSaved(BusinessProfileModel businessProfile);
}
