/*
 * xCash points summary read from JSON by Gson: amount, description, next withdrawal date and an
 * auto-withdraw flag kept as a string. getAmount defaults a missing amount to "0.00", and
 * isAutoWithdraw turns the flag into a boolean.
 */
package sdei.merchant.xCash.features.billing.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XcashPointsModel implements Serializable {
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("next_withdraw_date")
    @Expose
    private String next_withdraw_date;
    /**
     * Kept as a string; only isAutoWithdraw interprets it.
     */
    @SerializedName("is_auto_withdraw")
    @Expose
    private String is_auto_withdraw;

    public String getAmount() {
        // Missing amounts read as "0.00", the same default UnBilledModel uses.
        return amount == null? "0.00" : amount;
    }

    public String getDescription() {
        return description;
    }

    public String getNextWithdrawDate() {
        return next_withdraw_date;
    }

    public boolean isAutoWithdraw(){
        // Only the exact string "1" means true; null, "0" or "true" all give false.
        if (is_auto_withdraw == null)
            return false;
        else return is_auto_withdraw.equals("1");
    }
}
