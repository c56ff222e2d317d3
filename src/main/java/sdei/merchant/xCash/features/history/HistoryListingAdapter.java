package sdei.merchant.xCash.features.history;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.HistoryListBaseBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.utilsG.ViewActionListener;

/**
 * Paged list adapter for bill and withdraw history rows. Like TransactionListAdapter it keeps the
 * list it is given, so rows the owner appends show up on the next bind.
 */
public class HistoryListingAdapter extends LoadMoreAdapter<HistoryListBaseBinding> {

    private final List<HistoryListingModel> items;
    private final ViewActionListener listener;

    public HistoryListingAdapter(List<HistoryListingModel> items, ViewActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    protected void bindDataViewHolder(int position, DataViewHolder dataViewHolder) {
        dataViewHolder.binding.setTheme(listener);
        dataViewHolder.binding.setListing(items.get(position));
        dataViewHolder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_bill_historylist;
    }

    public List<HistoryListingModel> getItems() {
        return items;
    }
}
