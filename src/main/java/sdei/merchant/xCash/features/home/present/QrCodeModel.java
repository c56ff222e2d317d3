/*
 * Gson model of the shop QR response, read by PaymentPresenter for the QR code, logo and default
 * shop.
 */
package sdei.merchant.xCash.features.home.present;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QrCodeModel implements Serializable {
    String qrcode;
    /**
     * The logo comes from the "logo_org" key; the other fields use keys matching their own names.
     */
    @SerializedName("logo_org")
    String logo;
    String barcode;
    String default_shop_name;
    String default_shop_id;

    public String getLogo() {
        return logo;
    }

    public String getQrCode() {
        return qrcode;
    }
}
