/*
 * Deserialized payload of the ads packages request, carrying one package list per ad type; the
 * presenter keeps one of them based on the view's title.
 */
package sdei.merchant.xCash.features.promotionAds.ads.packagesList;

import java.io.Serializable;
import java.util.List;

import sdei.merchant.xCash.web.model.AdsPackagesModel;

public class AdsPlanResponse implements Serializable {
    private List<AdsPackagesModel> banner_ads;

    public List<AdsPackagesModel> getBannerAds() {
        return banner_ads;
    }

    public List<AdsPackagesModel> getTopCollectedAds() {
        return top_collected_ads;
    }

    private List<AdsPackagesModel> top_collected_ads;
}
