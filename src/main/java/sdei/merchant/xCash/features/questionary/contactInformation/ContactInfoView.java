/*
 * Field-error and completion hooks that the contact presenter calls on its activity.
 */
package sdei.merchant.xCash.features.questionary.contactInformation;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface ContactInfoView extends ListView2<ContactInfoPresenter> {
    void setEmailError(String message);

    void setNameError(String message);

    void finishWithResult();
}
