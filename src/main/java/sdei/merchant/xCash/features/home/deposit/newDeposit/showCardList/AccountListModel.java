/*
 * Gson-mapped, serializable record of one deposit bank account as the server returns it. It is
 * passed back whole as an Intent extra once an account is chosen.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountListModel implements Serializable {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("account_name")
    public String accountName;
    @Expose
    @SerializedName("account_number")
    public String accountNumber;

    @Expose
    @SerializedName("default_bank")
    public String defaultBank;

    /**
     * Treats the account as the default only when the default_bank text equals "1", compared
     * ignoring case.
     */
    public boolean isDefaultBank(){
        return defaultBank.equalsIgnoreCase("1");
    }
}
