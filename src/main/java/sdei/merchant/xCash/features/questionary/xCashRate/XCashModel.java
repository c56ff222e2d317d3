/*
 * Serializable holder of one cashback-rate id, used as the save request body and read back from
 * the saved-rate response.
 */
package sdei.merchant.xCash.features.questionary.xCashRate;

import java.io.Serializable;

public class XCashModel implements Serializable {
    private String customer_cashback_rate_id;

    public XCashModel(String customer_cashback_rate_id) {
        this.customer_cashback_rate_id = customer_cashback_rate_id;
    }

    public String getCashbackRateId() {
        return customer_cashback_rate_id;
    }
}
