/*
 * Screen contract for the district picker, adding the callback for a chosen row.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface DistrictSelectionView extends ListView2<DistrictSelectionPresenter> {
    void onDistrictSelected(DistrictSelectionModel districtSelectionModel);
}
