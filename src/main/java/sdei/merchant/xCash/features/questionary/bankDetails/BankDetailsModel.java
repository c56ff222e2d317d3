/*
 * Bank account data exchanged with the questionary API. BankDetailsPresenter reads account number,
 * name and bank from a fetched instance. Before saving, it fills bank id, account name and number
 * into a new one.
 */
package sdei.merchant.xCash.features.questionary.bankDetails;

import java.io.Serializable;

import sdei.merchant.xCash.web.model.SelectedValueData;

public class BankDetailsModel implements Serializable {

    private String account_name;
    private String account_number;
    /**
     * Holds the chosen bank as a nested object with id and name. It has no setter, so when saving
     * the presenter sets bank_id instead.
     */
    private SelectedValueData bank;
    private String bank_id;
    private String withdraw_fee;

    private String maximum_amount;
    private String maximum_amount_fee;
    private String withdraw_text;
    private String merchant_id;

    /**
     * Empty constructor used by the presenter, which then fills the model through setters.
     */
    public BankDetailsModel() {
    }

    public String getAccountName() {
        return account_name;
    }

    public void setAccountName(String accountName) {
        this.account_name = accountName;
    }

    public String getAccountNumber() {
        return account_number;
    }

    public void setAccountNumber(String accountNumber) {
        this.account_number = accountNumber;
    }

    public SelectedValueData getBank() {
        return bank;
    }

    public void setBankId(String bankId) {
        this.bank_id = bankId;
    }

    public String getBankId() {
        return this.bank_id;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdraw_fee = withdrawFee;
    }

    public String getMaximumAmount() { return maximum_amount; }

    public String getMaximumAmountFee() { return maximum_amount_fee; }

    public String getWithdrawFee() {
        return withdraw_fee;
    }

    public String getWithdrawText() {return withdraw_text;}



}
