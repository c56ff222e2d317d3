/*
 * Serializable Gson model with a single field: the processing fee, read as a string from the JSON
 * key processing_fee.
 */
package sdei.merchant.xCash.features.questionary.paymentQuestion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOptionResponseModel implements Serializable {

    @SerializedName(value = "processing_fee")
    private String processingFee;
}
