package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the app update check; a forced update closes the screen after the dialog.
 */
public class UpdateAppModel implements Serializable {
    @SerializedName("force_update")
    @Expose
    private boolean force_update;

    public boolean isForceUpdate() {
        return force_update;
    }
}
