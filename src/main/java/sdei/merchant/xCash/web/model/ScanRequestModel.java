/*
 * Collects the fields of a scan payment request as strings: amount, customer QR code, paid_by,
 * redeemed points and remarks. They are only written here; this class has no getters for them.
 */
package sdei.merchant.xCash.web.model;

import java.io.Serializable;

public class ScanRequestModel implements Serializable {
	private String amount;
	private String customer_qr_code;
	private String paid_by;
	private String redeemed_points;
	private String remarks;

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCustomer_qr_code(String customer_qr_code) {
		this.customer_qr_code = customer_qr_code;
	}

	public void setPaid_by(String paid_by) {
		this.paid_by = paid_by;
	}

	public void setRedeemed_points(String redeemed_points) {
		this.redeemed_points = redeemed_points;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
