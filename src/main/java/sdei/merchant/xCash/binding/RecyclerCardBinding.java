/*
 * Declares a data-binding base for a list shown inside a card. It exposes the RecyclerView, its
 * SwipeRefreshLayout and the CardView as final fields, and has a single @Bindable empty flag set
 * through setEmpty.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerCardBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CardView cardView;

    /**
     * A Boolean object, so it can be null as well as true or false; setEmpty also accepts null.
     */
    @Bindable
    protected Boolean emptyFlag;

    /**
     * Stores the views in the order received; super gets the observable field count.
     */
    protected RecyclerCardBinding(Object component,
                                  View root,
                                  int fieldCount,
                                  FrameLayout frame,
                                  RecyclerView recyclerView,
                                  SwipeRefreshLayout refreshLayout,
                                  CardView cardView) {
        super(component, root, fieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.cardView = cardView;
    }

    public abstract void setEmpty(@Nullable Boolean empty);
}
