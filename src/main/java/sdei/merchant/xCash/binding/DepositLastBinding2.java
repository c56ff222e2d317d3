/*
 * Base binding that holds a DepositLastBindings as its bindable viewModel and declares no setter
 * for it. The constructor passes only the binding component, root and slot count up to
 * ViewDataBinding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.home.deposit.newDeposit.depositLast.DepositLastBindings;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class DepositLastBinding2 extends ViewDataBinding {

    @Bindable
    protected DepositLastBindings viewModel;

    protected DepositLastBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout textInputLayout, CustomTextView imgView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
