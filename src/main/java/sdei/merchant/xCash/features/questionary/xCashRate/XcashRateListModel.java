/*
 * One cashback-rate option from the server, with customer and xcash shares held as strings, and
 * the radio label built from them.
 */
package sdei.merchant.xCash.features.questionary.xCashRate;

import android.content.Context;

import java.io.Serializable;

import merchant.dlc.xcashshop.R;

public class XcashRateListModel implements Serializable {
    private String customer;
    private String id;
    private String xcash;

    /**
     * Parses both shares as floats and sums them: "2.5" and "1.5" give "4.0"; a null or
     * non-numeric share throws.
     */
    private String computeTotalRate() {
        float x = 0f, y = 0f;
        x = Float.parseFloat(getXcash());
        y = Float.parseFloat(getCustomer());
        return x + y + "";
    }

    public String getCustomer() {
        return customer;
    }

    public String getDisplayText(Context context) {
        // The format arguments are, in order, the total, the customer share and the xcash share.
        return String.format(context.getString(R.string.xcash_list_ques), computeTotalRate(), getCustomer(), getXcash());
    }

    public String getId() {
        return id;
    }

    public String getXcash() {
        return xcash;
    }
}
