package sdei.merchant.xCash.features.history;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.web.model.TransactionListModel;

/**
 * One row of the bill (invoice and credit note) or withdraw history. Withdraws are paid by xCash
 * to the shop and show the bank transfer (name, reference, status) instead of the invoice details.
 * The folded state is kept by the list only.
 */
public class HistoryListingModel implements Serializable {
    @SerializedName("transaction_id")
    @Expose
    private String transaction_id;
    /**
     * "invoice", "credit_note" or "withdraw".
     */
    @SerializedName("doc_type")
    @Expose
    private String doc_type;
    @SerializedName("doc_num")
    @Expose
    private String doc_num;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("period")
    @Expose
    private String period;
    @SerializedName("paid_by_name")
    @Expose
    private String paid_by_name;
    /**
     * A TransactionStatus code.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_name")
    @Expose
    private String status_name;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("reference_no")
    @Expose
    private String reference_no;
    private transient boolean hidden;

    /**
     * Writes the date of the entry, e.g. "05 Mar 2024".
     */
    public static void bindStatusLabel(TextView view, HistoryListingModel listing) {
        view.setText(listing == null ? null : DateFormatter.getInstance().formatDate(listing.created_at));
    }

    /**
     * Writes the status name in the colour of its status code.
     */
    public static void bindStatusColor(TextView view, HistoryListingModel listing) {
        if (listing == null) {
            view.setText(null);
            return;
        }
        view.setText(listing.status_name);
        view.setTextColor(ContextCompat.getColor(view.getContext(), TransactionListModel.statusColor(TransactionListModel.code(listing.status))));
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * The details stay folded away while the row is hidden.
     */
    public boolean isPending() {
        return hidden;
    }

    public int getStatusResource() {
        return TransactionListModel.statusImage(TransactionListModel.code(status));
    }

    public String getStatus() {
        return status_name;
    }

    public boolean isXcashShopPaid() {
        return "withdraw".equals(doc_type);
    }

    public boolean isCreditNote() {
        return "credit_note".equals(doc_type);
    }

    /**
     * The amount in baht; a credit note counts against the bill.
     */
    public String getLabel2() {
        if (amount == null)
            return null;
        return (isCreditNote() ? "-฿" : "฿") + AppUtils.formatAmount(amount.replace("-", ""));
    }

    /**
     * The document number under the invoice or credit note label.
     */
    public String getAgree() {
        return doc_num;
    }

    public String getPeriod() {
        return period;
    }

    public String getPaidBy() {
        return paid_by_name;
    }

    public String getTransactionId() {
        return transaction_id;
    }

    public String getName() {
        return name;
    }

    public String getReferenceNo() {
        return reference_no;
    }
}
