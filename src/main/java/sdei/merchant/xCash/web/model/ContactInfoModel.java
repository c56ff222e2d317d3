/*
 * Carries the questionary contact person's name, email and two mobile numbers, each mapped to a
 * snake_case JSON key through SerializedName. Every field has a getter and a setter, and a field
 * not yet set or parsed stays null.
 */
package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The contact person of the questionary; Serializable so the name step can hand it to the phone
 * step as an Intent extra.
 */
public class ContactInfoModel implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The Java field keeps the JSON key's underscore, so its accessors are named getMobile_number
     * and setMobile_number.
     */
    @SerializedName("mobile_number")
    @Expose
    private String mobile_number;
    /**
     * Second number, kept under the JSON key secondary_mobile_number.
     */
    @SerializedName("secondary_mobile_number")
    @Expose
    private String secondary_mobile_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getSecondary_mobile_number() {
        return secondary_mobile_number;
    }

    public void setSecondary_mobile_number(String secondary_mobile_number) {
        this.secondary_mobile_number = secondary_mobile_number;
    }
}
