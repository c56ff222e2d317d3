/*
 * Response payload of the contact-subject request: the subject list for the spinner and the
 * support phone number.
 */
package sdei.merchant.xCash.features.more.contactUs;

import java.io.Serializable;
import java.util.List;

import sdei.merchant.xCash.features.questionary.bankDetails.bankList.ValueIdModel;

public class ContactUsModel implements Serializable {

    private List<ValueIdModel> contact_subject;
    private String mobile_number;

    public List<ValueIdModel> getContactSubject() {
        return contact_subject;
    }

    public String getMobileNumber() {
        return mobile_number;
    }
}
