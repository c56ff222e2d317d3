/*
 * Hosts the first business-contact page and wires its two inputs to BusinessContactPhonePresenter.
 * The three launch methods start it for result with request code 3, set the static isEditMode flag
 * first, and two of them put a model under "data". In edit mode showLoading submits the page at
 * once, so the user goes straight on to page two. When page two returns OK, this screen passes
 * that result intent to its own caller and closes.
 */
package sdei.merchant.xCash.features.questionary.businessContact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.QuestionaryFormBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.web.model.BusinessContactModel;

public class BusinessContactPhoneQuestionsActivity extends DataBindingActivity<QuestionaryFormBinding, BusinessContactPhonePresenter> implements BusinessContactPhoneView {

    public static boolean isEditMode;   // when set, the screen moves on to the next page at once
    public static boolean isPhoneNumber;   // picks the phone-number question; also passed to the second page

    public static void launch(Context context) {

        Intent intent = new Intent(context, BusinessContactPhoneQuestionsActivity.class);
        isEditMode = false;
        ((Activity) context).startActivityForResult(intent, Integer.parseInt("3"));
    }

    public static void launchWithData (Context context,BusinessContactModel model){
        Intent intent = new Intent(context, BusinessContactPhoneQuestionsActivity.class);
        isEditMode=false;
        intent.putExtra("data",model);
        ((Activity) context).startActivityForResult(intent,Integer.parseInt("3"));
    }

    public static void launchForEdit (Context context,BusinessContactModel model) {
        Intent intent = new Intent(context, BusinessContactPhoneQuestionsActivity.class);
        isEditMode=true;
        intent.putExtra("data",model);
        ((Activity) context).startActivityForResult(intent,Integer.parseInt("3"));
    }

    @Override
    protected void initInjection() {

        // The presenter is created here and given this activity as its view before showLoading
        // uses it.
        setPresenter(new BusinessContactPhonePresenter());
        getPresenter().setView(this);
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        getPresenter().setPhoneLabel(getString(isPhoneNumber ? R.string.what_is_phone_number : R.string.what_is_mobile_no_business));
        getBinding().firstEditText.setHint(R.string.mobile_number_landline);
        getBinding().firstEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilter[] fArray=new InputFilter[1];
        // Caps typed phone input at 10 characters; the presenter needs at least 9, so typed
        // numbers of 9 or 10 characters enable next.
        fArray[0]=new InputFilter.LengthFilter(10);
        getBinding().firstEditText.setFilters(fArray);

        getPresenter().setEmailLabel(getString(R.string.email_business_contact));
        getBinding().secondEditText.setHint(R.string.email_address_optional);
        getBinding().secondEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // The fields are loaded from the intent, or requested from the server, before the
        // presenter is bound as the view model.
        getPresenter().loadFromIntent(getIntent());
        getBinding().setViewModel(getPresenter());

        if (isEditMode){
            // Submits at once with a placeholder View, which nextClicked does not read.
            getPresenter().nextClicked(new View(getContext()));
        }
    }

    public void returnResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is forwarded; a cancelled page two leaves this screen open.
        if (resultCode == RESULT_OK) {
            returnResult(data);
        }
    }


    @Override
    public void showPhoneError(String error) {
        // Passing null clears the error, as nextClicked does before it validates.
        getBinding().firstLayout.setError(error);
    }

    @Override
    public void showEmailError(String error) {
        getBinding().secondLayout.setError(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_string_questions;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
