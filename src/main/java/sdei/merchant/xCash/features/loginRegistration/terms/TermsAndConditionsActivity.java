/*
 * Shows the terms page loaded by TermsAndConditionsPresenter and lets the user continue to
 * MainTabsActivity only after ticking the agreement box. Continuing records the agreement in the
 * dialog helper, and a user who agreed before is sent on at once. The back button does nothing on
 * this screen.
 */
package sdei.merchant.xCash.features.loginRegistration.terms;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.TermsAgreementBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.utilsG.DateFormatter;

public class TermsAndConditionsActivity extends DataBindingActivity<TermsAgreementBinding, TermsAndConditionsPresenter> implements TermsAndConditionsView {

    public static void startTerms(Context context) {
        Intent intent = new Intent(context, TermsAndConditionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Does not return after this, so the page request and both listeners are still set up for
        // this instance.
        if(getDialogHelper().isTermsAgreed())
            applyStatusBarColor();
        getPresenter().getDisposable();

        // The button stays disabled until the agreement box is checked.
        getBinding().actionButton.setEnabled(false);

        // applyStatusBarColor records the agreement and opens the main tabs.
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyStatusBarColor();
            }
        });

        getBinding().agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getBinding().actionButton.setEnabled(isChecked);
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Left empty, so the title from the server is not shown.
     */
    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showContent(String content) {
        // The HTML body goes into titleText, and the formatted update date goes into
        // descriptionText.
        getBinding().titleText.setText(Html.fromHtml(content));
    }

    @Override
    public void showUpdatedDate(String updated_at) {
        String updatedDate = String.format(getString(R.string.last_updated_on), DateFormatter.getInstance().formatDate(updated_at));
        getBinding().descriptionText.setText(updatedDate);
    }

    /**
     * Left empty without calling super, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void initInjection() {
        setPresenter(new TermsAndConditionsPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms_and_conditions;
    }


    /**
     * Shared by the button and the already-agreed check in showLoading; the flag is saved before
     * MainTabsActivity starts.
     */
    public void applyStatusBarColor() {
        getDialogHelper().setAgreeToTerms();
        MainTabsActivity.start(this);
    }
}
