/*
 * Request body for a transaction history query, serialized by Gson under the key named in each
 * annotation. Every field is a String, including page, and each setter assigns one field without
 * checks. Fields that are never set stay null.
 */
package sdei.merchant.xCash.features.home.transactionList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionHistoryInput implements Serializable {

    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("shop_id")
    public String shop_id;
    @Expose
    @SerializedName("keyword")
    public String keyword;
    @Expose
    @SerializedName("invoice_id")
    public String invoiceId;
    @Expose
    @SerializedName("start_date")
    public String startDate;
    @Expose
    @SerializedName("end_date")
    public String endDate;
    /**
     * The page number travels as text, so a caller converts it to a String before calling setPage.
     */
    @Expose
    @SerializedName("page")
    public String page;

    public void setType(String type) {
        this.type = type;
    }

    public void setShopId(String shopID) {
        this.shop_id = shopID;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
