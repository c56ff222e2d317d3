/*
 * Data-binding surface of the address form: click handlers for the three pickers and the
 * observable text fields, on top of the questionary step members, all implemented by
 * ShopDetailsPresenter.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails;

import android.view.View;

import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.questionary.QuestionaryStepView;

public interface ShopDetailsFormActions extends QuestionaryStepView {
    void onDistrictClick(View view);

    void onSubDistrictClick(View view);

    void onProvinceClick(View view);

    ObservableField<String> getPostalCode();

    ObservableField<String> getProvinceName();

    ObservableField<String> getSubDistrictName();

    ObservableField<String> getAddress();

    ObservableField<String> getDistrictName();

}
