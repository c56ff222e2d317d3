/*
 * Lets the presenter read the list's title, which selects banner or top collected data, and signal
 * that data has arrived.
 */
package sdei.merchant.xCash.features.promotionAds.ads.packagesList;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.AdsPackagesModel;

public interface PackagesListView extends ListView2<PackagesListPresenter> {
    void showPackages(List<AdsPackagesModel> channels);
    String getTitle();
}
