/*
 * Serializable wrapper around a private list of business-address models; the class declares no
 * accessors for it.
 */
package sdei.merchant.xCash.features.promotionAds.promotions;

import java.io.Serializable;
import java.util.List;

import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;

public class ShopListWrapperModel implements Serializable {

    private List<BusinessAddressModel> shops;
}
