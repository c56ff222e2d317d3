/*
 * Loads the saved business profile and then the list of organisation types, turning each type into
 * a radio button in the screen's group. The profile fetch runs first so its organisation type can
 * preselect a button; if that fetch fails, the options still load without a preselection. Next is
 * enabled once the checked button changes. Pressing it stores the checked button's id as the
 * organisation type and opens the billing step.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.singleSelection;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.BillingInfoQues1Activity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessProfileModel;
import sdei.merchant.xCash.web.model.OrganizationTypeModel;

public class SingleSelectionViewModel extends BasePresenter<SingleSelectionView> implements
        SingleSelectionContract{

    /**
     * Starts false; only the group's check listener sets it to true.
     */
    public ObservableField<Boolean> nextEnabled=new ObservableField<>();
    private RadioGroup radioGroup;
    private BusinessProfileModel profile;


    public SingleSelectionViewModel() {
        nextEnabled.set(false);
    }
    /**
     * Needs radioGroup already set by bindRadioGroup, since each option is added to it.
     */
    private void fetchContactInfo(){
        subscribeApi(createApi(QuestionaryAPI.class).getOrganizationTypes(), new ApiCallBack<BaseModel<List<OrganizationTypeModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<OrganizationTypeModel>> model) {

                getView().hideLoading();
                for (OrganizationTypeModel item : model.getData()) {
                    RadioButton radioButton = (RadioButton) ((Activity) getView().getContext()).getLayoutInflater().inflate(R.layout.radio_button, null);
                    radioButton.setText(item.getValue());
                    // the option's key doubles as the button id
                    radioButton.setId(Integer.parseInt(item.getKey()));
                    // Checks the button whose key equals the saved organisation type; with no
                    // saved profile, nothing is preselected.
                    if(profile!=null)
                    radioButton.setChecked(item.getKey().equals(profile.getOrganizationType()));

                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    radioGroup.addView(radioButton, layoutParams);
                    // spacer between options
                    View view1 = new View(getView().getContext());
                    RadioGroup.LayoutParams layoutParams1 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 35);
                    radioGroup.addView(view1, layoutParams1);
                    // Disables every option once a type is already saved and the dialog helper
                    // reports the service as applied.
                    if(profile!=null&&profile.getOrganizationType()!=null&&!profile.getOrganizationType().isEmpty()&&getView().getDialogHelper().isXCashServiceApplied()){
                        radioButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(getView().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the group, starts the profile-then-options load, and enables Next on any change of
     * the checked button.
     */
    public void bindRadioGroup(RadioGroup radioGroup) {
        this.radioGroup=radioGroup;
        getView().showEmptyState();
        loadBillingInformation();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                nextEnabled.set(true);
            }
        });

    }
    @Override
    public int getProgress(){
        return 20;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return nextEnabled;
    }

    @Override
    public void nextClicked(View view) {
        // Without a loaded profile a fresh one is created, so the organisation type is the only
        // value set on it here.
        if(profile==null) {
            profile = new BusinessProfileModel();
        }
        // With nothing checked RadioGroup returns -1, which would be stored as "-1".
        profile.setOrganizationType(String.valueOf(radioGroup.getCheckedRadioButtonId()));
        BillingInfoQues1Activity.start(getView().getContext(),profile);
    }

    public void loadBillingInformation(){
        subscribeApi(createApi(QuestionaryAPI.class).getBillingInformation(), new ApiCallBack<BaseModel<BusinessProfileModel>>() {
            @Override
            public void onSuccess(BaseModel<BusinessProfileModel> model) {
                // Keeps the server's profile for preselection and for nextClicked, then builds the
                // option list.
                profile=model.getData();
                fetchContactInfo();
            }

            @Override
            public void onFailure(String message) {
                // The option list still loads on failure, leaving profile as it was.
                fetchContactInfo();
            }
        });
    }
}
