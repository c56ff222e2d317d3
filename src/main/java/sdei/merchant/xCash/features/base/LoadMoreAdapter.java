/*
 * Base RecyclerView adapter that shows a subclass's data rows, adds one loading row after them,
 * and asks a LoadMoreListener for more data as binding nears the end. Subclasses supply the data
 * count, layout id and row binding, and may supply extra view types. getItemCount reserves the
 * extra slot, getItemViewType marks it with type 0, and onCreateViewHolder gives it a
 * LoadingViewHolder instead of a data binding. onBindViewHolder sets the loading flag when it
 * calls the listener, so the listener is called once. It is not called again until removeItem or
 * replaceItemRange clears the flag.
 */
package sdei.merchant.xCash.features.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import merchant.dlc.xcashshop.R;

public abstract class LoadMoreAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * Type 0 is reserved for the loading row; getItemViewType throws if getDataItemViewType
     * returns 0.
     */
    private static final int VIEW_TYPE_LOADING = 0, VIEW_TYPE_DATA = 1;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public int getDataItemViewType(int position) {
        return VIEW_TYPE_DATA; //default is 1
    }

    public abstract int getDataCount();

    protected abstract void bindDataViewHolder(int position, DataViewHolder holder);

    private boolean loadMoreEnabled = true;
    /**
     * Set when onLoadMore fires and cleared only by removeItem or replaceItemRange, so scrolling
     * cannot trigger a second request while one is pending.
     */
    private boolean loading = false;
    private boolean reverseOrder = false;

    private LoadMoreListener loadMoreListener;

    /**
     * Overwritten by every createDataViewHolder call, so it holds only the most recently inflated
     * row binding.
     */
    private B binding;

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    private boolean isLoadMorePosition(int index) {
        // In forward order the loading row sits one past the last data item, e.g. index 20 when
        // there are 20 data items.
        return index == (reverseOrder ? 0 : getDataCount()) && loadMoreEnabled;
    }

    public abstract int getLayoutId();

    public void removeItem(int position) {
        // Clearing the flag lets the next bind near the end request another page; callers remove
        // the item from their data before calling this.
        loading = false;
        notifyItemRemoved(position);
    }

    /**
     * Announces one removed row at position (typically the loading row) and itemCount rows
     * inserted there; any exception from the notify calls is printed, not rethrown.
     */
    public void replaceItemRange(int position, int itemCount) {
        try {
            loading = false;
            notifyItemRemoved(position);
            notifyItemRangeInserted(position, itemCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With 20 data items and this default of 5, binding any position from 15 on triggers
     * onLoadMore.
     */
    public int getLoadMoreThreshold() {
        return 5;
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        public B binding;

        public DataViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RecyclerView.ViewHolder createLoadingViewHolder(ViewGroup parent) {
        return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_dialog, parent, false));
    }

    public DataViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new DataViewHolder(binding);
    }

    /**
     * Override getDataItemViewType when using a view type other than VIEW_TYPE_DATA.
     * Otherwise the default will always return viewType = 1
     */
    @Override
    public final int getItemViewType(int position) {
        if (isLoadMorePosition(position)) return VIEW_TYPE_LOADING;

        int viewType = getDataItemViewType(position);
        if (viewType == VIEW_TYPE_LOADING) {
            throw new IndexOutOfBoundsException(VIEW_TYPE_LOADING + " index is reserved for the loading view");
        }

        return viewType;
    }

    @Override
    public final int getItemCount() {
        int dataCount = getDataCount();

        // No loading slot when the list is empty, load-more is off, or the order is reversed;
        // otherwise one extra row follows the data.
        if (dataCount == 0 || !loadMoreEnabled || reverseOrder) {
            return dataCount;
        } else {
            return dataCount + 1;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (loadMoreEnabled && !loading) {
            // With fewer items than the threshold the bound is negative, e.g. 3 items gives -2, so
            // the first bind already triggers; in reverse order the test is position <= threshold
            // instead.
            int lastElementPosition = reverseOrder ? 0 : getDataCount() - getLoadMoreThreshold();
            if ((reverseOrder ? position <= getLoadMoreThreshold() : position >= lastElementPosition)) {
                loading = true;
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        }
        try {
            // The loading row has no data binding, so only data holders reach the subclass.
            if (!(holder instanceof LoadingViewHolder)) {
                bindDataViewHolder(position, (DataViewHolder) holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return createLoadingViewHolder(parent);
        } else {
            return createDataViewHolder(parent, viewType);
        }
    }

}
