/*
 * Abstract binding base for a pull-to-refresh list. It exposes a RecyclerView, a
 * SwipeRefreshLayout, an included toolbar binding, and bindable isLoading and isEmpty flags. It
 * declares no setters for those flags. The constructor stores the three views and registers the
 * toolbar as a contained binding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarXcashDarkBinding toolbarBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @Bindable
    protected Boolean isLoading;

    @Bindable
    protected Boolean isEmpty;


    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView recyclerView,
                                 SwipeRefreshLayout swipeRefreshLayout,
                                 ToolbarXcashDarkBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
    }
}
