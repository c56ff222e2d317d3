/*
 * Base binding with three bindable strings, firstText, secondText and thirdText, and one exposed
 * view, labelText. It declares no setters for the strings.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class StringsBinding extends ViewDataBinding {

    @Bindable
    protected String firstText;
    @Bindable
    protected String secondText;
    @Bindable
    protected String thirdText;
    @NonNull
    public final CustomTextView labelText;

    protected StringsBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
