/*
 * Adds to the list view contract a way for the second business-contact page to hand the finished
 * model back to its caller.
 */
package sdei.merchant.xCash.features.questionary.businessContact.page2;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.BusinessContactModel;

public interface BusinessContactPage2View extends ListView2<BusinessContactPage2Presenter> {
    void returnResult(BusinessContactModel model);
}
