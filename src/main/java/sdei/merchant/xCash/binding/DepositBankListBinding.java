/*
 * Abstract data-binding base for a bank list screen that exposes its recycler view and an included
 * dark toolbar binding, plus a bindable isEmpty flag.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DepositBankListBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ToolbarXcashDarkBinding toolbarBinding;

    @Bindable
    protected Boolean isEmpty;


    protected DepositBankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView list,
                                     ToolbarXcashDarkBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);


        this.list = list;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar as a contained binding of this one, so the included layout's
        // bindings run as part of this binding's pass.
        this.setContainedBinding(this.toolbarBinding);
    }

}
