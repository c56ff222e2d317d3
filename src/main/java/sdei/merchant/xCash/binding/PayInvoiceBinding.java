/*
 * Declares the data-binding base for paying an invoice. It holds an InvoiceItemListener and a
 * PayInVoiceModel as @Bindable fields, sets them through abstract setters, and exposes no views.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.home.deposit.invoices.InvoiceItemListener;
import sdei.merchant.xCash.features.home.deposit.invoices.PayInVoiceModel;

public abstract class PayInvoiceBinding extends ViewDataBinding {

    @Bindable
    protected InvoiceItemListener viewModel;

    @Bindable
    protected PayInVoiceModel payInVoiceModel;

    /**
     * Passes only the component, root and observable field count to ViewDataBinding; no view
     * references are kept.
     */
    protected PayInvoiceBinding(Object component, View root, int fieldCount) {
        super(component, root, fieldCount);
    }

    public abstract void setPayInVoiceModel(@Nullable PayInVoiceModel payInVoiceModel);

    public abstract void setViewModel(@Nullable InvoiceItemListener listener);
}
