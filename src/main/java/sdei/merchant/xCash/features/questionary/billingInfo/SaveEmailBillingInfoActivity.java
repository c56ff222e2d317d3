/*
 * Hosts the billing e-mail step on a general question form layout. The profile arrives in the
 * "data" extra and is bound into BillingInfoPresenter. The form is cut down to one e-mail input
 * with a footer note. When the presenter reports a save, the profile is posted on the default
 * EventBus and the screen closes, so subscribers of that type can react.
 */
package sdei.merchant.xCash.features.questionary.billingInfo;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.binding.QuestionaryFormBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public class SaveEmailBillingInfoActivity extends DataBindingActivity<QuestionaryFormBinding, BillingInfoPresenter> implements BillingInfoView {


    /**
     * The profile must be Serializable to go in the extra; showLoading reads it back under the
     * same key.
     */
    public static void start(Context getContext, BusinessProfileModel businessProfileModel) {
        Intent intent = new Intent(getContext, SaveEmailBillingInfoActivity.class);
        intent.putExtra("data", businessProfileModel);
        getContext.startActivity(intent);
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        BusinessProfileModel businessProfileModel = (BusinessProfileModel) getIntent().getSerializableExtra("data");
        // The profile is bound before the view model is set, so any prefilled e-mail is already in
        // the field when the layout binds.
        getPresenter().bindBusinessProfile(businessProfileModel);
        getBinding().setViewModel(getPresenter());

        getPresenter().setSubtitle(getString(R.string.please_provide_email_id));
        getBinding().firstEditText.setHint(R.string.email);
        // The class flag and the e-mail variation must be combined for the e-mail keyboard layout
        // to apply.
        getBinding().firstEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        getBinding().footerView.setVisibility(View.VISIBLE);
        getBinding().footerView.setText(getString(R.string.proivide_ur_email_id_sub_text));

        // Hiding the second input and the subtitle leaves the single e-mail input as the only
        // field on screen.
        getBinding().secondLayout.setVisibility(View.GONE);
        getBinding().subtitleView.setVisibility(View.GONE);
    }

    @Override
    public void onBillingInfoSaved(BusinessProfileModel businessProfile) {
        // AddPhotoQuesActivity subscribes to this type, so this post also closes that step.
        EventBus.getDefault().post(businessProfile);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initInjection() {
        setPresenter(new BillingInfoPresenter());
        getPresenter().setView(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_string_questions;
    }

}
