/*
 * Declares a refreshable list screen: a container, a swipe-to-refresh layout holding a
 * RecyclerView, an included dark toolbar binding and a nullable loading flag. A subclass passes in
 * the inflated views and implements setLoading to switch what is shown.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
    @Bindable
    protected Boolean loading;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ToolbarXcashDarkBinding toolbarBinding;
    protected RefreshListBaseBinding(Object bindingComponent, View view, int localFieldCount
        , FrameLayout container
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , ToolbarXcashDarkBinding toolbarBinding
    ) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar as this binding's child, which ties it to this binding as its
        // included layout.
        setContainedBinding(this.toolbarBinding);
    }
    /**
     * Null is allowed here; implementations decide what a missing loading value shows.
     */
    public abstract void setLoading(@Nullable Boolean loading);
}
