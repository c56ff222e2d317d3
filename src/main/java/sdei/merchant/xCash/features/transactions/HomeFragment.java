/*
 * Home screen that shows the merchant balance, a shop selector and a paged transaction list, or a
 * warning banner instead of the list when WarningBanner says so. showLoading wires the refresh
 * listener for whichever mode applies, loads page 1 through HomePresenter and fills the spinner
 * from the host activity's shared BusinessAddressViewModel. Presenter results come back through
 * showTransactions and showReportResult, and the adapter calls onLoadMore to fetch the next page.
 * Picking another shop stores it and posts UpdateViaNotificationBus, whose handler fetches
 * merchant details. A MerchantDetailsModel event refreshes the balance and reloads from page 1
 * with a new adapter.
 */
package sdei.merchant.xCash.features.transactions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.binding.CashListBinding;
import sdei.merchant.xCash.features.UpdateViaNotificationBus;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.features.home.deposit.DepositTabActivity;
import sdei.merchant.xCash.features.mainTabs.BusinessAddressViewModel;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.warningFragment.WarningBanner;
import sdei.merchant.xCash.web.model.MerchantDetailsModel;
import sdei.merchant.xCash.web.model.TransactionListModel;

public class HomeFragment extends DataBindingFragment<CashListBinding, HomePresenter> implements HomeView,
        TransactionActionListener, LoadMoreAdapter.LoadMoreListener {
    /**
     * Size of the list last passed to showTransactions, used to work out how many items a new page
     * added.
     */
    private int lastCount;
    private BusinessAddressViewModel mainTabsViewModel;

    /**
     * Created on the first non-empty list and cleared on a merchant-details event, so the next
     * list builds a fresh one.
     */
    private TransactionListAdapter transactionAdapter;
    /**
     * 1-based page number of the latest transaction request.
     */
    private int page = 1;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void showLoading() {
        getPresenter().checkAppUpdate();
        // In warning mode the title is cleared, the banner is shown and only the empty-state
        // layout refreshes, fetching merchant details without loading any transactions.
        if (WarningBanner.shouldShow(getDialogHelper())) {
            getBinding().setTitle((String) null);
            getPresenter().getWarningVisible().set(true);
            WarningBanner.show(getActivity(), R.id.layoutAlert);
            getBinding().emptyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getBinding().emptyRefreshLayout.setRefreshing(false);
                    getPresenter().fetchMerchantDetails();
                }
            });
        } else {
            getBinding().setTitle(getDialogHelper().getShopName());
            getPresenter().getWarningVisible().set(false);
            getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getPresenter().fetchMerchantDetails();
                    getBinding().refreshLayout.setRefreshing(false);
                    // Pull-to-refresh restarts paging from page 1, while fetching merchant details
                    // in parallel.
                    page = 1;
                    getPresenter().loadTransactions(page);
                }
            });
            getPresenter().loadTransactions(page);

        }

        // Loading stays on until showTransactions receives a non-empty list.
        getBinding().setLoading(true);
        getBinding().setViewModel(getPresenter());

        // Scoping to the activity shares one address model with the other fragments of the same
        // activity.
        mainTabsViewModel = ViewModelProviders.of(getActivity()).get(BusinessAddressViewModel.class);
        mainTabsViewModel.getAddressListLiveData().observe(getViewLifecycleOwner(), new Observer<List<BusinessAddressModel>>() {
            @Override
            public void onChanged(@Nullable final List<BusinessAddressModel> addresses) {
                // The listener is replaced on each address-list change, so positions index the
                // latest list, in the same order the spinner names are built.
                getBinding().spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        BusinessAddressModel selectedAddress = addresses.get(position);
                        getPresenter().setSearchQuery(selectedAddress.getShopName());
                        // Only a different shop id triggers the switch; choosing the current shop
                        // just updates the search query.
                        if (!getDialogHelper().getShopId().equals(selectedAddress.getId())) {
                            getPresenter().setDefaultShop2(selectedAddress);
                            getDialogHelper().setShopId(selectedAddress.getId());
                            getDialogHelper().setShopName(selectedAddress.getShopName());
                            mainTabsViewModel.selectAddress(selectedAddress);
                            ApplicationClass.applySettings(getDialogHelper());
                            // This fragment is itself subscribed, so the post leads to its own
                            // onMessageEvent and a merchant-details fetch.
                            EventBus.getDefault().post(new UpdateViaNotificationBus());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                try {
                    // Removing earlier observers first keeps one selection observer, bound to the
                    // address list captured by this onChanged.
                    mainTabsViewModel.getSelectedAddressLiveData().removeObservers(getViewLifecycleOwner());
                    mainTabsViewModel.getSelectedAddressLiveData().observe(getViewLifecycleOwner(), new Observer<BusinessAddressModel>() {
                        @Override
                        public void onChanged(@Nullable BusinessAddressModel currentAddress) {
                            List<String> userAddressesText = new ArrayList<>();
                            // Position 0 is kept when there is no current address or its id is
                            // absent; a current id matching the third entry gives 2.
                            int selectedPosition = 0;
                            for (int i = 0; i < addresses.size(); i++) {
                                BusinessAddressModel model = addresses.get(i);
                                if (currentAddress != null && (currentAddress.getId().equals(model.getId()))) {
                                    selectedPosition = i;
                                }
                                userAddressesText.add(model.getShopName());
                            }
                            final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_row_small, userAddressesText);
                            getBinding().spinner.setAdapter(adapter);
                            // The drop-down rows use a different layout from the collapsed spinner
                            // row.
                            adapter.setDropDownViewResource(R.layout.spinner_row);
                            getBinding().spinner.setSelection(selectedPosition);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        showBalance();
        getBinding().listCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepositTabActivity.launchBillTab(getContext());
            }
        });
    }

    @Override
    public void onItemClicked(View view, TransactionListModel transaction) {
        getPresenter().reportTransaction2(transaction);
    }

    @Override
    public void showReportResult(TransactionListModel result) {
        if (transactionAdapter == null)
            return;
        if (transactionAdapter.getTransactions() == null) {
            return;
        }
        // indexOf depends on TransactionListModel equality; if the object is not found, the whole
        // list is redrawn instead of one row.
        int index = transactionAdapter.getTransactions().indexOf(result);
        result.getTransaction().setIsReported();
        if (index != -1) {
            transactionAdapter.notifyItemChanged(index);
        } else {
            transactionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReportClicked(View view, TransactionListModel transaction) {
        if (transactionAdapter == null)
            return;
        if (transactionAdapter.getTransactions() == null) {
            return;
        }
        int index = transactionAdapter.getTransactions().indexOf(transaction);
        // Toggling hidden and redrawing the row shows or hides that transaction's report area.
        transaction.setHidden(!transaction.isHidden());
        if (index != -1) {
            transactionAdapter.notifyItemChanged(index);
        } else {
            transactionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTransactions(List<TransactionListModel> transactions) {
        // A null or empty list only turns loading on, leaving lastCount and the adapter untouched.
        if (transactions == null || transactions.isEmpty()) {
            getBinding().setLoading(true);
        } else {
            getBinding().setLoading(false);
            // Pages hold 10 items; a full page means more may follow
            if (transactionAdapter == null) {
                transactionAdapter = new TransactionListAdapter(transactions, this);
                transactionAdapter.setLoadMoreListener(this);
                // A first list of 10 enables load more; a list of 7 disables it.
                transactionAdapter.setLoadMoreEnabled(transactions.size() % 10 != 0 ? false : true);
                getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                getBinding().recyclerView.setAdapter(transactionAdapter);
            } else {
                // transactions is treated as the full accumulated list. An unchanged size means
                // the last request added nothing, so loading stops and the adapter position just
                // past the loaded items is removed.
                if (lastCount == transactions.size()) {
                    transactionAdapter.setLoadMoreEnabled(false);
                    transactionAdapter.removeItem(lastCount);
                } else {
                    transactionAdapter.setLoadMoreEnabled(transactions.size() % 10 != 0 ? false : true);
                    // With lastCount 10 and a new size of 20, this calls replaceItemRange(10, 10)
                    // and load more stays on; a new size of 15 gives (10, 5) and turns load more
                    // off.
                    int newCount = transactions.size() - lastCount;
                    transactionAdapter.replaceItemRange(lastCount, newCount);
                }
            }
            // Recorded only for non-empty lists, so the next page is measured from here.
            lastCount = transactions.size();
        }
    }

    @Override
    public void reloadData() {
        // Reloading opens the shop spinner so the user can pick again.
        getBinding().spinner.performClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the presenter asks for the next page, for
        // example 2 after 1.
        page++;
        getPresenter().loadTransactions(page);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart behind an isRegistered check, so restarting the fragment
        // does not register it twice.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateViaNotificationBus result) {
        getPresenter().fetchMerchantDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MerchantDetailsModel result) {
        if (getPresenter() == null) {
            return;
        }
        // Posting to the main looper defers showBalance to a later main-thread turn, even though
        // this handler already runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showBalance();
            }
        });

        page = 1;
        // Clearing the adapter makes the next non-empty list build a new one rather than append to
        // the old rows.
        transactionAdapter = null;
        getPresenter().getWarningVisible().set(WarningBanner.shouldShow(getDialogHelper()));
        getPresenter().loadTransactions(page);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initInjection() {
        HomePresenter mPresenter = new HomePresenter();
        setPresenter(mPresenter);
        getPresenter().setView(this);
    }

    public void showBalance() {
        try {
            // Any exception while setting the balance text is printed and ignored.
            getBinding().cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
