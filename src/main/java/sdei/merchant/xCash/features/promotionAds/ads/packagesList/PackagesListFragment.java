/*
 * Shows one list of ad packages, banner or top collected, depending on the title its factory sets.
 * The fragment creates its own presenter and asks it to fetch. Once the response arrives, it
 * installs a PackagesAdapter that reads rows back through the presenter. The title string is the
 * only difference between the two instances, and the presenter matches it against "Banner" to pick
 * the list.
 */
package sdei.merchant.xCash.features.promotionAds.ads.packagesList;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.AdsPackagesBinding;
import sdei.merchant.xCash.binding.RefreshListBaseBinding;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.web.model.AdsPackagesModel;

public class PackagesListFragment extends DataBindingFragment<RefreshListBaseBinding, PackagesListPresenter> implements PackagesListView {

    private String title;

    /**
     * The title "Banner" is what the presenter's case-insensitive check looks for; any other title
     * yields the top collected list.
     */
    public static PackagesListFragment newBannerInstance() {
        PackagesListFragment packagesListFragment = new PackagesListFragment();
        packagesListFragment.setTitle("Banner");
        return packagesListFragment;
    }

    public static PackagesListFragment newTopCollectedInstance() {
        PackagesListFragment packagesListFragment = new PackagesListFragment();
        packagesListFragment.setTitle("Top Collected");
        return packagesListFragment;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void showLoading(){
        // Hides the list container, installs pull-to-refresh, then starts the first fetch.
        getBinding().container.setVisibility(View.GONE);
        getBinding().swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; the fetch itself sets and clears the binding's
                // loading flag instead.
                getBinding().swipeRefresh.setRefreshing(false);
                getPresenter().getDisposable();
            }
        });

        getPresenter().getDisposable();
    }

    @Override
    public void hideLoading(){
        getBinding().setLoading(false);
    }

    @Override
    public void showEmptyState(){
        getBinding().setLoading(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_with_dark_toolbar;
    }

    @Override
    public void showPackages(List<AdsPackagesModel> packages) {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is not given the passed list; it reads count and items from the presenter,
        // which already holds the new list.
        LoadMoreAdapter<AdsPackagesBinding> adapter = new PackagesAdapter(getContext(), getPresenter());
        adapter.setLoadMoreEnabled(false);
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initInjection() {
        setPresenter(new PackagesListPresenter());
        getPresenter().setView(this);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
