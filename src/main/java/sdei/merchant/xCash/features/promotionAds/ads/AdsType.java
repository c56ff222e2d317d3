/*
 * Source-only annotation holding the two ad type labels; compiled classes keep no trace of it.
 */
package sdei.merchant.xCash.features.promotionAds.ads;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdsType {

    String TOP_COLLECTED = "Top Collected";
    String BANNER = "Banner";
}
