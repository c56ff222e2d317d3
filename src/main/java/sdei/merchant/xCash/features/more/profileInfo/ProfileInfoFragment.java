/*
 * Shows merchant profile figures from the session manager through observable fields, which the
 * layout binding reads via ProfileInfoState. initViews fills the fields once. Each
 * MerchantDetailsModel posted on EventBus refills them while the fragment is registered, from
 * onStart to onDestroy. The fragment also watches the activity-wide business address list and
 * rebinds when it changes.
 */
package sdei.merchant.xCash.features.more.profileInfo;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.MoreSummaryBindingBase;
import sdei.merchant.xCash.features.base.BaseFragment;
import sdei.merchant.xCash.features.mainTabs.BusinessAddressViewModel;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.web.model.MerchantDetailsModel;

public class ProfileInfoFragment extends BaseFragment<MoreSummaryBindingBase> implements ProfileInfoState {
    private ObservableField<String> businessNameField = new ObservableField<>();
    private ObservableField<String> websiteField = new ObservableField<>();
    private ObservableField<String> contactField = new ObservableField<>();
    private ObservableField<Boolean> editableFlag = new ObservableField<>();
    private ObservableField<String> registrationField = new ObservableField<>();
    private ObservableField<String> tradingNameField = new ObservableField<>();
    private ObservableField<String> addressField = new ObservableField<>();
    private String addressCountText;

    public static ProfileInfoFragment newInstance() {
        return new ProfileInfoFragment();
    }

    /**
     * Hands out websiteField, which holds the contact phone number, or null when none is stored.
     */
    @Override
    public ObservableField<String> getBusinessNameField() {
        return websiteField;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_info;
    }

    /**
     * Hands out tradingNameField, which holds the commission rate.
     */
    @Override
    public ObservableField<String> getRegistrationField() {
        return tradingNameField;
    }

    /**
     * Hands out addressField, which holds the redemption rate.
     */
    @Override
    public ObservableField<String> getTradingNameField() {
        return addressField;
    }

    /**
     * initViews sets this flag to false.
     */
    @Override
    public ObservableField<Boolean> getEditableFlag() {
        return editableFlag;
    }

    /**
     * Read from the session manager on every call and not kept in an observable, so the binding
     * sees a change only when setProfileInfo is called again.
     */
    @Override
    public String getMerchantCode() {
        return getSessionManager().getIdToShow();
    }

    /**
     * Holds the contact email, or null when none is stored.
     */
    @Override
    public ObservableField<String> getContactField() {
        return contactField;
    }

    /**
     * Hands out registrationField, which holds the collection rate.
     */
    @Override
    public ObservableField<String> getAddressField() {
        return registrationField;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-reads every value from the session manager after the merchant details change. Delivery is
     * on the main thread, so the binding can be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MerchantDetailsModel task) {
        getBinding().setProfileInfo(this);
        registrationField.set(getSessionManager().getCollectionRate());
        tradingNameField.set(getSessionManager().getCommissionRate());
        addressField.set(getSessionManager().getRedemptionRate());
        businessNameField.set(getSessionManager().getDepositText());
        // A missing or empty phone number is stored as null, so both cases reach the binding the
        // same way.
        websiteField.set(getSessionManager().getPhoneNumberContact()==null||getSessionManager().getPhoneNumberContact().equals("")?null:getSessionManager().getPhoneNumberContact());
        contactField.set(getSessionManager().getContactEmail()==null||getSessionManager().getContactEmail().equals("")?null:getSessionManager().getContactEmail());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart can repeat and EventBus rejects a second registration of the
        // same object.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        websiteField.set(getSessionManager().getPhoneNumberContact()==null||getSessionManager().getPhoneNumberContact().equals("")?null:getSessionManager().getPhoneNumberContact());
        contactField.set(getSessionManager().getContactEmail()==null||getSessionManager().getContactEmail().equals("")?null:getSessionManager().getContactEmail());
        businessNameField.set(getSessionManager().getDepositText());
        registrationField.set(getSessionManager().getCollectionRate());
        tradingNameField.set(getSessionManager().getCommissionRate());
        addressField.set(getSessionManager().getRedemptionRate());
        editableFlag.set(false);
        getBinding().setProfileInfo(this);

        // Fetched with the activity as scope, so this fragment shares the address list with other
        // screens in the same activity. Observing with the view lifecycle owner stops updates once
        // this view is destroyed.
        BusinessAddressViewModel businessAddressViewModel = ViewModelProviders.of(getActivity()).get(BusinessAddressViewModel.class);
        businessAddressViewModel.getAddressListLiveData().observe(getViewLifecycleOwner(), new Observer<List<BusinessAddressModel>>() {
            @Override
            public void onChanged(@Nullable List<BusinessAddressModel> businessAddressModels) {
                // Puts a space before the count, so three addresses give " 3"; rebinding then
                // makes the layout re-read this fragment's values.
                addressCountText = " " + businessAddressModels.size();
                getBinding().setProfileInfo(ProfileInfoFragment.this);
            }
        });

    }

}
