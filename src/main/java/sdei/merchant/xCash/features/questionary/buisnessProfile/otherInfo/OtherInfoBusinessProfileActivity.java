/*
 * Hosts a questionnaire step that asks either for a brand name or, depending on the profile's
 * organisation type, for a registration ID or tax ID plus a head-office or branch billing choice.
 * A boolean extra picks the mode. showLoading passes the mode and the incoming profile to
 * OtherInfoViewModel, then sets the hint, input type and footer to match. The view model reads the
 * radio choice back through isHeadOfficeSelected when Next is pressed. The screen stays open until
 * any BusinessProfileModel is posted on the default EventBus, then finishes with RESULT_OK.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.otherInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.QuestionaryFormBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.questionary.buisnessProfile.singleSelection.OrganisationType;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public class OtherInfoBusinessProfileActivity extends DataBindingActivity<QuestionaryFormBinding, OtherInfoViewModel> implements OtherInfoView {
    /**
     * Opens the non-brand mode with no result expected; the profile travels as a Serializable
     * extra under "data".
     */
    public static void start(Context context,
                             BusinessProfileModel businessProfileModel) {
        Intent intent = new Intent(context, OtherInfoBusinessProfileActivity.class);
        intent.putExtra("data", businessProfileModel);
        intent.putExtra("dataG", false);
        context.startActivity(intent);
    }

    /**
     * Opens brand mode with request code 2; context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static void startForResult(Context context,
                                      BusinessProfileModel businessProfileModel) {
        Intent intent = new Intent(context, OtherInfoBusinessProfileActivity.class);
        intent.putExtra("data", businessProfileModel);
        intent.putExtra("dataG", true);
        ((Activity) context).startActivityForResult(intent, Integer.parseInt("2"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_string_questions;
    }

    @Override
    protected void initInjection() {
        setPresenter(new OtherInfoViewModel());
        getPresenter().setView(this);
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        boolean dataG= getIntent().getBooleanExtra("dataG",false);
        // Brand mode is set before bindProfile because bindProfile uses that mode to choose which
        // profile field to copy.
        getPresenter().setBrandMode(dataG);
        getBinding().setViewModel(getPresenter());
        BusinessProfileModel businessProfileModel = (BusinessProfileModel) getIntent().getSerializableExtra("data");
        getPresenter().bindProfile(businessProfileModel);
        if (dataG) {
            getPresenter().setTitleText(getString(R.string.what_is_busuinessname_brand_name));
            getBinding().firstEditText.setHint(R.string.brand_name_hint);
            getBinding().firstEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            getBinding().footerView.setVisibility(View.VISIBLE);
            getBinding().footerView.setText(R.string.this_name_that_customer_see_in_app);
        } else {
            // Non-brand mode expects the profile to carry an organisation type, since equals is
            // called on it; code "5" selects the registration-ID prompt.
            if (businessProfileModel.getOrganizationType().equals(OrganisationType.NGO)){
                getPresenter().setTitleText(getString(R.string.what_is_regid_or_organisation));
                getBinding().firstEditText.setHint(R.string.registerationid_hint);
                getBinding().firstEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            }else {
                getPresenter().setTitleText(getString(R.string.what_is_your_tax_id));
                getBinding().firstEditText.setHint(R.string.tax_id_hint);
                getBinding().firstEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Tax IDs are digits only and capped at 13 characters, so the filter drops a 14th
                // typed digit.
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(13);
                getBinding().firstEditText.setFilters(filterArray);

                getBinding().footerView.setVisibility(View.VISIBLE);
                getBinding().footerView.setText(R.string.will_issue_tax_invoice);
            }

            // The billing choice appears only outside brand mode and is preselected from the
            // profile's stored bill-to flag.
            getBinding().container.setVisibility(View.VISIBLE);
            if (businessProfileModel.isBillToHeadOffice()) {
                getBinding().radioGroup.check(R.id.radioHeadOffice);
            } else {
                getBinding().radioGroup.check(R.id.radioBranch);
            }
        }

        // The subtitle and the second layout stay hidden in both modes.
        getPresenter().setSubtitleText("");
        getBinding().secondLayout.setVisibility(View.GONE);
        getBinding().subtitleView.setVisibility(View.GONE);
    }

    @Override
    public void showSecondFieldError(String errorMessage) {
        getBinding().secondLayout.setError(errorMessage);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isHeadOfficeSelected() {
        // True only when the head-office button is checked; with neither button checked this
        // returns false, and the caller then records branch billing.
        return getBinding().radioGroup.getCheckedRadioButtonId() == R.id.radioHeadOffice;
    }

    @Override
    public void showFirstFieldError(String errorMessage) {
        getBinding().firstLayout.setError(errorMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart so a destroyed instance no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fires for any posted BusinessProfileModel, whatever its content, and closes this step with
     * RESULT_OK; the parameter is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessProfileModel address) {
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times per instance, so the check avoids a second registration,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
