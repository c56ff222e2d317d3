package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails;

import java.util.List;

import sdei.merchant.xCash.features.base.mvp.view.BaseView;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.DistrictSelectionModel;

/**
 * What the presenter needs beyond BaseView: a field error, opening a list with a request code, and
 * the head-office mode.
 */
public interface ShopDetailsView extends BaseView<ShopDetailsPresenter> {
    void showNameError(String error);

    void openDistrictList(List<DistrictSelectionModel> districts, int requestCode);

    boolean isHeadOffice();
}
