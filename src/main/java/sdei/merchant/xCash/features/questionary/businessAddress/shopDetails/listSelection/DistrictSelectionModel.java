/*
 * Gson-mapped record of one district as the server returns it; each field maps to a snake_case
 * JSON key. It is Serializable so whole instances can travel in Intent extras between the picker
 * and its caller.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistrictSelectionModel implements Serializable {
    @SerializedName("zip_code")
    @Expose
    private String zipCode;
    @SerializedName("district_id")
    @Expose
    private String districtId;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("name_in_english")
    @Expose
    private String nameInEnglish;
    @SerializedName("name_in_thai")
    @Expose
    private String nameInThai;

    public String getDistrictId() {
        return districtId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setNameInThai(String nameInThai) {
        this.nameInThai = nameInThai;
    }

    /**
     * Uses the English name when it is non-null, otherwise the Thai name, so with nameInEnglish
     * null and nameInThai null the result is "". An empty but non-null English name is kept and
     * does not fall back to Thai.
     */
    public String getDisplayName() {
        String displayName = nameInEnglish;
        if (displayName == null) {
            displayName = getNameInThai();
        }
        return displayName == null ? "" : displayName;
    }

    /**
     * Unlike the id, zip and coordinate getters, the two name getters never return null.
     */
    public String getNameInEnglish() {
        return nameInEnglish == null ? "" : nameInEnglish;
    }

    public String getNameInThai() {
        return nameInThai == null ? "" : nameInThai;
    }


    public String getZipCode() {
        return zipCode;
    }
}
