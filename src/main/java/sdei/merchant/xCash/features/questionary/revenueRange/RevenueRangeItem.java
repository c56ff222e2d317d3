/*
 * Gson model for one revenue range: id, bounds and amount, all as strings. Its helpers format the
 * range into a display label using one shared string resource.
 */
package sdei.merchant.xCash.features.questionary.revenueRange;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import merchant.dlc.xcashshop.R;

public class RevenueRangeItem {

    @SerializedName(value = "id")
    @Expose
    public String rangeId;
    @SerializedName("min_amount")
    @Expose
    public String minAmount;
    @SerializedName("max_amount")
    @Expose
    public String maxAmount;
    @SerializedName("amount")
    @Expose
    public String amount;

    public String getAmount() {
        return amount;
    }

    public String getLabel(Context context){
        // A minimum of "0" or "0.00" replaces the lower bound with "Less than". For example, min
        // "0" and max "5000" pass "Less than" and "5000", while min "500" passes "500 -" and
        // "5000". A null minimum throws.
        return String.format(context.getString(R.string.revenue_list_ques), getMinAmount().equals("0") || getMinAmount().equals("0.00") ? "Less than":getMinAmount()+" -", getMaxAmount());
    }

    public String getRangeId() {
        return rangeId;
    }

    public String getMoreThanLabel(Context context){
        return String.format(context.getString(R.string.revenue_list_ques), "More than", getMinAmount());
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }
}
