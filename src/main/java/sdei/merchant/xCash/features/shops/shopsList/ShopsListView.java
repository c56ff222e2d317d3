/*
 * What ShopsListPresenter needs from its screen beyond ListView2: closing, showing or removing
 * shops, and an optional fragment to launch PIN entry from.
 */
package sdei.merchant.xCash.features.shops.shopsList;

import androidx.fragment.app.Fragment;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;

public interface ShopsListView extends ListView2<ShopsListPresenter> {

    void closeScreen();

    void removeShop(List<BusinessAddressModel> list, BusinessAddressModel address);

    Fragment getFragment();

    void showShops(List<BusinessAddressModel> list);
}
