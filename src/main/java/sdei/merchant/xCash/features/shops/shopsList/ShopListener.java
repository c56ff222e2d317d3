/*
 * Callbacks that a shop row hands its taps and long presses to, plus whether rows offer a preview.
 */
package sdei.merchant.xCash.features.shops.shopsList;

import android.view.View;

import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;

public interface ShopListener {
    void onItemClick(View view, BusinessAddressModel address);
    void onItemLongClick(View view, BusinessAddressModel address);
    boolean isPreviewEnabled();
}
