/*
 * Holds one question and answer, both read-only, plus an isOpen flag that starts false and is the
 * only field with a setter.
 */
package sdei.merchant.xCash.web.model;

import java.io.Serializable;

public class FAQModel implements Serializable {
	private String question;
	private String answer;
	private boolean isOpen;

	public String getAnswer() {
		return answer;
	}

	public String getQuestion() {
		return question;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}
}
