/*
 * Abstract binding for a layout with a card, a spinner and a swipe refresh layout, holding a
 * MoreClickHandler set through setMoreItem; the constructor passes the root and field count to
 * ViewDataBinding and keeps three views in final fields.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sdei.merchant.xCash.features.more.MoreClickHandler;

public abstract class SpinnerRefreshBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected MoreClickHandler moreItem;
    protected SpinnerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView spinnerContainer, FrameLayout fragmentContainer, AppCompatSpinner spinner
            , SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // cardView holds the view passed as spinnerContainer.
        this.cardView = spinnerContainer;
        this.spinner = spinner;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setMoreItem(@Nullable MoreClickHandler moreItem);
}
