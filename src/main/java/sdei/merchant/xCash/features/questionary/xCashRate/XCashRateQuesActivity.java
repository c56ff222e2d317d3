/*
 * Activity for the cashback-rate step. showLoading binds the presenter, gives it the options
 * group, starts the rate fetch, and sets placeholder header texts that showPageDetails replaces
 * when the page content arrives. showRateOptions adds one radio button per rate, using the rate id
 * as the button id, with a spacer after each. finishWithSuccess returns RESULT_OK to the caller.
 */
package sdei.merchant.xCash.features.questionary.xCashRate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.RateProgressBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public class XCashRateQuesActivity extends DataBindingActivity<RateProgressBinding, XCashRatePresenter> implements XCashRateView {

    /**
     * The context must be an Activity for the cast; the step is started for a result with request
     * code 6.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, XCashRateQuesActivity.class);
        ((Activity) context).startActivityForResult(starter, Integer.parseInt("6"));
    }

    @Override
    protected void initInjection() {
        setPresenter(new XCashRatePresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x_cash_rate_ques;
    }

    @Override
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setModel(getPresenter());
        // The group is handed over before loadCustomerRates, because the presenter's callbacks
        // check buttons in it and read from it.
        getPresenter().setRadioGroup(getBinding().options);
        getPresenter().loadCustomerRates();
        getBinding().header.setTitle(getString(R.string.xcash_rate_details));
        getBinding().header.setSubtitle(getString(R.string.lorem_ipsum));
        getPresenter().loadPageDetails();
    }

    @Override
    public void showRateOptions(List<XcashRateListModel> rates) {
        for (XcashRateListModel model : rates) {
            // Inflated without a parent, then added with explicit layout params.
            RadioButton radioButton = (RadioButton) ((Activity) getContext()).getLayoutInflater().inflate(R.layout.radio_button, null);
            radioButton.setText(model.getDisplayText(getContext()));
            // The button id is the parsed rate id, so the saved-rate check and the save request
            // use the same number; a non-numeric id throws NumberFormatException.
            radioButton.setId(Integer.parseInt(model.getId()));
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getBinding().options.addView(radioButton, params);
            // Empty view 35 pixels tall, used as vertical spacing between options.
            View line = new View(getContext());
            RadioGroup.LayoutParams lineParam = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 35);
            getBinding().options.addView(line, lineParam);
        }
    }

    @Override
    public void showPageDetails(HtmlPagesModel page) {
        getBinding().header.setTitle(page.getTitle());
        getBinding().header.setSubtitle(page.getContent());
    }

    @Override
    public Context getContext() {
        return this;
    }
}
