/*
 * A serializable item of the top-collected response, mapped from JSON by Gson through the
 * annotated field names.
 */
package sdei.merchant.xCash.features.promotionAds.ads.myListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopCollectedAdsModel implements Serializable {
    @Expose
    @SerializedName("business_name")
    public String businessName;

    @Expose
    @SerializedName("logo")
    public String logo;

    @Expose
    @SerializedName("collection_rate")
    public String collectionRate;

    /**
     * The grid slot from 1 to 8, used by MyAdsListFragment to place the entry.
     */
    @Expose
    @SerializedName("position")
    public int position;

    @Expose
    @SerializedName("is_top_collected")
    public String isTopCollected;
}
