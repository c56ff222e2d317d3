package sdei.merchant.xCash.features.promotionAds.promotions.addEdit;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * Click handlers and observable string fields that a data-bound promotion edit layout can call and
 * observe; each handler receives the clicked View, and each field carries text the layout shows
 * and updates.
 */
public interface PromotionEditHandler {

    void onTitleClick(View view);

    ObservableField<String> getTitleField();

    void onDescriptionClick(View view);

    ObservableField<String> getDescriptionField();

    void onImageClick(View view);

    void onDateClick(View view);

    void onSaveClick(View view);

    ObservableField<String> getStartDateField();

    ObservableField<String> getEndDateField();

    ObservableField<String> getUrlField();

    ObservableField<String> getPhoneField();

    void onDeleteClick(View view);
}
