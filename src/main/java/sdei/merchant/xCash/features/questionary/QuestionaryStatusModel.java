/*
 * Gson model of which questionary sections are filled in, with one Boolean per JSON key. It also
 * derives a completion percentage from those flags.
 */
package sdei.merchant.xCash.features.questionary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionaryStatusModel implements Serializable {

    @Expose
    @SerializedName("business_contact")
    private Boolean businessContact;

    @Expose
    @SerializedName("bank_details")
    private Boolean bankDetails;

    @Expose
    @SerializedName("billing_information")
    private Boolean billing_information;


    @Expose
    @SerializedName("business_addresses")
    private Boolean businessAddresses;

    @Expose
    @SerializedName("business_profile")
    private Boolean businessProfile;

    @Expose
    @SerializedName("contact_information")
    private Boolean contactInformation;

    @Expose
    @SerializedName("online_payment")
    private Boolean online_payment;

    @Expose
    @SerializedName("accept_online_payment")
    private Boolean accept_online_payment;

    @Expose
    @SerializedName("cover_image")
    private Boolean coverImage;

    @Expose
    @SerializedName("cashback_rate")
    private Boolean cashbackRate;

    public Boolean getAcceptOnlinePayment() {
        return accept_online_payment;
    }

    public Boolean getBankDetails() {
        return bankDetails;
    }

    public Boolean getBillingInformation() {
        return billing_information;
    }

    public Boolean getBusinessAddresses() {
        return businessAddresses;
    }

    public Boolean getBusinessContact() {
        return businessContact;
    }

    public Boolean getBusinessProfile() {
        return businessProfile;
    }

    public Boolean getCashbackRate() {
        return cashbackRate;
    }

    public Boolean getContactInformation() {
        return contactInformation;
    }

    public Boolean getCoverImage() {
        return coverImage;
    }

    public Boolean getOnlinePayment() {
        return online_payment;
    }

    /**
     * Counts the completed sections, scales the count by 11.12 and truncates the result. Every
     * flag read here must be non-null, because unboxing a null Boolean throws
     * NullPointerException.
     */
    public int getCompletionPercent(){
        int v = 0;
        if(getContactInformation()) v++;
        if(getBusinessProfile()) v++;
        if(getBusinessAddresses()) v++;
        if(getBusinessContact()) v++;
        if(getBankDetails()) v++;
        if(getBillingInformation()) v++;
        if(getCashbackRate()) v++;
        // A cover image or accepting online payment earns one point between them, not two.
        if(getCoverImage() || getAcceptOnlinePayment()) v++;
        if(getCoverImage()) v++;
        // a cover image means the questionary is complete
        if(getCoverImage()) return 100;
        // Example: seven sections plus online acceptance give v = 8, and 8 * 11.12 = 88.96
        // truncates to 88. Three sections give 33.36, so 33. Without a cover image the highest
        // result is 88.
        return Double.valueOf(v * 11.12).intValue();
    }

}
