/*
 * Screen for the revenue range question. On setup it binds the presenter, hands it the radio group
 * so that a selection can enable Next, and has the presenter fetch the ranges. The presenter then
 * calls showRevenueRanges, which builds one radio button per range. After the chosen range is
 * saved, the presenter calls navigateToDeposit.
 */
package sdei.merchant.xCash.features.questionary.revenueRange;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.QuestionaryBinding2;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.home.deposit.DepositTabActivity;

public class RevenueRangeActivity extends DataBindingActivity<QuestionaryBinding2, RevenueRangePresenter> implements RevenueRangeView {

    @Override
    public void navigateToDeposit() {
        DepositTabActivity.launch(getContext());
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
        getPresenter().setRadioGroup(getBinding().questionRadioGroup);
        getPresenter().getDisposable();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showRevenueRanges(List<RevenueRangeItem> list) {
        for (int i=0; i<list.size(); i++){
            RevenueRangeItem revenueRangeItem = list.get(i);
            // Inflated without a parent; its layout params are supplied when it is added to the
            // group.
            RadioButton rdbtn = (RadioButton) ((Activity)getContext()).getLayoutInflater().inflate(R.layout.radio_button, null);
            // The last range is open-ended
            rdbtn.setText(i + 1>=list.size()?revenueRangeItem.getMoreThanLabel(getContext()):revenueRangeItem.getLabel(getContext()));
            // The button id is the numeric range id, which the presenter later reads back as the
            // selection. A non-numeric id makes parseInt throw.
            rdbtn.setId(Integer.parseInt(revenueRangeItem.getRangeId()));
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            getBinding().questionRadioGroup.addView(rdbtn, layoutParams);
            View radioBottom = new View(getContext());
            // A 35-pixel blank view follows each button to space the options. It is not a
            // RadioButton, so it never affects the checked id.
            RadioGroup.LayoutParams layoutParams2 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 35);
            getBinding().questionRadioGroup.addView(radioBottom, layoutParams2);
        }
    }

    @Override
    protected void initInjection() {
        setPresenter(new RevenueRangePresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revenue_range;
    }
}
