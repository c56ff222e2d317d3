/*
 * View contract the map pin presenter relies on: it reads the screen's business address and pushes
 * back a position to show.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.pinLocation;

import com.google.android.gms.maps.model.LatLng;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;

public interface MapPinView extends ListView2<MapPinPresenter> {
    BusinessAddressModel getBusinessAddress();

    void showLatLng(LatLng latLng);
}
