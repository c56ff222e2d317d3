/*
 * Holds email, phone number and otp strings set by callers, a forgotPswd flag that starts false,
 * and the id and api_token read from the JSON keys "id" and "api_token". Those two have getters
 * only, while the other fields are set by callers.
 */
package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtpModel implements Serializable {
	private String email;
	private String phone_number;
	private String otp;
	private boolean forgotPswd = false;

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("api_token")
	@Expose
	private String api_token;

	public String getApi_token() {
		return api_token;
	}

	public String getEmail() {
		return email;
	}

	public String getId() {
		return id;
	}

	public String getOtp() {
		return otp;
	}

	public String getPhone_number() {
		return phone_number;
	}

	public boolean isForgotPswd() {
		return forgotPswd;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setForgotPswd(boolean forgotPswd) {
		this.forgotPswd = forgotPswd;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}
}
