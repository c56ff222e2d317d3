/*
 * One activity hosts both steps of the contact form, chosen by the boolean "isPhone" extra. The
 * name step is started from the questionnaire list. Its Next opens a second instance in phone
 * mode, which carries the name and email in the "data" extra. Both instances are started for a
 * result with the CONTACT_INFORMATION request code. When the phone step finishes with RESULT_OK,
 * the name step also finishes with RESULT_OK, so the list receives a single result.
 */
package sdei.merchant.xCash.features.questionary.contactInformation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.QuestionaryFormBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.questionary.main.MainQuestionaryIDs;
import sdei.merchant.xCash.web.model.ContactInfoModel;

public class StringQuestionsActivity extends DataBindingActivity<QuestionaryFormBinding, ContactInfoPresenter> implements ContactInfoView {

    /**
     * Opens the name step. The context must be an Activity because it is cast in order to start
     * for a result. The id string "1" becomes request code 1.
     */
    public static void startForName(Context context) {
        Intent intent = new Intent(context, StringQuestionsActivity.class);
        intent.putExtra("isPhone", false);
        ((Activity) context).startActivityForResult(intent, Integer.parseInt(MainQuestionaryIDs.CONTACT_INFORMATION));
    }

    /**
     * Opens the phone step with the name and email gathered so far. The model travels as a
     * Serializable extra.
     */
    public static void startForPhone(Context context, ContactInfoModel contactInfo) {
        Intent intent = new Intent(context, StringQuestionsActivity.class);
        intent.putExtra("isPhone", true);
        intent.putExtra("data", contactInfo);
        ((Activity) context).startActivityForResult(intent, Integer.parseInt(MainQuestionaryIDs.CONTACT_INFORMATION));
    }

    /**
     * Configures the form for the current mode: header, footer, hints and input types all differ
     * per mode. loadContactInfo runs last, so the fields it fills are already configured.
     */
    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
        boolean isPhone = getIntent().getBooleanExtra("isPhone", false);
        if (!isPhone) {
            getPresenter().setHeaderText(getString(R.string.what_is_your_name));
            getBinding().firstEditText.setHint(R.string.name);
            getBinding().firstEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            getPresenter().setFooterText(getString(R.string.what_s_your_email_address));
            getBinding().secondEditText.setHint(getString(R.string.email_address) + " (optional)");
            getBinding().secondEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            // The model from the name step must reach the presenter before any save, because the
            // save writes the numbers into it.
            getPresenter().setContactInfo(((ContactInfoModel) getIntent().getSerializableExtra("data")));
            getPresenter().setHeaderText(getString(R.string.how_can_we_reach));

            getBinding().firstEditText.setHint(R.string.phone_number);
            // Both phone fields share one filter array, which caps input at 10 characters.
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(10);
            getBinding().firstEditText.setFilters(filterArray);
            getBinding().firstEditText.setInputType(InputType.TYPE_CLASS_PHONE);

            getPresenter().setFooterText(getString(R.string.do_u_have_secondary_number));
            getBinding().secondEditText.setHint(getString(R.string.phone_number) + " (optional)");
            getBinding().secondEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            getBinding().secondEditText.setFilters(filterArray);
        }
        getPresenter().loadContactInfo(isPhone);
    }

    @Override
    public void setEmailError(String message) {
        getBinding().secondLayout.setError(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setNameError(String message) {
        getBinding().firstLayout.setError(message);
    }

    @Override
    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the phone step also ends this name step, passing the success back to
        // the list.
        if (resultCode == RESULT_OK) {
            finishWithResult();
        }
    }

    @Override
    protected void initInjection() {
        setPresenter(new ContactInfoPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_string_questions;
    }
}
