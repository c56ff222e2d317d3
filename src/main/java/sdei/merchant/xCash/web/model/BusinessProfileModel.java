/*
 * Carries a business profile whose fields are mapped by Gson annotations to snake_case JSON keys,
 * such as companyName to "company_name". The billing choice is kept as a code string in
 * billToAddress, "1" for head office and "2" for branch, and is changed only through the two named
 * setters, not a raw setter. tag_ids has neither annotation: under Gson's default naming it keeps
 * its own field name as its key, and a Gson built to require @Expose skips it.
 */
package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessProfileModel implements Serializable {
    @SerializedName("organization_type")
    @Expose
    private String organizationType;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("registration_id")
    @Expose
    private String registrationId;
    @SerializedName("category_ids")
    @Expose
    private String categoryIds;
    @SerializedName("tax_id")
    @Expose
    private String taxId;
    /**
     * Holds "1" or "2" after setBillToHeadOffice or setBillToBranch; before that it holds whatever
     * was deserialized, which may be null.
     */
    @SerializedName("bill_to_address")
    @Expose
    private String billToAddress;
    @SerializedName("citizen_id")
    @Expose
    private String citizenId;
    @SerializedName("id_card")
    @Expose
    private String idCard;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("tag_line")
    @Expose
    private String tag_line;
    @SerializedName("story")
    @Expose
    private String story;
    @SerializedName("email")
    @Expose
    private String email;
    private String tag_ids;

    public String getBillToAddress() {
        return billToAddress;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getStory() {
        return story;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public String getTag_line() {
        return tag_line;
    }

    public String getTaxId() {
        return taxId;
    }

    public boolean isBillToHeadOffice() {
        // A null code counts as head office, so a profile with no billing choice reads as head
        // office. Any other non-null value, "2" included, returns false.
        if (billToAddress != null)
            return billToAddress.equals("1");
        return true;
    }

    public void setBillToBranch() {
        // Overwrites any earlier code; isBillToHeadOffice then returns false.
        billToAddress = "2";
    }

    public void setBillToHeadOffice() {
        // Overwrites any earlier code; isBillToHeadOffice then returns true.
        billToAddress = "1";
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public void setTag_line(String tag_line) {
        this.tag_line = tag_line;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}
