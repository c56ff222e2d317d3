/*
 * Fetches the ad packages, keeps the list that matches its view's title and serves it to the
 * adapter as its data source. Clicking an item either shows a dialog saying the package cannot be
 * bought yet, or tags the item with the list's title and opens its details screen. The view must
 * be set before any of these calls, since each one goes through getView().
 */
package sdei.merchant.xCash.features.promotionAds.ads.packagesList;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.promotionAds.ads.planDetails.AdPlanDetailsActivity;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.AdsPromotionAPI;
import sdei.merchant.xCash.web.model.AdsPackagesModel;
import sdei.merchant.xCash.web.model.BaseModel;

public class PackagesListPresenter extends BasePresenter<PackagesListView> implements PackagesDataSource {

    /**
     * Null until the first count query or response; getItemCount replaces null with an empty list,
     * so a response lacking the chosen list shows zero rows instead of failing.
     */
    private List<AdsPackagesModel> packages;

    @Override
    public void onItemClick(View view, AdsPackagesModel item) {
        // Any status other than exactly "Available" (the comparison is case-sensitive) blocks
        // purchase; the dialog's callback does nothing.
        if(!item.getStatus().equals(AdStatus.AVAILABLE)){
            DialogHelper.getInstance().showMessageDialog(getView().getContext(), getView().getContext().
                            getString(R.string.can_purchase_app_in_3_months_advance),
                    new ResultCallback<String>() {
                        @Override
                        public void onResult(String param) {

                        }
                    });
        }else {
            // The type records which tab the package came from, "Banner" or "Top Collected",
            // before it travels to the details screen.
            item.setType(getView().getTitle());
            AdPlanDetailsActivity.start(getView().getContext(), item);
        }
    }

    @Override
    public AdsPackagesModel getItem(int position) {
        // Position must be below getItemCount; List.get throws otherwise.
        return packages.get(position);
    }

    @Override
    public int getItemCount() {
        if (packages == null) {
            packages = new ArrayList<>();
        }
        return packages.size();
    }

    public void getDisposable(){
        // Sets the view's loading flag before the request goes out; the response, successful or
        // not, clears it.
        getView().showEmptyState();
        subscribeApi(createApi(AdsPromotionAPI.class).
                        getAdsPackages(), new ApiCallBack<BaseModel<AdsPlanResponse>>() {
                    @Override
                    public void onSuccess(BaseModel<AdsPlanResponse> response) {
                        getView().hideLoading();
                        // The view's title decides which package list is shown
                        if (getView().getTitle().equalsIgnoreCase("Banner")) {
                            packages = response.getData().getBannerAds();
                        } else {
                            packages = response.getData().getTopCollectedAds();
                        }

                        getView().showPackages(packages);
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure only the error text is shown, and the current list stays as
                        // it was.
                        DialogHelper.getInstance().showMessageDialog(getView().getContext(), error,
                                new ResultCallback<String>() {
                                    @Override
                                    public void onResult(String param) {

                                    }
                                });
                    }
                });
    }
}
