/*
 * Receives row taps from the district adapter and forwards the tapped object, cast to
 * DistrictSelectionModel, to the view as the chosen district.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection;

import android.view.View;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.bankDetails.bankList.OnBankClickListener;

public class DistrictSelectionPresenter extends BasePresenter<DistrictSelectionView> implements OnBankClickListener {

    @Override
    public void onItemClick(View view, Object object) {
        getView().onDistrictSelected((DistrictSelectionModel) object);
    }
}
