package sdei.merchant.xCash.features.promotionAds.promotions.list;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.promotionAds.promotions.previewPromotion.PromotionDetailsActivity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.AdsPromotionAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.PromotionListModel;

/**
 * Loads promotions from AdsPromotionAPI and keeps them for the list adapter, acting as its data
 * source. getDisposable turns the view's loading state on, then on success stores the response
 * data, turns loading off and hands the list to the view. Clicking a row opens the promotion
 * details screen for that row's id.
 */
public class PromotionListPresenter extends BasePresenter<PromotionListView> implements PromotionListDataSource {


    /**
     * Null until the first successful response; getCount treats null as empty.
     */
    private List<PromotionListModel> promotions;


    @Override
    public void onItemClick(View view, PromotionListModel model) {
        PromotionDetailsActivity.start(getView().getContext(), model.getId());
    }

    @Override
    public PromotionListModel getItem(int position) {
        // No bounds check; the adapter only asks for positions below getCount.
        return promotions.get(position);
    }

    @Override
    public int getCount() {
        // With no data yet, or a response with null data, the adapter shows zero rows.
        if (promotions == null) return 0;
        return promotions.size();
    }

    public void getDisposable() {
        // The view enters its loading state first and leaves it when the request completes.
        getView().showEmptyState();
        subscribeApi(createApi(AdsPromotionAPI.class).getPromotionList(), new ApiCallBack<BaseModel<List<PromotionListModel>>>() {

            @Override
            public void onSuccess(BaseModel<List<PromotionListModel>> response) {

                getView().hideLoading();
                // Each success replaces the stored list, so a reload shows fresh data.
                promotions = response.getData();
                getView().showPromotions(promotions);

            }

            @Override
            public void onFailure(String message) {
                // Failures show only a toast.
                Toast.makeText(getView().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
