/*
 * Declares the transaction list screen: a root, a RadioGroup of filters, a search input, and a
 * swipe-to-refresh layout holding the RecyclerView. Its bindable state is a statement actions
 * handler plus nullable loading and empty flags. A subclass supplies the views and implements the
 * three setters.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sdei.merchant.xCash.features.home.transactionList.StatementActions;
import sdei.merchant.xCash.widgets.CustomEditText;

public abstract class TransactionListBaseBinding extends ViewDataBinding {
    @Bindable
    protected StatementActions transactionItem;
    // views
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RadioGroup filterGroup;
    @NonNull
    public final RecyclerView transactionList;
    @NonNull
    public final CustomEditText searchInput;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Nullable Boolean, so null is a separate state from false that implementations must handle.
     */
    @Bindable
    protected Boolean loading;
    /**
     * Set independently of loading, so both can be true at once unless the implementing subclass
     * prevents it.
     */
    @Bindable
    protected Boolean empty;
    protected TransactionListBaseBinding(Object bindingComponent, View view, int localFieldCount
        , HorizontalScrollView horizontalScrollView1
        , LinearLayout root
        , RadioGroup filterGroup
        , RecyclerView transactionList
        , CustomEditText searchInput
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.filterGroup = filterGroup;
        this.transactionList = transactionList;
        this.searchInput = searchInput;
        this.swipeRefresh = swipeRefresh;
    }
    /**
     * Implementations store the handler and schedule a rebind.
     */
    public abstract void setTransactionItem(@Nullable StatementActions transactionItem);
    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setEmpty(@Nullable Boolean empty);
}
