/*
 * Carries a merchant's account details: the nested UserModel, service flags, rates, shop count,
 * points, status, deposit texts, default shop and pin. Annotated fields map to the snake_case JSON
 * keys named in them; merchant has no annotation and is keyed by its field name under Gson's
 * default naming. Rates, points and flags stay strings with no parsing here, so callers must
 * convert them. Only some fields, such as the three rates, the status and no_of_shops, have
 * setters.
 */
package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantDetailsModel implements Serializable {
    private UserModel merchant;
    @SerializedName("apply_xcash_service")
    @Expose
    private String apply_xcash_service;
    @SerializedName("accept_online_payment")
    @Expose
    private String accept_online_payment;
    @SerializedName("commission_rate")
    @Expose
    private String commission_rate;
    @SerializedName("collection_rate")
    @Expose
    private String collection_rate;
    @SerializedName("redemption_rate")
    @Expose
    private String redemption_rate;
    /**
     * Boxed Integer, so a missing key leaves it null rather than 0; unboxing a null from
     * getNo_of_shops throws NullPointerException.
     */
    @SerializedName("no_of_shops")
    @Expose
    private Integer no_of_shops;
    /**
     * The Java name differs from the key "xcash_points"; its getter is getxCashPoints.
     */
    @SerializedName("xcash_points")
    @Expose
    private String xCashPoints;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("deposit_text")
    @Expose
    private String deposit_text;
    @SerializedName("alert_message")
    @Expose
    private String alertMessage;
    @SerializedName("admin_min_deposit")
    @Expose
    private String admin_min_deposit;
    @SerializedName("default_shop_id")
    @Expose
    private String default_shop_id;
    /**
     * Kept and returned as plain text; this class has no setter for it.
     */
    @SerializedName("pin")
    @Expose
    private String pin;

    public String getAccept_online_payment() {
        return accept_online_payment;
    }

    public String getAdmin_min_deposit() {
        return admin_min_deposit;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getApply_xcash_service() {
        return apply_xcash_service;
    }

    public String getCollection_rate() {
        return collection_rate;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getDefault_shop_id() {
        return default_shop_id;
    }

    public String getDeposit_text() {
        return deposit_text;
    }   

    public UserModel getMerchant() {
        return merchant;
    }

    public Integer getNo_of_shops() {
        return no_of_shops;
    }

    public String getPin() {
        return pin;
    }

    public String getRedemption_rate() {
        return redemption_rate;
    }

    public String getStatus() {
        return status;
    }

    public String getxCashPoints() {
        return xCashPoints;
    }

    public void setAdmin_min_deposit(String admin_min_deposit) {
        this.admin_min_deposit = admin_min_deposit;
    }   

    public void setApply_xcash_service(String apply_xcash_service) {
        this.apply_xcash_service = apply_xcash_service;
    }

    public void setCollection_rate(String collection_rate) {
        this.collection_rate = collection_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }        

    public void setNo_of_shops(Integer no_of_shops) {
        this.no_of_shops = no_of_shops;
    }

    public void setRedemption_rate(String redemption_rate) {
        this.redemption_rate = redemption_rate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
