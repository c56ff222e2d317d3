/*
 * Hosts the second business-contact page and binds it to BusinessContactPage2Presenter. It is
 * started for result with request code 3 and the page-one model under "data". showLoading reads
 * that model to set the presenter's edit flag and to fill its fields. returnResult finishes with
 * RESULT_OK and puts the updated model back under "data", and page one passes it on to its own
 * caller.
 */
package sdei.merchant.xCash.features.questionary.businessContact.page2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.BusinessContactBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.questionary.businessContact.BusinessContactPhoneQuestionsActivity;
import sdei.merchant.xCash.web.model.BusinessContactModel;

public class BusinessContactPage2QuestionsActivity extends DataBindingActivity<BusinessContactBinding, BusinessContactPage2Presenter> implements BusinessContactPage2View {

    public static void launch(Context context, BusinessContactModel model) {
        Intent intent = new Intent(context, BusinessContactPage2QuestionsActivity.class);
        intent.putExtra("data",model);
        ((Activity) context).startActivityForResult(intent,Integer.parseInt("3"));
    }


    @Override
    protected void initInjection() {

        setPresenter(new BusinessContactPage2Presenter());
        getPresenter().setView(this);
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        // Passes page one's static isPhoneNumber choice to the layout's branch variable.
        getBinding().setBranch(BusinessContactPhoneQuestionsActivity.isPhoneNumber);
        // Highlights the underline and the prefix text only while the Facebook field has focus.
        getBinding().facebookInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                View line = getBinding().bottomLine;
                if (hasFocus) {
                    line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    getBinding().fbStartingText.setTextColor(Color.BLACK);
                } else {
                    line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.greyLight));
                    getBinding().fbStartingText.setTextColor(ContextCompat.getColor(getContext(), R.color.light_grey));
                }
            }
        });

        // Assumes the intent carries a model: launch always adds the "data" extra, and page one
        // creates a model before launching if it had none.
        BusinessContactModel model = (BusinessContactModel) getIntent().getSerializableExtra("data");
        // The edit flag is taken from the model as received, before the presenter binds the model.
        getPresenter().setShopEdit(model.isShopEdit());

        getBinding().setViewModel(getPresenter());
        // bindModel runs after the view model is set; its field changes reach the layout through
        // the observables.
        getPresenter().bindModel(model);
    }

    @Override
    public void returnResult(BusinessContactModel contactModel) {
        Intent intent = new Intent();
        // Uses the same "data" key that page one reads, so page one's onActivityResult can forward
        // this intent unchanged.
        intent.putExtra("data", contactModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started from here that returns OK closes this page too, with RESULT_OK and no
        // data.
        if (resultCode==RESULT_OK){
            returnWithoutData();
        }
    }

    public void returnWithoutData() {
        setResult(RESULT_OK);
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_contact_page2;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
