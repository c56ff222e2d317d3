/*
 * Shows one ad package's details and leads to date selection for purchase. The package arrives as
 * a serialized intent extra under "data" and is read back in setupViews. The getters read from it,
 * and purchasing hands the same package on to the calendar range screen.
 */
package sdei.merchant.xCash.features.promotionAds.ads.planDetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.PlanDetailsBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.features.promotionAds.ads.calender.CalenderRangeActivity;
import sdei.merchant.xCash.web.model.AdsPackagesModel;

public class AdPlanDetailsActivity extends BaseActivity<PlanDetailsBinding> implements
        ScreenCallbacks, AdPlanDetailsView {

    private AdsPackagesModel plan;

    public static void start(Context context, AdsPackagesModel item) {
        Intent intent = new Intent(context,AdPlanDetailsActivity.class);
        // The key "data" must match the one setupViews reads.
        intent.putExtra("data",item);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_plan_details;
    }

    @Override
    protected void setupViews() {
        // The plan is read before the binding gets this activity, so every getter the layout calls
        // finds it set.
        plan = (AdsPackagesModel) getIntent().getSerializableExtra("data");
        getBinding().includedLayout.setViewModel(this);
        getBinding().includedLayout.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
        getBinding().setPlanDetailsModel(this);
    }

    @Override
    public void backPressed(View view) {
        finish();
    }

    @Override
    public String getScreenTitle() {
        return plan.getName();
    }

    @Override
    public String getAmountText() {
        return plan.getAmountFormatted() + " ";
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public String getDescription() {
        return plan.getDescription();
    }

    @Override
    public String getImage() {
        return plan.getImage();
    }

    @Override
    public String getPlanName() {
        // The plan name and the screen title are the same string.
        return getScreenTitle();
    }

    @Override
    public String getTerms() {
        return plan.getTerms_conditions();
    }

    @Override
    public void purchaseClicked(View view) {
        // The same plan object goes on to the calendar range screen.
        CalenderRangeActivity.start(this,plan);
    }

    @Override
    public String getDurationText() {
        // For example, 30 days gives "30 Days".
        return plan.getDays()+" Days";
    }
}
