/*
 * Abstract data-binding base for a scan-to-pay screen that holds a bindable pay type and a
 * PaymentActions model. It registers its included dark toolbar binding as contained, so the
 * toolbar is handled together with this binding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.home.scanQrCode.wechatAlipayPayment.PaymentActions;

public abstract class ScanPaymentBinding extends ViewDataBinding {
    @Bindable
    protected Integer payType;
    @Bindable
    protected PaymentActions payModel;

    @NonNull
    public final ToolbarXcashDarkBinding toolbarBinding;

    protected ScanPaymentBinding(Object o, View v, int i, ToolbarXcashDarkBinding toolbarBinding) {
        super(o, v, i);
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
    }

    /**
     * The setter is named setPayment, but it takes the PaymentActions value held in payModel.
     */
    public abstract void setPayment(@Nullable PaymentActions payModel);

    public abstract void setPayType(@Nullable Integer payType);

}
