/*
 * Shows one paged list of either transactions or history entries, chosen by a tab type that the
 * factory methods set: 0 for newInstance, 1 for newStatusInstance, 2 for newWithdrawInstance, 3
 * for newKeywordInstance. In showLoading it builds that tab's filter chips and wires
 * pull-to-refresh and search. It then asks the presenter to load, and each page comes back through
 * showTransactions or showHistory, which either create the adapter or append to it. Tabs 1 and 2
 * use historyItems and historyAdapter, the others transactions and transactionAdapter. resetData
 * clears both along with the month-header tracker.
 */
package sdei.merchant.xCash.features.home.transactionList;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.TransactionListBaseBinding;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.features.history.HistoryListingAdapter;
import sdei.merchant.xCash.features.history.HistoryListingModel;
import sdei.merchant.xCash.features.questionary.bankDetails.bankList.ValueIdModel;
import sdei.merchant.xCash.features.transactions.TransactionActionListener;
import sdei.merchant.xCash.features.transactions.TransactionListAdapter;
import sdei.merchant.xCash.utilsG.ViewActionListener;
import sdei.merchant.xCash.web.model.TransactionListModel;

public class TransactionListFragment extends DataBindingFragment<TransactionListBaseBinding, TransactionListPresenter> implements TransactionListView, TransactionActionListener, LoadMoreAdapter.LoadMoreListener, ViewActionListener {

    private String keyword;
    /**
     * Picks the chips, the search hint, which list and adapter are used, and the presenter's
     * argument in initInjection.
     */
    private int tabType;
    /**
     * Month of the last transaction shown; it lives across pages so a header repeats only when the
     * month changes. resetData sets it back to empty.
     */
    private String lastMonth = "";
    private TransactionListAdapter transactionAdapter;
    private HistoryListingAdapter historyAdapter;
    private List<TransactionListModel> transactions;
    private List<HistoryListingModel> historyItems;

    public static TransactionListFragment newInstance() {
        TransactionListFragment fragment = new TransactionListFragment();
        fragment.setTabType(0);
        return fragment;
    }
    /**
     * Adds one radio chip per transaction type code to filterGroup, using the parsed code as the
     * chip's view id. The checked id is therefore the code itself, and tapping the chip with id 9
     * calls search("9").
     */
    private void setupTypeChips() {

        List<ValueIdModel> membershipList = new ArrayList<>();
        membershipList.add(new ValueIdModel("0", getString(R.string.all)));
        membershipList.add(new ValueIdModel("9", getString(R.string.pay_at_store)));
        membershipList.add(new ValueIdModel("6", getString(R.string.pay_via_app)));
        membershipList.add(new ValueIdModel("5", getString(R.string.scan)));
        membershipList.add(new ValueIdModel("8", getString(R.string.withdraw)));
        membershipList.add(new ValueIdModel("11", getString(R.string.purchase_ads)));

        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
        );
        // RadioGroup layout margins are in pixels, so this gap is not scaled by screen density.
        layoutParams.rightMargin = 30;

        for (ValueIdModel item : membershipList) {

            RadioButton rdbtn = (RadioButton) getLayoutInflater().inflate(R.layout.layout_chip_radiobtn, null);
            rdbtn.setText(item.getValue());

            // A code that does not parse falls back to 0, the same id as the All chip.
            int id = 0;
            try {
                id = Integer.parseInt(item.getId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            rdbtn.setId(id);
            getBinding().filterGroup.addView(rdbtn, layoutParams);
        }

        // The All chip is checked before the listener is attached, so this first selection does
        // not start a search.
        getBinding().filterGroup.check(0);

        getBinding().filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getPresenter().search(String.valueOf(checkedId));
            }
        });
    }

    /**
     * Works like setupTypeChips but with status codes 0 to 3. It fills the same filterGroup, and
     * showLoading calls only one of the two for a given tab.
     */
    private void setupStatusChips() {

        List<ValueIdModel> membershipList = new ArrayList<>();
        membershipList.add(new ValueIdModel("0", getString(R.string.all)));
        membershipList.add(new ValueIdModel("1", getString(R.string.success)));
        membershipList.add(new ValueIdModel("2", getString(R.string.declined)));
        membershipList.add(new ValueIdModel("3", getString(R.string.disputed)));

        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.rightMargin = 30;

        for (ValueIdModel item : membershipList) {

            RadioButton rdbtn = (RadioButton) getLayoutInflater().inflate(R.layout.layout_chip_radiobtn, null);
            rdbtn.setText(item.getValue());

            int id = 0;
            try {
                id = Integer.parseInt(item.getId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            rdbtn.setId(id);
            getBinding().filterGroup.addView(rdbtn, layoutParams);
        }

        getBinding().filterGroup.check(0);

        getBinding().filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sends the status code through the same search call the type chips use.
                getPresenter().search(String.valueOf(checkedId));
            }
        });
    }

    public static TransactionListFragment newStatusInstance() {
        TransactionListFragment fragment = new TransactionListFragment();
        fragment.setTabType(1);
        return fragment;
    }

    public static TransactionListFragment newWithdrawInstance() {
        TransactionListFragment fragment = new TransactionListFragment();
        fragment.setTabType(2);
        return fragment;
    }

    /**
     * Only this factory sets keyword, which the presenter reads through getSearchKeyword; the
     * other factories leave it null.
     */
    public static TransactionListFragment newKeywordInstance(String keyword) {
        TransactionListFragment fragment = new TransactionListFragment();
        fragment.setTabType(3);
        fragment.setKeyword(keyword);
        return fragment;
    }

    @Override
    public String getSearchKeyword() {
        return keyword;
    }

    /**
     * Creates the list the refresh listener clears, so it must run before any refresh. Tabs 1 and
     * 2 get historyItems and status chips, and the others get transactions and type chips.
     */
    @Override
    public void showLoading() {
        switch (getTabType()) {
            case 1:
                historyItems = new ArrayList<>();
                setupStatusChips();
                getBinding().searchInput.setHint(getString(R.string.search_hint_invoice));
                break;
            case 2:
                historyItems = new ArrayList<>();
                setupStatusChips();
                getBinding().searchInput.setHint(getString(R.string.search_hint_withdraw_list));
                break;

            case 3:
                transactions = new ArrayList<>();
                getBinding().root.setVisibility(View.GONE);
                setupTypeChips();
                getBinding().searchInput.setHint(getString(R.string.last_3_digits_trans_id_phone_number_total_price));
                break;

            default:
                transactions = new ArrayList<>();
                setupTypeChips();
                getBinding().searchInput.setHint(getString(R.string.last_3_digits_trans_id_phone_number_total_price));
                break;
        }

        // Dropping the adapter makes the next page take the first-page path, building a fresh
        // adapter instead of appending to the cleared list.
        getBinding().swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refreshes merchant details alongside the list, and the spinner is cleared
                // immediately rather than when the load completes.
                getPresenter().fetchMerchantDetails();

                getBinding().swipeRefresh.setRefreshing(false);

                if(getTabType() == 1 || getTabType() == 2) {
                    historyItems.clear();
                    historyAdapter = null;
                }else{
                    transactions.clear();
                    transactionAdapter = null;
                }

                getPresenter().loadTransactions();

            }
        });

        getPresenter().loadTransactions();
        getPresenter().bindSearch(getBinding().searchInput);
        getBinding().setTransactionItem(getPresenter());
    }

    @Override
    public void onViewAction(View view, Object data) {
        // historyAdapter must already exist, meaning at least one history page has been shown.
        HistoryListingModel item = (HistoryListingModel) data;
        // If the item is still in the adapter, only its row is redrawn after toggling hidden;
        // otherwise the whole list is redrawn.
        int position = historyAdapter.getItems().indexOf(item);
        item.setHidden(!item.isHidden());
        if (position != -1)
            historyAdapter.notifyItemChanged(position);
        else
            historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(View view, TransactionListModel item) {
        // Reporting is delegated to the presenter; the row is updated later in showReportResult.
        getPresenter().reportTransaction(item);
    }

    @Override
    public void showReportResult(TransactionListModel item) {
        // Marks the transaction reported, then redraws its row, or every row when the item is no
        // longer found in the adapter.
        int position = transactionAdapter.getTransactions().indexOf(item);
        item.getTransaction().setIsReported();
        if (position != -1)
            transactionAdapter.notifyItemChanged(position);
        else
            transactionAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        getBinding().setLoading(false);
    }

    @Override
    public void stopRefreshing() {
        getBinding().swipeRefresh.setRefreshing(false);
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public void onReportClicked(View view, TransactionListModel item) {
        // Only flips the item's hidden flag and redraws it, the same way onViewAction does for
        // history items.
        int position = transactionAdapter.getTransactions().indexOf(item);
        item.setHidden(!item.isHidden());
        if (position != -1)
            transactionAdapter.notifyItemChanged(position);
        else
            transactionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTransactions(List<TransactionListModel> results) {

        // A null page is treated as an empty one, so it still reaches the paging logic below.
        if (results == null)
            results = new ArrayList<>();

        // Only the first item of each month keeps its month header
        for (TransactionListModel item : results) {
            // lastMonth carries over between pages. Pages [Jan, Jan, Feb] then [Feb, Mar] give
            // headers only to the first Jan, the first Feb and Mar.
            if (item.getTransaction().getMonth().equals(lastMonth))
                item.setMonth(null);
            else {
                lastMonth = item.getTransaction().getMonth();
                item.setMonth(lastMonth);
            }
        }

        // First page: the result list itself becomes the backing list. Load-more stays on only
        // when the size is a multiple of 20: 20 items enable it and 13 disable it. An empty first
        // page also gives 0 % 20 == 0.
        if (transactionAdapter == null) {
            transactions = results;
            transactionAdapter = new TransactionListAdapter(transactions, this);
            transactionAdapter.setLoadMoreEnabled(transactions.size() % 20 == 0);
            transactionAdapter.setLoadMoreListener(this);
            getBinding().transactionList.setLayoutManager(new LinearLayoutManager(getContext()));
            getBinding().transactionList.setAdapter(transactionAdapter);
        } else {
            // Later pages are appended to the same list the adapter already holds.
            transactions.addAll(results);
            // With an empty page, load-more is switched off and the adapter item at index
            // transactions.size(), one past the last transaction, is removed.
            if (transactions.isEmpty() || results.isEmpty()) {
                transactionAdapter.setLoadMoreEnabled(false);
                transactionAdapter.removeItem(transactions.size());
            } else {
                transactionAdapter.setLoadMoreEnabled(results.size() % 20 == 0);
                // Notifies only the appended range. After adding 20 items to 20, the call passes
                // start 20 and count 20.
                transactionAdapter.replaceItemRange(transactions.size() - results.size(), results.size());
            }
        }
        // The empty state follows the whole accumulated list, not just this page.
        getBinding().setEmpty(transactions.isEmpty());
    }

    @Override
    public void showEmptyState() {
        // After resetData, the next showTransactions or showHistory builds a new adapter, and
        // month headers start over.
        resetData();
        getBinding().setLoading(true);
    }

    public void resetData() {
        // The null checks cover the list that showLoading did not create for this tab. Each
        // adapter is dropped with its list so the next page counts as the first.
        if (transactions != null) {
            transactions.clear();
            transactionAdapter = null;
        }

        if (historyItems != null) {
            historyItems.clear();
            historyAdapter = null;
        }

        lastMonth = "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement_list_only;
    }

    /**
     * Same paging rules as showTransactions, including the multiple-of-20 load-more check, but
     * without month headers.
     */
    @Override
    public void showHistory(List<HistoryListingModel> results) {
        if (results == null)
            results = new ArrayList<>();

        if (historyAdapter == null) {
            historyItems = results;
            historyAdapter = new HistoryListingAdapter(historyItems, this);
            historyAdapter.setLoadMoreEnabled(historyItems.size() % 20 == 0);
            historyAdapter.setLoadMoreListener(this);
            getBinding().transactionList.setLayoutManager(new LinearLayoutManager(getContext()));
            getBinding().transactionList.setAdapter(historyAdapter);
        } else {
            historyItems.addAll(results);
            if (historyItems.isEmpty() || results.isEmpty()) {
                historyAdapter.setLoadMoreEnabled(false);
                historyAdapter.removeItem(historyItems.size());
            } else {
                historyAdapter.setLoadMoreEnabled(results.size() % 20 == 0);
                historyAdapter.replaceItemRange(historyItems.size() - results.size(), results.size());
            }
        }
        getBinding().setEmpty(historyItems.isEmpty());
    }

    @Override
    public void onLoadMore() {
        // Registered as the adapters' load-more listener; the presenter fetches the next page,
        // which returns through showTransactions or showHistory.
        getPresenter().loadMore();
    }

    @Override
    protected void initInjection() {
        // Reads the tab type set by the factory method: tab 0 passes 7 and every other tab passes
        // 30.
        setPresenter(new TransactionListPresenter(getTabType() != 0 ? 30 : 7));
        getPresenter().setView(this);
    }

    public int getTabType() {
        return tabType;
    }

    @Override
    public int getTransactionType() {
        // Returns the tab number 0 to 3, not a TransactionType code.
        return getTabType();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
