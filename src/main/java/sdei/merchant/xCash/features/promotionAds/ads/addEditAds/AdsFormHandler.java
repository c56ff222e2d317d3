package sdei.merchant.xCash.features.promotionAds.ads.addEditAds;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * Ad form contract: observable fields for data binding, plus click handlers for the add photo
 * button, the branches text and the submit button.
 */
public interface AdsFormHandler {

    ObservableField<String> getTitleField();

    ObservableField<String> getLeadField();

    ObservableField<String> getBranchesField();

    ObservableField<String> getAdDetailsField();

    ObservableField<String> getEndDateField();

    ObservableField<String> getStartDateField();

    void onAddPhotoClick(View view);

    void onBranchesClick(View view);

    void onSubmitClick(View view);

}
