/*
 * Base binding that exposes an input layout, a root layout and a nested toolbar binding. It takes
 * a PaymentViaBindings presenter through the abstract setViewModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.home.scanQrCode.selectpaymentVia.PaymentViaBindings;

/**
 * Base binding whose toolbar field is a nested binding for an included toolbar layout, not
 * a plain view.
 */
public abstract class SelectPaymentViaBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ToolbarXcashDarkBinding toolbar;
    @Bindable
    protected PaymentViaBindings viewModel;

    protected SelectPaymentViaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout inputLayout, LinearLayout rootLayout, ToolbarXcashDarkBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        // Registers the toolbar binding as contained, so rebind requests raised by the toolbar
        // binding are passed up to this binding instead of being handled on their own.
        setContainedBinding(this.toolbar);
    }

    public abstract void setViewModel(@Nullable PaymentViaBindings viewModel);
}
