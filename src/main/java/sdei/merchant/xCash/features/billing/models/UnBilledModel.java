/*
 * Unbilled charges for the current period, read from JSON by Gson with all values kept as strings.
 * Only getAmount supplies a default; the other getters return null when their key is absent.
 */
package sdei.merchant.xCash.features.billing.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnBilledModel implements Serializable {
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("collection")
    @Expose
    private String collection;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("period")
    @Expose
    private String period;

    /**
     * Read from the "service_fee" key and returned by getServiceFee.
     */
    @SerializedName("service_fee")
    @Expose
    private String service_fee;

    public String getAmount() {
        // A missing amount is reported as "0.00", so callers can display it without a null check.
        return amount == null? "0.00" : amount;
    }

    public String getCollection() {
        return collection;
    }

    public String getDescription() {
        return description;
    }

    public String getPeriod() {
        return period;
    }

    public String getServiceFee() {
        return service_fee;
    }
}
