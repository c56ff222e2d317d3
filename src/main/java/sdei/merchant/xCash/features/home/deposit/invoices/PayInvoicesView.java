/*
 * Calls the presenter makes back into the invoice screen: rebinding after a selection change,
 * showing a freshly loaded list, clearing select-all and opening the payment-method screen.
 */
package sdei.merchant.xCash.features.home.deposit.invoices;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface PayInvoicesView extends ListView2<PayInvoicesPresenter> {
    void refreshInvoices(List<PayInVoiceModel> list);

    void showInvoices(List<PayInVoiceModel> list);

    void deselectAll();

    void openPaymentMethod(String... strArr);
}
