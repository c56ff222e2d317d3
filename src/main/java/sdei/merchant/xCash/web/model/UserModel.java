/*
 * Maps the merchant's JSON to fields through SerializedName, so Java names such as firstName
 * differ from keys such as first_name. Id, api_token, extended_id, status, the two service flags,
 * points and permissions have no setters, so they come only from a parsed server reply. The name,
 * email and phone fields have setters for building the sign-up body. Permissions is read as a
 * nested JSON object.
 */
package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The merchant as returned by login, sign-up and set-password, and sent as the sign-up body. Null
 * fields are left out of the body, so sign-up sends only what the setters filled.
 */
public class UserModel implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Token taken from the server reply; it has no setter, so it is read here and never written.
     */
    @SerializedName("api_token")
    @Expose
    private String api_token;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Phone code and number are kept apart and go to the server under separate keys, phone_code
     * and phone_number.
     */
    @SerializedName("phone_code")
    @Expose
    private String phoneCode;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    /**
     * The merchant code shown to the user.
     */
    @SerializedName("extended_id")
    @Expose
    private String extendedId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This flag and is_deposit arrive as strings, not booleans, and their getters return the raw
     * text.
     */
    @SerializedName("apply_xcash_service")
    @Expose
    private String apply_xcash_service;
    @SerializedName("is_deposit")
    @Expose
    private String is_deposit;
    /**
     * Point balance, kept as text under the key xcash_points.
     */
    @SerializedName("xcash_points")
    @Expose
    private String xCashPoints;
    /**
     * Null when the reply has no permissions object.
     */
    @SerializedName("permissions")
    @Expose
    private Permissions permissions;

    public String getId() {
        return id;
    }

    public String getApi_token() {
        return api_token;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getExtendedId() {
        return extendedId;
    }

    public String getStatus() {
        return status;
    }

    public String getApply_xcash_service() {
        return apply_xcash_service;
    }

    public String getIs_deposit() {
        return is_deposit;
    }

    /**
     * The lower-case x in the getter's name follows the field name xCashPoints.
     */
    public String getxCashPoints() {
        return xCashPoints;
    }

    public Permissions getPermissions() {
        return permissions;
    }
}
