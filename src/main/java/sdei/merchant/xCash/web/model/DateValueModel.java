/*
 * Holds one value and its date as strings, read from the JSON keys "value" and "date"; both are
 * read-only here.
 */
package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DateValueModel implements Serializable {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }

    public String getValue() {
        return value;
    }
}
