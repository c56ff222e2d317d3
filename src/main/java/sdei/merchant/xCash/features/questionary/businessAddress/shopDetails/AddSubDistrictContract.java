/*
 * Binding surface of the add-sub-district form: two text fields and the save action.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails;

import android.view.View;

import androidx.databinding.ObservableField;

public interface AddSubDistrictContract {
    ObservableField<String> getPostalCode();

    ObservableField<String> getSubDistrictName();

    void save(View view);
}
