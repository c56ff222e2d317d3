/*
 * Payment type codes; generateQr sends these values as text.
 */
package sdei.merchant.xCash.features.home.present;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QRCodeType {

    int ALIPAY=1;
    int WE_CHAT =2;
    int XCASH_CUSTOMER=3;
}
