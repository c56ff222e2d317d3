/*
 * Holds the form state for the other-info step and decides where its answer goes. In brand mode
 * the single input edits the brand name and Next opens category selection. Otherwise it edits a
 * registration ID for NGOs or a tax ID for the rest, records head-office or branch billing, and
 * opens the billing email step. Fields are exposed through the BankFieldsView accessors, and the
 * Next button's enabled state follows whether the main input is non-empty.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.otherInfo;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.billingInfo.SaveEmailBillingInfoActivity;
import sdei.merchant.xCash.features.questionary.buisnessProfile.categorySelection.CategoriesSelectionActivity;
import sdei.merchant.xCash.features.questionary.buisnessProfile.singleSelection.OrganisationType;
import sdei.merchant.xCash.features.questionary.bankFields.BankFieldsView;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public class OtherInfoViewModel extends BasePresenter<OtherInfoView> implements BankFieldsView {
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> subtitleText = new ObservableField<>();
    public ObservableField<String> inputValue = new ObservableField<>();
    public ObservableField<String> secondaryInputValue = new ObservableField<>();
    public ObservableField<Boolean> nextEnabled = new ObservableField<>();
    /**
     * Set by the activity before bindProfile and read through getDisposable.
     */
    private boolean brandMode;

    public void setTitleText(String title) {
        titleText.set(title);
    }

    private BusinessProfileModel profile;

    /**
     * Copies the field that matches the mode into the input; a null value leaves the input at the
     * empty string set in the constructor.
     */
    public void bindProfile(BusinessProfileModel profile) {
        this.profile = profile;
        if (getDisposable()) {
            if (profile.getBrandName() == null) return;
            inputValue.set(profile.getBrandName());
        } else {
            if (profile.getOrganizationType().equals(OrganisationType.NGO)){
                if(profile.getRegistrationId() ==null) return;
                inputValue.set(profile.getRegistrationId());
            }else {
                if(profile.getTaxId() ==null) return;
                inputValue.set(profile.getTaxId());
            }
        }
    }

    public void setBrandMode(boolean brandMode) {
        this.brandMode = brandMode;
    }

    public void setSubtitleText(String text) {
        subtitleText.set(text);
    }

    /**
     * Assumes inputValue is never null; the constructor starts it at "" and bindProfile skips null
     * values.
     */
    private boolean hasInputValue() {
        return !inputValue.get().isEmpty();
    }

    public OtherInfoViewModel() {
        inputValue.set("");
        secondaryInputValue.set("");
        titleText.set("");
        subtitleText.set("");
        // The values set above come before these callbacks, so nextEnabled stays null until an
        // input actually changes.
        inputValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                nextEnabled.set(hasInputValue());
            }
        });
        // A change to the secondary input also recomputes the flag, but only from whether the main
        // input is empty.
        secondaryInputValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                nextEnabled.set(hasInputValue());
            }
        });
    }

    @Override
    public ObservableField<String> getMaximumAmount() {
        // These overrides map this screen's title, main input, secondary input and subtitle onto
        // BankFieldsView's accessor names.
        return titleText;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return nextEnabled;
    }

    @Override
    public int getProgress() {
        return getDisposable()?25:60;
    }

    @Override
    public ObservableField<String> getBankName() {
        return inputValue;
    }

    @Override
    public ObservableField<String> getAccountNumber() {
        return secondaryInputValue;
    }

    @Override
    public ObservableField<String> getAccountName() {
        return subtitleText;
    }

    public boolean getDisposable() {
        return brandMode;
    }

    @Override
    public void nextClicked(View view) {
        // Clears any earlier errors and drops the profile's ID card value before the profile moves
        // on to the next step.
        getView().showFirstFieldError(null);
        getView().showSecondFieldError(null);
        profile.setIdCard(null);
        if (getDisposable()) {
            profile.setBrandName(getBankName().get());
            CategoriesSelectionActivity.start(getView().getContext(), profile);
        } else {
            if (profile.getOrganizationType().equals(OrganisationType.NGO)){
                profile.setRegistrationId(getBankName().get());
            }else {
                profile.setTaxId(getBankName().get());
            }
            // Reads the radio choice at submit time, so the stored flag matches what is checked
            // now; this screen stays open until the event bus closes it.
            if (getView().isHeadOfficeSelected())
                profile.setBillToHeadOffice();
            else
                profile.setBillToBranch();
            SaveEmailBillingInfoActivity.start(getView().getContext(), profile);
        }
    }
}
