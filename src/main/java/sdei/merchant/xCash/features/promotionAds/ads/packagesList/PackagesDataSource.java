/*
 * Item access and click handling that the packages adapter reads; the list presenter implements
 * it.
 */
package sdei.merchant.xCash.features.promotionAds.ads.packagesList;

import android.view.View;

import sdei.merchant.xCash.web.model.AdsPackagesModel;

public interface PackagesDataSource {
    void onItemClick(View view, AdsPackagesModel item);
    AdsPackagesModel getItem(int position);
    int getItemCount();
}
