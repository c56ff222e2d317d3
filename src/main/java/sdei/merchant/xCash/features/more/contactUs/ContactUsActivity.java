/*
 * Screen that collects a support request. It binds ContactUsPresenter as its view model, fills the
 * subject spinner from the presenter's data and shows field errors on its input layouts. Its
 * static start does not open this Activity but a web page for the contact section. Setup runs from
 * showLoading, and crop results reach the presenter through onActivityResult.
 */
package sdei.merchant.xCash.features.more.contactUs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.ContactUsBaseBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.more.ShowWebPageNormalActivity;
import sdei.merchant.xCash.features.more.faq.FAQActivity;
import sdei.merchant.xCash.features.questionary.bankDetails.bankList.ValueIdModel;
import sdei.merchant.xCash.utilsG.AppPreferences;

public class ContactUsActivity extends DataBindingActivity<ContactUsBaseBinding, ContactUsPresenter> implements ContactUsView {

    public static void start(Context context) {
        String htmladdress="https://www.loyalty-shop.example/#contact-us-content";
        String title=context.getString(R.string.contact_us);
        // Picks the English page only when the stored language is exactly "en".
        if (new AppPreferences(context).getLanguage(context).equals("en")) {
            htmladdress="https://www.loyalty-shop.example/en#contact-us-content";
        }
        ShowWebPageNormalActivity.start(context,htmladdress,title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public String getSelectedSubject() {
        // The adapter holds plain strings, so the cast holds; the result is null when the spinner
        // has no items.
        return (String) getBinding().subjectSpinner.getSelectedItem();
    }

    @Override
    protected void initInjection() {
        setPresenter(new ContactUsPresenter());
        getPresenter().setView(this);
    }

    @Override
    public void showLoading() {
        // Binding the presenter here, together with loading subjects and wiring both buttons,
        // makes showLoading the screen's setup step.
        getBinding().setViewModel(getPresenter());
        getPresenter().loadSubjects();
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getBinding().faqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAQActivity.openFaqPage(getContext());
            }
        });


    }

    @Override
    public void showProblemError(String message) {
        // The problem-text error is shown on the problem layout. Passing null clears it.
        getBinding().problemLayout.setError(message);

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTransactionNumberError(String string) {
        // Passing null clears the error, which nextClicked does before it validates.
        getBinding().transactionNumberLayout.setError(string);
    }

    @Override
    public void setSubjects(List<ValueIdModel> subjects) {
        List<String> subjectStr= new ArrayList<>();
        // Only the display values are kept, in server order, so spinner positions follow the
        // subject list but the ids are dropped.
        for (ValueIdModel valueIdModel:subjects) {
            subjectStr.add(valueIdModel.getValue());
        }
        ArrayAdapter arrayAdapter=new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row_selected,subjectStr);
        getBinding().subjectSpinner.setAdapter(arrayAdapter);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_row);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, and the presenter picks out the crop request code itself.
        getPresenter().onImageResult(requestCode,resultCode,data);
    }
}
