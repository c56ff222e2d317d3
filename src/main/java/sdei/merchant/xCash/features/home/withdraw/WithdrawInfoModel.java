/*
 * Withdraw summary parsed by Gson: points, bill, minimum withdraw and withdrawal amount, all as
 * strings. The formatting getters add the ฿ sign and place any minus sign in front of it.
 */
package sdei.merchant.xCash.features.home.withdraw;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawInfoModel implements Serializable {
    @Expose
    @SerializedName("xcash_points")
    private String xcash_points;
    @Expose
    @SerializedName("bill")
    private String bill;
    @Expose
    @SerializedName("minimum_withdraw")
    private String minimum_withdraw;
    @Expose
    @SerializedName("withdrawal_amount")
    private String withdrawal_amount;

    /**
     * True when the amount text has a minus sign anywhere in it.
     */
    public boolean isWithdrawalNegative() {
        return withdrawal_amount.contains("-");
    }


    /**
     * Null or empty is returned unchanged. Every minus sign is removed, so "-120.50" becomes
     * "-฿120.50" and "120.50" becomes "฿120.50".
     */
    public String getFormattedBill() {
        if (bill==null||bill.isEmpty())
            return bill;
        if (bill.contains("-")){
            String unsignedBill = bill.replace("-","");
            return "-฿"+unsignedBill;
        }
        return "฿" + bill;
    }

    /**
     * Same rule as getFormattedBill, applied to withdrawal_amount.
     */
    public String getFormattedWithdrawalAmount() {
        if (withdrawal_amount==null||withdrawal_amount.isEmpty())
            return withdrawal_amount;
        if (withdrawal_amount.contains("-")){
            String unsignedAmount = withdrawal_amount.replace("-","");
            return "-฿"+unsignedAmount;
        }
        return "฿" + withdrawal_amount;
    }

    /**
     * Same rule as getFormattedBill, applied to xcash_points, also using the ฿ sign.
     */
    public String getFormattedXcashPoints() {
        if (xcash_points==null||xcash_points.isEmpty())
            return xcash_points;
        if (xcash_points.contains("-")){
            String unsignedPoints = xcash_points.replace("-","");
            return "-฿"+unsignedPoints;
        }
        return "฿" + xcash_points;
    }


}
