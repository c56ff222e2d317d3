/*
 * Shows one promotion fetched by id. start passes the id as the "data" extra, and showLoading
 * binds the presenter and toolbar and asks the presenter to load that id. The presenter then calls
 * back into showPromotion with the result, which fills the binding, feeds the image pager and
 * toggles the submit button. initInjection creates the presenter and gives it this view, which
 * loadPromotion needs in order to report back.
 */
package sdei.merchant.xCash.features.promotionAds.promotions.previewPromotion;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.PromotionPreviewBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.web.model.PromotionListModel;

public class PromotionDetailsActivity extends DataBindingActivity<PromotionPreviewBinding, PromotionDetailsPresenter> implements PromotionDetailsView, ScreenCallbacks {
    /**
     * The id string travels under the "data" key, which showLoading reads back.
     */
    public static void start(Context context, String data){
        Intent i = new Intent(context, PromotionDetailsActivity.class);
        i.putExtra("data", data);
        context.startActivity(i);
    }

    @Override
    public void showLoading() {
        getBinding().setPreviewViewModel(getPresenter());
        getBinding().toolbar.setViewModel(this);
        getPresenter().loadPromotion(getIntent().getStringExtra("data"));
    }

    @Override
    public void showPromotion(PromotionListModel data) {
        getBinding().setPromotion(data);

        // the video, if any, is shown before the images
        List<String> slideImages = data.getImageList();
        // add changes the same list that getImageList returns, and the pager gets that list, so
        // images [a, b] with video v become [v, a, b].
        if(data.getVideo()!=null)
            slideImages.add(0, data.getVideo());

        getBinding().imagesPager.bindData(getSupportFragmentManager(), slideImages);

        // Draft promotions hide the submit button and all others show it, so the state is set
        // explicitly on every call.
        if(data.isDraft()){
            getBinding().submitButton.setVisibility(View.GONE);
        } else {
            getBinding().submitButton.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void backPressed(View v) {
        finish();
    }

    @Override
    protected void initInjection() {
        setPresenter(new PromotionDetailsPresenter());

        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_details;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.promotion_details);
    }

    /**
     * The presenter casts this context to Activity to finish the screen after starting the editor.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
