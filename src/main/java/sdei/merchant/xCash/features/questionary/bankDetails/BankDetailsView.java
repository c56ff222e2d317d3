/*
 * View calls that BankDetailsPresenter makes for a finished save and for the two validation
 * failures.
 */
package sdei.merchant.xCash.features.questionary.bankDetails;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface BankDetailsView extends ListView2<BankDetailsPresenter> {
    void onSaved();

    void showAccountNameError();


    void showInvalidAccountError();
}
