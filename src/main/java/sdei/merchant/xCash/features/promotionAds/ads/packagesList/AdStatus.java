/*
 * Status strings an ad package can report; the presenter opens a plan only for AVAILABLE.
 */
package sdei.merchant.xCash.features.promotionAds.ads.packagesList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdStatus {

    public final static String AVAILABLE = "Available";
    public final static String UNAVAILABLE = "Unavailable";
}
