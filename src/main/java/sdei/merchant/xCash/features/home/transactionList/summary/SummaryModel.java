/*
 * Monthly summary record parsed by Gson from keys such as collect, commission and xpay_fee. Every
 * amount is kept as the server's string without any parsing, and the getters return the fields
 * unchanged, apart from getMonthYear.
 */
package sdei.merchant.xCash.features.home.transactionList.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SummaryModel implements Serializable {
    @SerializedName("collect")
    @Expose
    public String collect;
    @SerializedName("commission")
    @Expose
    public String commission;
    @SerializedName("deposit")
    @Expose
    public String deposit;
    @SerializedName("month")
    @Expose
    public String month;
    @SerializedName("redeem")
    @Expose
    public String redeem;
    @SerializedName("total")
    @Expose
    public String total;
    @SerializedName("withdraw")
    @Expose
    public String withdraw;
    @SerializedName("year")
    @Expose
    public String year;
    @SerializedName("xpay_fee")
    @Expose
    public String xpayFee;

    public String getCollect() {
        return collect;
    }

    public String getCommission() {
        return commission;
    }

    /**
     * Joins month and year with one space, so month M and year Y give "M Y"; a null part appears
     * as the text "null".
     */
    public String getMonthYear() {
        return month + " " + year;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getRedeem() {
        return redeem;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getXpayFee() {
        return xpayFee;
    }
}
