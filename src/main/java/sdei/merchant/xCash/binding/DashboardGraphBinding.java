/*
 * Gives typed access to the graph view and tab layout of a dashboard graph layout, as an abstract
 * ViewDataBinding with no bindable properties; the constructor passes the root and field count to
 * the base and keeps the two views in final fields.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.bargraph.GraphView;
import sdei.merchant.xCash.features.dashboard.TabLayout;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class DashboardGraphBinding extends ViewDataBinding {
    @NonNull
    public final GraphView graphView;
    @NonNull
    public final TabLayout tabLayout;
    protected DashboardGraphBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView graphContainer, GraphView graphView, TabLayout tabLayout
            , CustomTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.graphView = graphView;
        this.tabLayout = tabLayout;
    }
}
