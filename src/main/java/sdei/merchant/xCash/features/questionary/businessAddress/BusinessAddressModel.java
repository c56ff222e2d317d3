/*
 * Holds one shop or branch address record that Gson reads and writes under snake_case JSON keys,
 * and inherits the contact fields so one object carries both address and contact data. Operation
 * hours are kept as JSON text: setOperationHours encodes a TimeSlotModel list and
 * getOperationHours decodes it, falling back to an empty list. The district, sub-district and
 * province selection objects sit beside their id strings without being linked to them, so callers
 * set each pair separately.
 */
package sdei.merchant.xCash.features.questionary.businessAddress;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.TimeSlotModel;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.DistrictSelectionModel;
import sdei.merchant.xCash.web.model.BusinessContactModel;

public class BusinessAddressModel
    extends BusinessContactModel implements Serializable {


    /**
     * Starts as an empty string rather than null; the class has no setter, so only deserialization
     * changes it.
     */
    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("partner_branch_id")
    @Expose
    private String partnerBranchId;
    @SerializedName("shop_name")
    @Expose
    private String shopName;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("district_id")
    @Expose
    private String districtId;
    @SerializedName("sub_district_id")
    @Expose
    private String subDistrictId;
    /**
     * Selected list entries used for display, as in getFullAddress; they carry no SerializedName,
     * and setDistrict or setSubDistrict leaves districtId and subDistrictId untouched.
     */
    private DistrictSelectionModel district;
    private DistrictSelectionModel sub_district;

    @SerializedName("province_id")
    @Expose
    private String provinceId;

    private DistrictSelectionModel province;

    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    @SerializedName("operation_hours")
    @Expose
    private String operationHours;
    /**
     * Nested contact block; the branch screen's save action copies it onto the inherited contact
     * fields with copyContactFrom.
     */
    @SerializedName("shop_detail")
    @Expose
    private BusinessContactModel shop_detail;

    @SerializedName("merchant_id")
    @Expose
    private String merchantId;

    @SerializedName("pin")
    @Expose
    private String pin;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Gson writes a null list as the text null, which getOperationHours turns back into an empty
     * list.
     */
    public void setOperationHours(List<TimeSlotModel> operationHours) {
        this.operationHours = new Gson().toJson(operationHours);
    }

    public void setDistrict(DistrictSelectionModel district) {
        this.district = district;
    }

    /**
     * Copies five contact fields one by one; contact must be non-null or the first getter call
     * throws.
     */
    public void copyContactFrom(BusinessContactModel contact){
        setContact_number(contact.getContact_number());
        setOfficial_email(contact.getOfficial_email());
        setCompany_website(contact.getCompany_website());
        setLine_id(contact.getLine_id());
        setFacebook_link(contact.getFacebook_link());
    }

    /**
     * Joins with bare commas and no spaces: address 12 Main Rd, district Central, postal code
     * 10110 and province North give 12 Main Rd,Central,10110,North. district and province must be
     * set or this throws NullPointerException; a null address or postal code appears as the word
     * null, and the sub-district is left out.
     */
    public String getFullAddress(){
        return getAddress()+","+
               district.getDisplayName()+","+
               getPostalCode()+","+
               province.getDisplayName();
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setProvince(DistrictSelectionModel province) {
        this.province = province;
    }

    public DistrictSelectionModel getDistrict() {
        return district;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setSubDistrict(DistrictSelectionModel sub_district) {
        this.sub_district = sub_district;
    }

    public String getId() {
        return id;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setPartnerBranchId(String partnerBranchId) {
        this.partnerBranchId = partnerBranchId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * The TypeToken makes Gson build TimeSlotModel elements; a null field or the text null decodes
     * to null, which becomes an empty list, and malformed JSON is caught, logged and also gives an
     * empty list, so callers never get null.
     */
    public List<TimeSlotModel> getOperationHours(){
        try {
            List<TimeSlotModel> timeSlotModelList = new Gson().fromJson(operationHours,
                                                               new TypeToken<List<TimeSlotModel>>() {}.getType());
            return timeSlotModelList==null?new ArrayList<TimeSlotModel>():timeSlotModelList;
        }catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPartnerBranchId() {
        return partnerBranchId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getPin() {
        return pin;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setSubDistrictId(String subDistrictId) {
        this.subDistrictId = subDistrictId;
    }

    public DistrictSelectionModel getProvince() {
        return province;
    }

    public String getShopName() {
        return shopName;
    }

    public BusinessContactModel getShopDetail() {
        return shop_detail;
    }

    public DistrictSelectionModel getSubDistrict() {
        return sub_district;
    }
}
