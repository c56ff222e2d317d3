/*
 * Holds one pending invoice as parsed from JSON, with every field kept as a string, plus a local
 * selection flag the presenter uses to decide what gets paid.
 */
package sdei.merchant.xCash.features.home.deposit.invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInVoiceModel implements Serializable {
    @Expose
    @SerializedName("amount")
    public String amount;
    @Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("doc_num")
    public String docNum;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("pdf")
    public String pdf;
    @Expose
    @SerializedName("show_amount")
    public String showAmount;
    @Expose
    @SerializedName("due_date")
    public String due_date;
    @Expose
    @SerializedName("time_period")
    public String time_period;
    @Expose
    @SerializedName("is_overdue")
    public String is_overdue;
    @Expose
    @SerializedName("doc_type")
    public String doc_type;
    /**
     * Has no JSON name; it starts true, so every invoice built through the default constructor
     * begins selected.
     */
    private boolean isChecked = true;


    /**
     * Text that Float.parseFloat rejects, such as "12a" or an amount with grouping commas, is
     * logged and counted as 0, so it adds nothing to totals.
     */
    public float getAmountValue() {
        try {
            return Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    public String getDate() {
        return date;
    }


    public String getDocNum() {
        return docNum;
    }

    public String getDueDate() {
        return due_date;
    }


    public String getId() {
        return id;
    }

    public String getPdf() {
        return pdf;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public String getTimePeriod() {
        return time_period;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isOverdue() {
        // Only the exact string "1" marks an invoice overdue; a missing value or any other text
        // gives false.
        if (is_overdue == null) {
            return false;
        }
        return is_overdue.equals("1");
    }

    public boolean isCreditNote(){
        // A credit note is recognised only by doc_type "credit_note". The presenter keeps credit
        // notes selected but never counts them as a payable invoice.
        if(doc_type!=null){
            return doc_type.equals("credit_note");
        }
        return false;
    }



}
