package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.DistrictSelectionModel;

/**
 * What the presenter needs beyond ListView2: a field error, opening a list with a request code, and
 * the head-office mode.
 */
public interface ShopDetailsView extends ListView2<ShopDetailsPresenter> {
    void showNameError(String error);

    void openDistrictList(List<DistrictSelectionModel> districts, int requestCode);

    boolean isHeadOffice();
}
