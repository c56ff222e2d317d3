package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of transactions and the number of records the whole query matches.
 */
public class TransactionWithCountModel implements Serializable {
    @SerializedName("total_records")
    @Expose
    private int total_records;
    @SerializedName("transactions")
    @Expose
    private List<TransactionListModel> transactions;

    public int getTotal_records() {
        return total_records;
    }

    public List<TransactionListModel> getTransactions() {
        return transactions;
    }
}
