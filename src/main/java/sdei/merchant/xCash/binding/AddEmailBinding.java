/*
 * Declares the data-binding base for the add-email layout: it keeps an AddEmailViewModel as a
 * @Bindable field, and subclasses must implement setViewModel to supply it.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.addEmail.AddEmailViewModel;

public abstract class AddEmailBinding extends ViewDataBinding {

    @Bindable
    protected AddEmailViewModel mViewModel;

    protected AddEmailBinding(Object component, View root, int fieldCount, TextInputLayout inputLayout) {
        super(component, root, fieldCount);

    }
    public abstract void setViewModel(@Nullable AddEmailViewModel viewModel);
}
