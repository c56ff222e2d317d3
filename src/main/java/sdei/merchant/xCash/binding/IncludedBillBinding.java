/*
 * Abstract data-binding base for an included bill layout that holds one bindable invoice model in
 * a protected field; a concrete subclass implements setInvoice to bind that model.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.home.deposit.invoices.PayInVoiceModel;

public abstract class IncludedBillBinding extends ViewDataBinding {
    @Bindable
    protected PayInVoiceModel invoice;

    protected IncludedBillBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setInvoice(@Nullable PayInVoiceModel payInVoiceModel);
}
