/*
 * Callbacks an invoice row uses to read the invoice list by position and to report taps on the row
 * itself, its PDF link and its history link.
 */
package sdei.merchant.xCash.features.home.deposit.invoices;

import android.view.View;

public interface InvoiceItemListener {
    int getInvoiceCount();

    void onPdfClick(View view, PayInVoiceModel payInVoiceModel);

    void onHistoryClick(View view, PayInVoiceModel payInVoiceModel);

    void onItemClick(View view, PayInVoiceModel payInVoiceModel);

    PayInVoiceModel getInvoice(int i);
}
