/*
 * Abstract data-binding base for a refreshable list. It exposes the RecyclerView, swipe-refresh
 * layout and empty-state text as public final fields, and keeps a bindable isEmpty flag that the
 * subclass assigns through setEmpty.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class ListRefreshBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @Bindable
    protected Boolean isEmpty;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CustomTextView emptyText;

    protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, SwipeRefreshLayout refreshLayout, CustomTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    /**
     * The flag is a boxed Boolean, so null is a possible third value besides true and false.
     */
    public abstract void setEmpty(@Nullable Boolean empty);
}
