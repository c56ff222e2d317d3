package sdei.merchant.xCash.web.model;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.home.transactionList.TransactionStatus;
import sdei.merchant.xCash.features.home.transactionList.TransactionType;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DateFormatter;

/**
 * One statement row: the transaction and its customer. The month header and the folded state are
 * kept by the list only and never come from the server.
 */
public class TransactionListModel implements Serializable {
    @SerializedName("transaction")
    @Expose
    private Transaction transaction;
    @SerializedName("customer")
    @Expose
    private Customer customer;
    private transient String month;
    private transient boolean hidden;

    public Transaction getTransaction() {
        return transaction;
    }

    public Customer getCustomer() {
        return customer;
    }

    /**
     * The header shown above the row; null when the row above is of the same month.
     */
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * "Paid by" and the method's name; empty without a transaction or method.
     */
    public static void showPaidBy(TextView view, Transaction transaction) {
        if (transaction == null || transaction.paid_by_name == null) {
            view.setText(null);
            return;
        }
        view.setText(view.getContext().getString(R.string.paid_by) + " " + transaction.paid_by_name);
    }

    /**
     * The code of a TransactionStatus or TransactionType string; -1 when it is not a number.
     */
    public static int code(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The colour of a TransactionStatus code: success in the accent colour, failures in red,
     * disputes and refunds in pink, the rest in black.
     */
    public static int statusColor(int status) {
        switch (status) {
            case TransactionStatus.Success:
                return R.color.colorAccent;
            case TransactionStatus.Declined:
            case TransactionStatus.Cancelled:
            case TransactionStatus.Failed:
            case TransactionStatus.Expired:
                return R.color.red;
            case TransactionStatus.Disputed:
            case TransactionStatus.Suspicious:
            case TransactionStatus.Refunded:
                return R.color.pink;
            default:
                return R.color.black;
        }
    }

    /**
     * The icon of a TransactionStatus code: a tick for success, a cross for failures, an empty
     * circle otherwise.
     */
    public static int statusImage(int status) {
        switch (status) {
            case TransactionStatus.Success:
                return R.drawable.pink_circle_white_tick;
            case TransactionStatus.Declined:
            case TransactionStatus.Cancelled:
            case TransactionStatus.Failed:
            case TransactionStatus.Expired:
                return R.mipmap.ic_cross_red;
            default:
                return R.drawable.radio_uncheck;
        }
    }

    /**
     * Writes the status name in its status colour; a reported transaction reads as disputed.
     */
    public static void transactionStatusColor(TextView view, Transaction transaction) {
        if (transaction == null) {
            view.setText(null);
            return;
        }
        view.setText(transaction.reported ? view.getContext().getString(R.string.disputed) : transaction.status_name);
        view.setTextColor(ContextCompat.getColor(view.getContext(), statusColor(transaction.getStatus())));
    }

    public static class Customer implements Serializable {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("phone_number")
        @Expose
        private String phone_number;

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phone_number;
        }
    }

    /**
     * Amounts, fees and rates arrive as decimal strings; type and status as the codes of
     * TransactionType and TransactionStatus, each with its display name; paid_by_name names the
     * payment method.
     */
    public static class Transaction implements Serializable {
        @SerializedName("transaction_id")
        @Expose
        private String transaction_id;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("type_name")
        @Expose
        private String type_name;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("status_name")
        @Expose
        private String status_name;
        @SerializedName("paid_by_name")
        @Expose
        private String paid_by_name;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        @SerializedName("created_at")
        @Expose
        private String created_at;
        @SerializedName("total_amount")
        @Expose
        private String total_amount;
        @SerializedName("collected_amount")
        @Expose
        private String collected_amount;
        @SerializedName("redemption_amount")
        @Expose
        private String redemption_amount;
        @SerializedName("redemption_rate")
        @Expose
        private String redemption_rate;
        @SerializedName("customer_rate")
        @Expose
        private String customer_rate;
        @SerializedName("xcash_rate")
        @Expose
        private String xcash_rate;
        @SerializedName("commission_amount")
        @Expose
        private String commission_amount;
        @SerializedName("net_price")
        @Expose
        private String net_price;
        @SerializedName("withdraw_fee")
        @Expose
        private String withdraw_fee;
        @SerializedName("balance")
        @Expose
        private String balance;
        @SerializedName("deposit_fee")
        @Expose
        private String deposit_fee;
        @SerializedName("xpay_fee")
        @Expose
        private String xpay_fee;
        @SerializedName("xpay_fee_amount")
        @Expose
        private String xpay_fee_amount;
        @SerializedName("is_reported")
        @Expose
        private boolean reported;

        private static double number(String value) {
            try {
                return Double.parseDouble(value.replace(",", ""));
            } catch (Exception e) {
                return 0;
            }
        }

        private Date createdAt() {
            return DateFormatter.getInstance().parseTimeStamp(created_at);
        }

        public String getTransactionId() {
            return transaction_id;
        }

        /**
         * The month and year of the transaction, e.g. "March 2024"; empty when the date is
         * missing.
         */
        public String getMonth() {
            Date date = createdAt();
            return date == null ? "" : new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date);
        }

        public String getFormattedTime() {
            Date date = createdAt();
            return date == null ? created_at : new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date);
        }

        public String getType() {
            return type_name;
        }

        /**
         * A reported transaction counts as disputed.
         */
        public int getStatus() {
            return reported ? TransactionStatus.Disputed : code(status);
        }

        public void setIsReported() {
            reported = true;
        }

        public int getStatusImageRes() {
            return statusImage(getStatus());
        }

        public boolean isWithdraw() {
            return code(type) == TransactionType.WITHDRAW;
        }

        public boolean isDeposit() {
            return code(type) == TransactionType.DEPOSIT;
        }

        /**
         * Collection, rate and commission belong to sales only: scans, xPay and xPoint payments.
         */
        public boolean hideCollectionCommision() {
            int code = code(type);
            return code != TransactionType.SCAN && code != TransactionType.XPAY && code != TransactionType.XPOINT;
        }

        /**
         * The paid-via line shows only when points paid part of the price.
         */
        public boolean showNetPricePaid() {
            return number(redemption_amount) > 0;
        }

        public String getTotalAmountString() {
            return "฿" + AppUtils.formatAmount(String.valueOf(number(total_amount)));
        }

        /**
         * The part of the total not paid with points.
         */
        public String getPayViaAmountString() {
            return "฿" + AppUtils.formatAmount(String.valueOf(number(total_amount) - number(redemption_amount)));
        }

        public String getCollectedAmount() {
            return collected_amount;
        }

        public String getRedemptionAmount() {
            return redemption_amount;
        }

        public String getRedemptionRate() {
            return redemption_rate;
        }

        public String getCustomerRate() {
            return customer_rate;
        }

        public String getXcashRate() {
            return xcash_rate;
        }

        public String getCommissionAmount() {
            return commission_amount;
        }

        public String getNetPrice() {
            return net_price;
        }

        public String getWithdraw_fee() {
            return withdraw_fee;
        }

        public String getBalance() {
            return balance;
        }

        public String getDepositFee() {
            return deposit_fee;
        }

        public String getXpayFee() {
            return xpay_fee;
        }

        public String getXpayFeeAmount() {
            return xpay_fee_amount;
        }
    }
}
