package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customer behind a scanned QR code: point balance (may hold commas), picture, name and phone.
 */
public class XcashPoints implements Serializable {
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    @SerializedName("extended_name")
    @Expose
    public String extended_name;
    @SerializedName("extended_phone_number")
    @Expose
    public String extended_phone_number;

    public String getPoints() {
        return points;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
