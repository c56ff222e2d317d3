/*
 * Shows the merchant's own ads as a list, plus a card of top-collecting brands laid out in eight
 * grid slots. Both feeds are loaded through MyAdsPresenter, which calls back into showAds and
 * showTopCollected. The empty flag on the binding is set while a load runs and cleared when the
 * list arrives. The fragment stays registered on EventBus from onStart until onDestroy, so that a
 * posted PromotionListModel event reloads the list.
 */
package sdei.merchant.xCash.features.promotionAds.ads.myListing;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.PromotionsBinding;
import sdei.merchant.xCash.binding.RecyclerCardBinding;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.utilsG.FragmentHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.model.PromotionListModel;
import sdei.merchant.xCash.widgets.viewPagers.gridViews.GridDataFragment;

public class MyAdsListFragment extends DataBindingFragment<RecyclerCardBinding, MyAdsPresenter> implements MyAdsView {

    public static MyAdsListFragment newInstance() {
        return new MyAdsListFragment();
    }

    /**
     * Starts both requests: the ads list through getDisposable and the top-collected card through
     * fetchContactInfo. Pull-to-refresh hides its spinner straight away and repeats the same two
     * requests.
     */
    @Override
    public void showLoading() {
        getPresenter().getDisposable();
        getPresenter().fetchContactInfo();
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBinding().refreshLayout.setRefreshing(false);
                getPresenter().getDisposable();
                getPresenter().fetchContactInfo();
            }
        });
    }

    @Override
    public void showAds(List<PromotionListModel> data) {
        // The adapter reads its rows and count from the presenter rather than from the data
        // argument. This works because the presenter stores the list before calling showAds.
        LoadMoreAdapter<PromotionsBinding> adapter = new PromotionListAdapter(getPresenter());
        adapter.setLoadMoreEnabled(false);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        getBinding().setEmpty(false);
    }

    @Override
    public void showEmptyState() {
        getBinding().setEmpty(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_ads;
    }

    @Override
    public void showTopCollected(List<TopCollectedAdsModel> data) {
        // An empty result leaves the card's visibility unchanged.
        if (data.isEmpty())
            return;
        getBinding().cardView.setVisibility(View.VISIBLE);

        // Fill the eight grid slots by position; empty slots get a placeholder entry.
        List<TopCollectedAdsModel> finalList = new ArrayList<>();
        // The loop walks positions 1 to 8 and takes the first entry with each position. For
        // example, data at positions 1 and 3 fills those two slots, and slots 2 and 4 to 8 get
        // "Other Brand" placeholders. The final list therefore always holds eight entries in
        // position order.
        for (int i = 1; i < 9; i++) {
            TopCollectedAdsModel model = new TopCollectedAdsModel();
            boolean found = false;
            for (TopCollectedAdsModel model1 : data) {
                if (model1.position == i) {
                    found = true;
                    finalList.add(model1);
                    break;
                }
            }
            if (!found) {
                model.businessName = "Other Brand";
                model.collectionRate = "";
                model.logo = "";
                finalList.add(model);
            }
        }
        // Each result replaces whatever fragment is in gridLayout, and taps on grid cells do
        // nothing.
        new FragmentHelper().replaceFragment(getActivity(), R.id.gridLayout, GridDataFragment.create(finalList, new ResultCallback<TopCollectedAdsModel>() {
            @Override
            public void onResult(TopCollectedAdsModel model) {

            }
        }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any PromotionListModel posted on the bus reloads the ads list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PromotionListModel event) {
        getPresenter().getDisposable();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so this check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initInjection() {
        // Builds the presenter and binds this fragment as its view.
        setPresenter(new MyAdsPresenter());
        getPresenter().setView(this);
    }
}
