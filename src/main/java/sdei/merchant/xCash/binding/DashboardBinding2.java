/*
 * Abstract data-binding base that exposes the back button, scroll view and swipe-refresh layout
 * passed to its constructor as public final fields. It declares no bindable field of its own. The
 * view model for setViewModel is a DashboardFragment, and how it is kept is left to the subclass.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sdei.merchant.xCash.features.dashboard.DashboardFragment;

public abstract class DashboardBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected DashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Takes the fragment itself as the view model, and null is allowed.
     */
    public abstract void setViewModel(@Nullable DashboardFragment viewModel);
}
