/*
 * Holds one bank or payment-method entry as returned by the deposit API, together with the deposit
 * context a screen attaches to it: amount, invoice ids, redeemed points, transaction id and ad id.
 * Screens fill that context through the setters before handing the object on. Because the class is
 * Serializable it can travel as an Intent extra, which Payment123BankSelectionActivity reads back
 * with getSerializableExtra. The boolean helpers work out the deposit flow from those fields: a
 * non-null ad id means an ad purchase, and non-null invoice ids mean an invoice payment.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit;

import java.io.Serializable;

public class DepositBankModel implements Serializable {
    private String id;
    private String status;
    private String name;
    private String description;
    private String image;
    private String logo;
    private String inVoiceIds;
    private String pointRedeemed;
    private String amountToDeposit;
    private String transaction_id;
    private String ad_id;
    private String deposit_fee;
    /**
     * Starts as an empty string and has no setter here, so unless it is filled some other way
     * isDirectPay returns false.
     */
    private String type = "";
    private String web_banks;

    public String getAdId() {
        return ad_id;
    }

    public void setAdId(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getAmountToDeposit() {
        return amountToDeposit;
    }

    public void setAmountToDeposit(String amountToDeposit) {
        this.amountToDeposit = amountToDeposit;
    }

    public String getDepositFee() {
        // A missing fee is reported as "0", so this getter never hands null to
        // paymentViaOnlineBanking.
        return deposit_fee == null ? "0" : deposit_fee;
    }

    public void setInVoiceIds(String inVoiceIds) {
        this.inVoiceIds = inVoiceIds;
    }

    public String getDescription() {
        return description;
    }

    public void setPointRedeemed(String pointRedeemed) {
        this.pointRedeemed = pointRedeemed;
    }


    public String getId() {
        return id;
    }

    public void setTransactionId(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getImage() {
        return image;
    }

    public String getInVoiceIds() {
        return inVoiceIds;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPointRedeemed() {
        return pointRedeemed;
    }

    public String getTransactionId() {
        return transaction_id;
    }

    public String getWebBanks() {
        return web_banks;
    }

    public boolean isActive() {
        // Only the exact status "1" counts as active; BankSelectionPresenter refuses clicks on any
        // other entry.
        return status.equals("1");
    }

    public boolean isAdPurchase() {
        return ad_id != null;
    }

    public boolean isDirectPay() {
        // The comparison ignores case, so "DIRECT_PAY" and "direct_pay" both match.
        return type.equalsIgnoreCase(DepositType.DIRECT_PAY);
    }

    public boolean isInvoicePayment() {
        return inVoiceIds != null;
    }

    /**
     * Annotation type used only as a holder for the two type constants.
     */
    public @interface DepositType {
        String WEB_PAY = "web_pay";
        String DIRECT_PAY = "direct_pay";
    }
}
