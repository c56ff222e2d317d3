/*
 * Gson fills id and name from the JSON keys of the same names; a key missing from the JSON leaves
 * its field null.
 */
package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An organisation category or a tag of one.
 */
public class CategoryModel implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the name can change after parsing, as id has no setter.
     */
    public void setName(String name) {
        this.name = name;
    }
}
