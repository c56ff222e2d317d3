/*
 * Holds a deposit amount as a string with get and set access, alongside card fields that this
 * class exposes through no accessor.
 */
package sdei.merchant.xCash.web.model;

import java.io.Serializable;

public class DepositModel implements Serializable {
	private String amount;

	private String card_holder_name;
	private String card_number;
	private String expiration_month;
	private String expiration_year;
	private String security_code;


	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
