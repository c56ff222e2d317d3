/*
 * Abstract data-binding base for a business performance card. It keeps the graph view, a recycler
 * view and the tab layout as public final references that callers use directly, and a bindable
 * tooltip listener. A concrete subclass passes the inflated views to the constructor and
 * implements setListener.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sdei.merchant.xCash.bargraph.GraphView;
import sdei.merchant.xCash.features.dashboard.TabLayout;
import sdei.merchant.xCash.features.dashboard.businessfragment.BusinessTooltipListener;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class BusinessPerformanceBinding extends ViewDataBinding {

    @NonNull
    public final GraphView graphView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;


    @Bindable
    protected BusinessTooltipListener handler;


    protected BusinessPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CardView card,
                                         GraphView graphView,
                                         LinearLayout l2,
                                         LinearLayout l3,
                                         RecyclerView recyclerView,
                                         TabLayout tabLayout,
                                         CustomTextView customTextView



    ) {
        // The parent constructor runs first and takes the binding component, the root view and the
        // count of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.graphView = graphView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;

    }

    public abstract void setListener(@Nullable BusinessTooltipListener listener);
}
