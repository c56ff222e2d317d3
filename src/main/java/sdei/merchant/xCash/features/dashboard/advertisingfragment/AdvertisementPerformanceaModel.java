package sdei.merchant.xCash.features.dashboard.advertisingfragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped response. The fields are boxed, so any key missing from the response leaves its
 * field null.
 */
public class AdvertisementPerformanceaModel implements Serializable {

    @SerializedName("impressions")
    @Expose
    public Integer impressions;

    @SerializedName("reach")
    @Expose
    public Integer reach;

    @SerializedName("clicks")
    @Expose
    public Integer clicks;

    public Integer getClicks() {
        return clicks;
    }

    public Integer getReach() {
        return reach;
    }

}
