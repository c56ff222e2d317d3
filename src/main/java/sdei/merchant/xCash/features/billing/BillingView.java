package sdei.merchant.xCash.features.billing;

import sdei.merchant.xCash.features.billing.models.BillingDataModel;
import sdei.merchant.xCash.features.base.view.ListView2;

/**
 * View contract for showing billing data; null means the fetch failed.
 */
public interface BillingView extends ListView2<BillingPresenter> {

    void showBilling(BillingDataModel data);

}
