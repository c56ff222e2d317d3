/*
 * Serializable holder that lets a list of districts be passed as a single Intent extra into the
 * picker screen.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection;

import java.io.Serializable;
import java.util.List;

public class ListDataModel implements Serializable {
    private List<DistrictSelectionModel> valueIdModels;

    public ListDataModel(List<DistrictSelectionModel> valueIdModels) {
        this.valueIdModels = valueIdModels;
    }

    public List<DistrictSelectionModel> getValueIdModels() {
        return valueIdModels;
    }
}
