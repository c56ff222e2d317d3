/*
 * Abstract data-binding base for a screen that pairs a RecyclerView with an empty-state container.
 * Two included layouts are held as their own bindings: a DepositBankBinding app bar and the dark
 * toolbar. A bindable Boolean isLoading is declared alongside them.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {

    @NonNull
    public final DepositBankBinding appBar;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarXcashDarkBinding toolbar;

    @Bindable
    protected Boolean isLoading;

    protected RecyclerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, DepositBankBinding appBar, FrameLayout emptyContainer, RecyclerView recyclerView, ToolbarXcashDarkBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // Both included bindings are registered with setContainedBinding, so this binding becomes
        // their container and their rebind requests pass through it.
        setContainedBinding(this.appBar);
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }
}
