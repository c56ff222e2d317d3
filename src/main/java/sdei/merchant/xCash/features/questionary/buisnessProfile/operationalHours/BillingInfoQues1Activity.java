/*
 * Screen where the user enters the business name and the head-office or billing address, with
 * wording picked by the profile's organisation type. showLoading reads the profile from the "data"
 * extra, passes it to the presenter, sets the texts, makes a tap on the address field open the
 * address editor, and asks the presenter to fetch the stored head-office address. That address
 * comes back as a BusinessAddressModel event on the default EventBus, which fills the address
 * field and rechecks whether the next step is enabled. The presenter's companyName callback does
 * the same check as the name changes, both requiring a non-empty name and address. A
 * BusinessProfileModel event closes the screen.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.OperationalHoursBaseBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.EnterShopDetailsActivity;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public class BillingInfoQues1Activity extends DataBindingActivity<OperationalHoursBaseBinding, OperationalHoursPresenter> implements OperationalHoursView {

    /**
     * Last address received, or a new empty one created on first tap; handed to the address editor
     * so it opens with the current values.
     */
    private BusinessAddressModel businessAddress;

    public static void start(Context context, BusinessProfileModel data) {
        Intent intent = new Intent(context, BillingInfoQues1Activity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public String getAddressText() {
        // The address field's text is what the presenter tests for emptiness; it stays empty until
        // an address event fills it.
        return getBinding().addressInput.getText().toString();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showLoading() {

        setupToolbar("");
        getBinding().setPresenter(getPresenter());

        // The profile must carry an organisation type, since equals is called on it below and in
        // the presenter's nextClicked.
        BusinessProfileModel profile = (BusinessProfileModel) getIntent().getSerializableExtra("data");

        getPresenter().loadProfile(profile);

        // The name sub text is shown for every organisation type; only its wording changes below.
        getBinding().nameSubText.setVisibility(View.VISIBLE);

        // Types "1" and "5" each get their own question, hint and sub texts, and every other type
        // uses the company wording. The presenter's nameTitle and addressTitle fields carry the
        // name and address questions.
        if (profile.getOrganizationType().equals("1")) {
            getPresenter().setNameTitle(getString(R.string.what_is_billing_name));
            getBinding().nameInput.setHint(getString(R.string.billing_name));
            getPresenter().setAddressTitle(getString(R.string.whats_your_billing_address));
            getBinding().nameSubText.setText(getString(R.string.billing_name_sub_text));
        } else if (profile.getOrganizationType().equals("5")) {
            getPresenter().setNameTitle(getString(R.string.what_organisations_name));
            getBinding().nameInput.setHint(R.string.organisation_name);
            getBinding().nameSubText.setText(R.string.your_customer_will_not_see_company_name);
            getPresenter().setAddressTitle(getString(R.string.what_is_head_office_address));
            getBinding().addressSubText.setVisibility(View.VISIBLE);
            getBinding().addressSubText.setText(getString(R.string.head_office_address_sub_text));
        } else {
            getPresenter().setNameTitle(getString(R.string.what_is_company_name));
            getBinding().nameInput.setHint(R.string.company_name);
            getBinding().nameSubText.setText(R.string.your_customer_will_not_see_company_name);
            getPresenter().setAddressTitle(getString(R.string.what_is_head_office_address));
            getBinding().addressSubText.setVisibility(View.VISIBLE);
            getBinding().addressSubText.setText(getString(R.string.head_office_address_sub_text));
        }

        // Only ACTION_UP opens the editor, so a tap opens it once rather than on every down and
        // move event; returning false still lets the field handle the touch itself.
        getBinding().addressInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    // Created lazily so the editor never receives null.
                    if (businessAddress == null) {
                        businessAddress = new BusinessAddressModel();
                    }

                    EnterShopDetailsActivity.startHeadOffice(getContext(), businessAddress);
                }

                return false;
            }
        });

        getBinding().setPresenter(getPresenter());
        // The fetched address is not returned here; it arrives through the BusinessAddressModel
        // event handler below.
        getPresenter().loadHeadOfficeAddress();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any BusinessAddressModel posted on the default bus lands here, including the one the
     * presenter posts after loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessAddressModel address) {

        businessAddress = address;

        // District and sub-district must be non-null; the four parts go on separate lines, e.g.
        // district A, sub-district B, postal code 10110 and address X give "A\nB\n10110\nX".
        String addressT = address.getDistrict().getDisplayName() + "\n" + address.getSubDistrict().getDisplayName() + "\n" + address.getPostalCode() + "\n" + address.getAddress();

        getBinding().addressInput.setText(addressT);

        // The address changing does not fire the presenter's companyName callback, so enabled is
        // recomputed here with the same rule: name and address both non-empty.
        getPresenter().isEnabled().set(!getPresenter().companyName.get().isEmpty() && !getAddressText().isEmpty());
    }

    /**
     * Any BusinessProfileModel posted on the default bus closes this screen, whatever its
     * contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessProfileModel businessProfile) {


        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, and EventBus refuses to
        // register the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initInjection() {
        // The view link is set right after construction, before anything can change companyName
        // and fire its callback, which calls getView().
        setPresenter(new OperationalHoursPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operational_hours;
    }
}
