/*
 * Holds a business's contact number, links, email and line id, plus an isShopEdit flag that starts
 * false. Website and Facebook link are normalised on write so an empty value is stored as null.
 */
package sdei.merchant.xCash.web.model;

import java.io.Serializable;

public class BusinessContactModel implements Serializable {
	private String contact_number;
	private String facebook_link;
	private String company_website;
	private String official_email;
	private String line_id;
	private boolean isShopEdit = false;

	public String getCompany_website() {
		return company_website;
	}

	public String getContact_number() {
		return contact_number;
	}

	public String getFacebook_link() {
		return facebook_link;
	}

	public String getLine_id() {
		return line_id;
	}

	public String getOfficial_email() {
		return official_email;
	}

	public boolean isShopEdit() {
		return isShopEdit;
	}

	public void setCompany_website(String company_website) {
		// A null argument leaves the stored website unchanged; an empty string clears it to null,
		// so "" is never stored.
		if (company_website == null) return;
		this.company_website = company_website.isEmpty() ? null : company_website;
	}

	public void setContact_number(String contact_number) {
		this.contact_number = contact_number;
	}

	public void setFacebook_link(String facebook_link) {
		// Same rule as the website: null keeps the old link, and "" becomes null.
		if (facebook_link == null) return;
		this.facebook_link = facebook_link.isEmpty() ? null : facebook_link;
	}

	public void setLine_id(String line_id) {
		this.line_id = line_id;
	}

	public void setOfficial_email(String official_email) {
		this.official_email = official_email;
	}

	public void setShopEdit(boolean shopEdit) {
		isShopEdit = shopEdit;
	}
}
