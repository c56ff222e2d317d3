/*
 * A billed statement read from JSON by Gson: amount, description and a list of invoices. The
 * helpers look only at the first invoice: getInvoiceNumber returns its due date unless it is a
 * credit note or the date is missing or "-", and hasFirstInvoiceFlag reports whether it is
 * overdue. A null invoice list is treated as empty by every method.
 */
package sdei.merchant.xCash.features.billing.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sdei.merchant.xCash.features.home.deposit.invoices.PayInVoiceModel;

public class BillModel implements Serializable {
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("invoices")
    @Expose
    private List<PayInVoiceModel> invoices;

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the first invoice's due date, not an invoice number. For example, a due date of "-"
     * gives null, and so do an empty list, a credit note or a null date.
     */
    public String getInvoiceNumber() {
        if (getInvoices().isEmpty()) return null;
        PayInVoiceModel invoice = getInvoices().get(0);
        if (invoice.isCreditNote()) return null;
        String dueDate = invoice.getDueDate();
        // The else below binds to the inner if, so a non-null date other than "-" is returned as
        // it is.
        if (dueDate != null)
            if (dueDate.equals("-"))
                return null;
            else return dueDate;
        return null;
    }

    public List<PayInVoiceModel> getInvoices() {
        // A missing list gives a new empty list on each call, so items added to it are not kept.
        if (invoices == null)
            return new ArrayList<>();
        else return invoices;
    }

    /**
     * True only when the list is non-empty and its first invoice is overdue.
     */
    public boolean hasFirstInvoiceFlag() {
        if (getInvoices().isEmpty())
            return false;
        PayInVoiceModel inVoiceModel = getInvoices().get(0);
        return inVoiceModel.isOverdue();
    }

    public boolean hasNoInvoices() {
        return getInvoices().isEmpty();
    }
}
