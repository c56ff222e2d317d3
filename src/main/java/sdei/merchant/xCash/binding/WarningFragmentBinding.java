/*
 * Base binding with no exposed views that holds a WarningFragmentViewModel as its bindable input.
 * A concrete subclass implements setViewModel to accept it.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.warningFragment.WarningFragmentViewModel;

public abstract class WarningFragmentBinding extends ViewDataBinding {

    @Bindable
    protected WarningFragmentViewModel viewModel;

    protected WarningFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WarningFragmentViewModel viewModel);
}
