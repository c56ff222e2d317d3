/*
 * View contract for the contact form: the presenter reads the chosen subject and pushes field
 * errors and the subject list through it.
 */
package sdei.merchant.xCash.features.more.contactUs;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.questionary.bankDetails.bankList.ValueIdModel;

public interface ContactUsView extends ListView2<ContactUsPresenter> {
    String getSelectedSubject();

    void showProblemError(String string);

    void showTransactionNumberError(String string);

    void setSubjects(List<ValueIdModel> data);
}
