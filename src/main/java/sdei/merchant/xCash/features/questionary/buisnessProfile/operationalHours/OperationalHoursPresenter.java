/*
 * Holds the observable fields the name-and-address layout binds to and decides when the next step
 * is enabled: companyName and the view's address text must both be non-empty, rechecked on each
 * companyName change. loadProfile keeps the profile and seeds the name from it.
 * loadHeadOfficeAddress fetches the stored head-office address and republishes it on the default
 * EventBus, where the activity picks it up. nextClicked copies the name into the profile and
 * routes organisation type "1" to the photo step and every other type to the other-info step.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.features.questionary.buisnessProfile.addPhotoID.AddPhotoQuesActivity;
import sdei.merchant.xCash.features.questionary.buisnessProfile.otherInfo.OtherInfoBusinessProfileActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

/**
 * Presenter for the name-and-address step. Here nameTitle and addressTitle hold the question texts
 * set by the activity.
 */
public class OperationalHoursPresenter extends BasePresenter<OperationalHoursView> implements QuestionaryStepView {

    public ObservableField<String> nameTitle = new ObservableField<>();
    public ObservableField<String> addressTitle = new ObservableField<>();
    public ObservableField<String> endTime = new ObservableField<>();
    public ObservableField<String> openingHours = new ObservableField<>();
    public ObservableField<String> companyName = new ObservableField<>();
    public ObservableField<Boolean> enabled = new ObservableField<>();
    public ObservableField<Boolean> visible = new ObservableField<>();
    private BusinessProfileModel businessProfile;

    /**
     * Every string field starts as "" so the isEmpty checks on companyName never meet null.
     */
    public OperationalHoursPresenter() {
        nameTitle.set("");
        addressTitle.set("");
        endTime.set("");
        openingHours.set("");
        companyName.set("");
        visible.set(true);
        enabled.set(false);

        // The callback calls getView(), so the view must be set before companyName first changes.
        companyName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                enabled.set(!companyName.get().isEmpty() && !getView().getAddressText().isEmpty());
            }
        });
    }

    public void setNameTitle(String s) {
        nameTitle.set(s);
    }

    public void loadProfile(BusinessProfileModel profile) {

        businessProfile = profile;
        // A profile without a company name leaves companyName at "", which keeps the name check
        // failing.
        if (businessProfile.getCompanyName() != null)
            companyName.set(businessProfile.getCompanyName());
    }

    public void setAddressTitle(String title) {
        addressTitle.set(title);

    }

    @Override
    public int getProgress() {
        // Progress value this step reports to the questionnaire.
        return 40;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {

        return enabled;
    }

    public void loadHeadOfficeAddress() {
        getView().showEmptyState();

        subscribeApi(createApi(QuestionaryAPI.class).getHeadBusinessAddress(),
                new ApiCallBack<BaseModel<BusinessAddressModel>>() {

                    @Override
                    public void onSuccess(BaseModel<BusinessAddressModel> model) {
                        getView().hideLoading();
                        // The address reaches the activity as an event rather than a direct call;
                        // on failure only a toast with the message is shown.
                        EventBus.getDefault().post(model.getData());

                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(getView().getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void nextClicked(View view) {
        // The name is copied at click time, so the latest edit is what the next step receives.
        businessProfile.setCompanyName(companyName.get());
        if (businessProfile.getOrganizationType().equals("1")) {
            AddPhotoQuesActivity.start(getView().getContext(), businessProfile);
        } else {
            OtherInfoBusinessProfileActivity.start(getView().getContext(), businessProfile);
        }
    }
}
