/*
 * Loads a promotion by id and handles its edit and renew actions for the details screen.
 * loadPromotion stores the fetched model in data and hands it to the view, and the action handlers
 * do nothing until that has succeeded. Each request calls showEmptyState first and hideLoading on
 * success. A failure only passes the error text to showMessage.
 */
package sdei.merchant.xCash.features.promotionAds.promotions.previewPromotion;

import android.app.Activity;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.promotionAds.promotions.addEdit.AddPromotionActivity;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.AdsPromotionAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.PromotionListModel;

public class PromotionDetailsPresenter extends BasePresenter<PromotionDetailsView> implements PromotionActions {
    /**
     * Null until loadPromotion succeeds; replaced on each later successful load.
     */
    private PromotionListModel data;

    @Override
    public void onEditClicked(View v) {
        if (data == null) return;
        // The editor receives the loaded model, and the current screen is finished right after, so
        // it is not left behind the editor.
        AddPromotionActivity.start(getView().getContext(), data);
        ((Activity)getView().getContext()).finish();
    }

    @Override
    public void onRenewClicked(View v) {
        if (data == null) return;
        getView().showEmptyState();
        subscribeApi(createApi(AdsPromotionAPI.class).renewPromotion(data.getId()), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> response) {
                getView().hideLoading();
                // The same model object is posted on the default EventBus, so subscribers to
                // PromotionListModel events receive it; its fields are not refreshed from the
                // response.
                EventBus.getDefault().post(data);
                AppUtils.showToast(response.getMessage(), getView().getContext(), true);
            }

            @Override
            public void onFailure(String error) {
                getView().showMessage(error);
            }
        });
    }

    public void loadPromotion(String id) {
        getView().showEmptyState();

        subscribeApi(createApi(AdsPromotionAPI.class).getPromotionDetail(id), new ApiCallBack<BaseModel<PromotionListModel>>() {
            @Override
            public void onSuccess(BaseModel<PromotionListModel> response) {
                // data is assigned before the view is updated, so edit and renew work as soon as
                // the promotion is shown.
                data = response.getData();
                getView().hideLoading();

                getView().showPromotion(data);
            }

            @Override
            public void onFailure(String error) {
                getView().showMessage(error);
            }
        });
    }
}
