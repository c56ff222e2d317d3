/*
 * Serializable promo-code result holding the verified code and its discount, so it can travel
 * between screens inside intents.
 */
package sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase;

import java.io.Serializable;

public class PromoCodeModel implements Serializable {
    private String discount;
    private String code;
    private String percentage;
    private String type;

    public String getCode() {
        return code;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * The currency suffix is appended directly, so a discount of "50" gives "50THB Discounted".
     */
    public String getDiscountText() {
        return discount + "THB Discounted";
    }
}
