/*
 * Top-level billing payload that groups the billed statement, the unbilled amounts and the xCash
 * points, each read by Gson from its own JSON key.
 */
package sdei.merchant.xCash.features.billing.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingDataModel implements Serializable {
    @SerializedName("bill")
    @Expose
    private BillModel bill;
    /**
     * The JSON key is "unbill"; its getter is named getUnBilled.
     */
    @SerializedName("unbill")
    @Expose
    private UnBilledModel unbill;
    @SerializedName("xcash_points")
    @Expose
    private XcashPointsModel xcashPoints;

    public BillModel getBill() {
        return bill;
    }

    /**
     * Returns null when the key is absent, so callers must check before use.
     */
    public UnBilledModel getUnBilled() {
        return unbill;
    }

    public XcashPointsModel getXcashPoints() {
        return xcashPoints;
    }
}
