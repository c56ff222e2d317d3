/*
 * Holds a business performance response as mapped by Gson: summary figures kept as the strings
 * received, plus two date/value lists for the graph. The list getters return a new empty list when
 * a key was absent, so callers can test isEmpty and loop without null checks. That empty list is
 * not stored, so adding to it changes nothing in the model.
 */
package sdei.merchant.xCash.features.dashboard.businessfragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import sdei.merchant.xCash.web.model.DateValueModel;

public class BusinessPerformanceModel {

    /**
     * Summary figures stay strings, and no parsing happens here.
     */
    @SerializedName("transactions")
    @Expose
    public String transactions;
    @SerializedName("totalSold")
    @Expose
    public String totalSold;
    @SerializedName("xPayTransactions")
    @Expose
    public String xPayTransactions;
    @SerializedName("xPointTransactions")
    @Expose
    public String xPointTransactions;
    @SerializedName("uniqueCustomer")
    @Expose
    public String uniqueCustomer;
    @SerializedName("xPayTransactionsPercent")
    @Expose
    public String xPayTransactionsPercent;
    @SerializedName("xPointTransactionsPercent")
    @Expose
    public String xPointTransactionsPercent;
    @SerializedName("repeatCustomersPercent")
    @Expose
    public String repeatCustomersPercent;
    /**
     * Stays null when the key is missing from the response. Read it through
     * getTransactionsForGraph, which turns null into an empty list.
     */
    @SerializedName("transactions_for_graph")
    @Expose
    public List<DateValueModel> transactionsForGraph = null;

    @SerializedName("sales_for_graph")
    @Expose
    public List<DateValueModel> salesForGraph = null;


    public String getRepeatCustomersPercent() {
        return repeatCustomersPercent;
    }

    /**
     * A missing sales key yields a fresh empty list on each call instead of null.
     */
    public List<DateValueModel> getSalesForGraph() {
        if(salesForGraph == null)
            return new ArrayList<>();
        return salesForGraph;
    }

    public String getTotalSold() {
        return totalSold;
    }


    public String getTransactions() {
        return transactions;
    }

    public List<DateValueModel> getTransactionsForGraph() {
        if (transactionsForGraph == null)
            return new ArrayList<>();

        return transactionsForGraph;
    }


    public String getUniqueCustomer() {
        return uniqueCustomer;
    }


    public String getXPayTransactions() {
        return xPayTransactions;
    }

    public String getXPayTransactionsPercent() {
        return xPayTransactionsPercent;
    }

    public String getXPointTransactions() {
        return xPointTransactions;
    }

    public String getXPointTransactionsPercent() {
        return xPointTransactionsPercent;
    }

}
