/*
 * Lists the merchant's shops (business addresses) in a swipe-to-refresh list, loaded by a
 * presenter that calls back into this view. Each loaded or shortened list is also passed, with the
 * stored shop id, into a view model scoped to the host activity. Between onStart and onDestroy the
 * fragment listens on the default event bus for address events and reloads when one carries a shop
 * name. The view model field is filled in showLoading, so that has to run before showShops or
 * removeShop use it.
 */
package sdei.merchant.xCash.features.shops.shopsList.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.ListRefreshBinding;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.mainTabs.BusinessAddressViewModel;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.branchName.BranchNameQuesActivity;
import sdei.merchant.xCash.features.shops.shopsList.ShopsListAdapter;
import sdei.merchant.xCash.features.shops.shopsList.ShopsListPresenter;
import sdei.merchant.xCash.features.shops.shopsList.ShopsListView;

public class ShopsListFragment extends DataBindingFragment<ListRefreshBinding, ShopsListPresenter>
        implements ShopsListView {
    @SuppressWarnings("unused")
    public static ShopsListFragment newInstance() {
        return new ShopsListFragment();
    }

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for this class
     * gets the same instance.
     */
    public BusinessAddressViewModel mainTabsViewModel;
    /**
     * Rebuilt on every showShops and null until the first one, which removeShop checks before
     * notifying.
     */
    private ShopsListAdapter adapter;


    @Override
    public void closeScreen() {
        // Switches the binding to its empty state, whose empty text opens the add-branch screen
        // once showLoading has wired it.
        getBinding().setEmpty(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shops_list;
    }

    @Override
    protected void initInjection() {
        setPresenter(new ShopsListPresenter());
        getPresenter().setView(this);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter; the fragment reads no request codes itself.
        getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart, so events still arrive while the fragment is
        // stopped but not destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessAddressModel event) {
        // A null or empty shop name is ignored; any other event reloads the whole list.
        if (event.getShopName() != null && !event.getShopName().isEmpty())
            getPresenter().loadShops();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, and EventBus throws when an already
        // registered subscriber registers again, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showShops(List<BusinessAddressModel> shops) {
        getBinding().setEmpty(false);
        adapter = new ShopsListAdapter(
                getContext(),
                shops,
                getPresenter()
        );

        // The shops arrive as one complete list, so paging is off.
        adapter.setLoadMoreEnabled(false);

        getBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().list.setAdapter(adapter);
        // Keeps the shared view model in step with the list now shown.
        mainTabsViewModel.loadAddresses(getDialogHelper().getShopId(), shops);
    }

    @Override
    public void showLoading() {
        // Starts the first load, then gets the shared view model and wires the empty-text and
        // pull-to-refresh listeners.
        getPresenter().loadShops();
        mainTabsViewModel = ViewModelProviders.of(getActivity()).get(BusinessAddressViewModel.class);
        getBinding().emptyText.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View view) {
                                                          BranchNameQuesActivity.launchAddBranch(getContext());
                                                      }
                                                  }
        );

        (getBinding().refreshLayout).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                              @Override
                                                              public void onRefresh() {
                                                                  // The spinner is hidden at once rather than when the
                                                                  // reload ends.
                                                                  getBinding().refreshLayout.setRefreshing(false);
                                                                  getPresenter().loadShops();
                                                              }
                                                          }
        );

    }

    @Override
    public void removeShop(List<BusinessAddressModel> shops, BusinessAddressModel model) {
        // The position is read before removal so the adapter can animate exactly that row; the
        // list is changed in place.
        int position = shops.indexOf(model);
        shops.remove(position);

        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }
        // The shared view model receives the shortened list.
        mainTabsViewModel.loadAddresses(getDialogHelper().getShopId(), shops);
    }

}
