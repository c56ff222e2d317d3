/*
 * Holds feature permissions as public int flags, each read back as a boolean that is true only
 * when the flag equals 1. Every flag starts at 1, so a key absent from the JSON leaves that
 * feature allowed; Gson keeps these starting values because the class has a no-argument
 * constructor. Any other number, such as 0 or 2, reads as not allowed. The fields are public, so
 * callers can also change them directly.
 */
package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permissions {
    @SerializedName("scan")
    @Expose
    public int scan = 1;
    @SerializedName("present")
    @Expose
    public int present = 1;
    @SerializedName("deposit")
    @Expose
    public int deposit = 1;
    @SerializedName("withdraw")
    @Expose
    public int withdraw = 1;
    @SerializedName("create_promotion")
    @Expose
    public int createPromotion = 1;
    @SerializedName("purchase_ads")
    @Expose
    public int purchaseAds = 1;
    @SerializedName("change_shop_pin")
    @Expose
    public int changeShopPin = 1;
    @SerializedName("add_edit_shops")
    @Expose
    public int addEditShops = 1;
    @SerializedName("edit_questionnaire")
    @Expose
    public int editQuestionnaire = 1;
    @SerializedName("dashboard")
    @Expose
    public int dashboard = 1;

    public boolean isAddEditShops() {
        return addEditShops == 1;
    }

    public boolean isChangeShopPin() {
        return changeShopPin == 1;
    }

    public boolean isCreatePromotion() {
        return createPromotion == 1;
    }

    public boolean isDashboard() {
        return dashboard == 1;
    }

    public boolean isDeposit() {
        return deposit == 1;
    }

    public boolean isEditQuestionnaire() {
        return editQuestionnaire == 1;
    }

    public boolean isPresent() {
        return present == 1;
    }

    public boolean isPurchaseAds() {
        return purchaseAds == 1;
    }

    public boolean isScan() {
        return scan == 1;
    }

    public boolean isWithdraw() {
        return withdraw == 1;
    }
}
