package sdei.merchant.xCash.features.promotionAds.promotions.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.PromotionsBinding;
import sdei.merchant.xCash.binding.RefreshableListBinding;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.web.model.PromotionListModel;

/**
 * Shows the promotion list, with a PromotionListPresenter created in initInjection. showLoading
 * starts the first load and wires swipe-to-refresh to reload. During a load the presenter calls
 * showEmptyState (loading on); on success it calls hideLoading and showPromotions, which builds a
 * new adapter that reads items from the presenter. The fragment is registered on the default
 * EventBus from onStart until onDestroy, and any posted PromotionListModel triggers a reload.
 */
public class PromotionListFragment extends DataBindingFragment<RefreshableListBinding, PromotionListPresenter> implements PromotionListView {


    public static PromotionListFragment newInstance() {
        return new PromotionListFragment();
    }

    @Override
    public void showLoading() {
        getPresenter().getDisposable();
        getBinding().swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the swipe spinner at once; the binding's loading flag, set when the
                // presenter starts the request, shows progress instead.
                getBinding().swipeRefresh.setRefreshing(false);
                getPresenter().getDisposable();
            }
        });
    }

    @Override
    public void showPromotions(List<PromotionListModel> promotions) {
        // The adapter reads the items from the presenter, not from the passed list
        LoadMoreAdapter<PromotionsBinding> adapter = new PromotionListAdapter(getContext(), getPresenter());
        // Load-more is off because the list request takes no page argument and returns the whole
        // list.
        adapter.setLoadMoreEnabled(false);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);

    }

    @Override
    public void hideLoading() {
        getBinding().setLoading(false);
    }

    @Override
    public void showEmptyState() {
        // The presenter calls this when a request starts, so it turns the loading flag on.
        getBinding().setLoading(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart but removal only here, so after onStop the fragment
        // stays subscribed.
        EventBus.getDefault().unregister(this);
    }

    // Reloads the list whenever a promotion event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PromotionListModel event) {
        getPresenter().getDisposable();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after each onStop; without this check EventBus would throw for
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void initInjection() {
        setPresenter(new PromotionListPresenter());
        getPresenter().setView(this);
    }
}
