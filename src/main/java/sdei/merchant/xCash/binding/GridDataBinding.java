/*
 * Base binding for a layout whose one exposed view is a GridDataViewPager, held in a public final
 * field so callers can reach the pager directly.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.widgets.viewPagers.gridViews.GridDataViewPager;

public abstract class GridDataBinding extends ViewDataBinding {
    @NonNull
    public final GridDataViewPager gridPager;

    protected GridDataBinding(Object _bindingComponent, View _root, int _localFieldCount, GridDataViewPager gridPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridPager = gridPager;
    }
}
