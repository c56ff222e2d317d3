package sdei.merchant.xCash.features.promotionAds.ads.addEditAds;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * Ad form contract: observable fields for data binding, plus click handlers for the lead, details
 * and photo inputs.
 */
public interface AdsFormHandler {

    ObservableField<String> getTitleField();

    ObservableField<String> getLeadField();

    ObservableField<String> getDetailsField();

    ObservableField<String> getPriceField();

    ObservableField<String> getButtonField();

    ObservableField<String> getErrorField();

    void onLeadClick(View view);

    void onDetailsClick(View view);

    void onPhotoClick(View view);

}
