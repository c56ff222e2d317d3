/*
 * Questionary step view that also exposes observable bank name, account number, account name and
 * maximum amount for binding.
 */
package sdei.merchant.xCash.features.questionary.bankFields;

import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.questionary.QuestionaryStepView;

public interface BankFieldsView extends QuestionaryStepView {
    ObservableField<String> getBankName();
    ObservableField<String> getAccountNumber();
    ObservableField<String> getAccountName();
    ObservableField<String> getMaximumAmount();
}
