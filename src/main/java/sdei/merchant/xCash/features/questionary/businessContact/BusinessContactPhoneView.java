/*
 * Adds phone and email error display to the list view contract for the first business-contact
 * page.
 */
package sdei.merchant.xCash.features.questionary.businessContact;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface BusinessContactPhoneView extends ListView2<BusinessContactPhonePresenter> {
    void showPhoneError (String error);
    void showEmailError (String error);
}
