/*
 * Read-only preview of a promotion. setupViews takes the PromotionListModel from the "data" extra,
 * binds it, feeds its images to the pager, and adds one text row per branch name. The activity
 * also acts as the header's ScreenCallbacks, supplying the promotion name as the title.
 */
package sdei.merchant.xCash.features.promotionAds.preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.PromotionListBinding;
import sdei.merchant.xCash.binding.TextBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.web.model.PromotionListModel;

public class PreviewPromotionAdsActivity extends BaseActivity<PromotionListBinding> implements ScreenCallbacks {

    public static void start(Context mContext, PromotionListModel promotion) {
        Intent intent = new Intent(mContext, PreviewPromotionAdsActivity.class);
        intent.putExtra("data", promotion);
        mContext.startActivity(intent);
    }

    private PromotionListModel promotion;

    @Override
    protected void setupViews() {
        // Must run before the other steps and before the title is requested, since each of them
        // reads this field.
        promotion = (PromotionListModel) getIntent().getSerializableExtra("data");
        getBinding().setPromotionList(promotion);

        getBinding().includedLayout.setViewModel(this);


        getBinding().imagesPager.bindData(getSupportFragmentManager(), promotion.getImageListNormal());

        addBranchViews();

    }

    @Override
    public void backPressed(View v) {
        finish();
    }

    @Override
    public String getScreenTitle() {
        return promotion.getName();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    private void addBranchViews() {
        for (String branch : promotion.getBranchName()) {
            // Each row is inflated without a parent and then appended to container, so the rows
            // appear in the order returned by getBranchName.
            TextBinding textBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.inflator_selected_branches, null, false);
            textBinding.setText(branch);
            View temp = textBinding.getRoot();
            getBinding().container.addView(temp);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_promotion_ads;
    }
}
