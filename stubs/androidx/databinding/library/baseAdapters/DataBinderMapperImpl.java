// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl of the AndroidX
// data-binding adapters library: a small working replacement (own code, not the library's). That
// library ships no layouts, so this mapper knows none and leaves every lookup to the others.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
