// Stand-in for androidx.databinding.DataBinderMapper of the AndroidX data-binding runtime: a small
// working replacement (own code, not the library's). A mapper builds the binding object of a
// layout it knows from its inflated root view; this base knows none.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * The mappers of the libraries this one's layouts rely on; none unless overridden.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
