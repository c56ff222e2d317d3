/*
 * Callbacks the other-info view model uses to show field errors and read the billing radio choice.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.otherInfo;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface OtherInfoView extends ListView2<OtherInfoViewModel> {
    void showSecondFieldError(String errorMessage);
    void showFirstFieldError(String errorMessage);

    boolean isHeadOfficeSelected();
}
