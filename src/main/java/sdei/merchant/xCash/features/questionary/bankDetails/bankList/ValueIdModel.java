/*
 * Holds one id, logo and display value as parsed by Gson from the bank list response; because it
 * is Serializable, it can travel in an Intent extra.
 */
package sdei.merchant.xCash.features.questionary.bankDetails.bankList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValueIdModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Leaves all three fields null until they are set.
     */
    public ValueIdModel(){

    }

    /**
     * The logo stays null with this constructor, and there is no setter for it, so only parsed
     * data carries a logo.
     */
    public ValueIdModel(String id, String value){
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
