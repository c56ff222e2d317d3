/*
 * Abstract binding base for a dashboard graph layout. Its constructor receives the graph, tab and
 * date range views from a subclass and forwards the binding component, root view and local field
 * count to ViewDataBinding. It declares no fields or variables.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.bargraph.GraphView;
import sdei.merchant.xCash.features.dashboard.TabLayout;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class DashboardGraphBinding2 extends ViewDataBinding {


    protected DashboardGraphBinding2(Object _bindingComponent, View _root, int
            _localFieldCount,
                                     GraphView bargraph,
                                     TabLayout tabs,
                                     CustomTextView dateRange) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
