/*
 * Contract the profile binding reads: observable text fields, an editable flag and the merchant
 * code.
 */
package sdei.merchant.xCash.features.more.profileInfo;

import androidx.databinding.ObservableField;

public interface ProfileInfoState {
    ObservableField<String> getBusinessNameField();

    ObservableField<String> getRegistrationField();

    ObservableField<String> getTradingNameField();

    ObservableField<Boolean> getEditableFlag();

    String getMerchantCode();

    ObservableField<String> getContactField();

    ObservableField<String> getAddressField();
}
