package sdei.merchant.xCash.features.dashboard.advertisingfragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped response. The fields are boxed; a reach or clicks key missing from the response
 * leaves its field 0.
 */
public class AdvertisementPerformanceaModel implements Serializable {

    @SerializedName("impressions")
    @Expose
    public Integer impressions;

    @SerializedName("reach")
    @Expose
    public Integer reach = 0;

    @SerializedName("clicks")
    @Expose
    public Integer clicks = 0;

    public Integer getClicks() {
        return clicks;
    }

    public Integer getReach() {
        return reach;
    }

}
