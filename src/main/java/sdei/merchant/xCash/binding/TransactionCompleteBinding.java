/*
 * Abstract binding base for the transaction-complete screen. It keeps a button, the amount text
 * and the transaction id text, plus a bindable TransactionCompleteView named viewModel that
 * subclasses set through setViewModel. The constructor receives seven views from the subclass and
 * forwards the standard binding arguments to ViewDataBinding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.promotionAds.ads.transactionComplete.TransactionCompleteView;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class TransactionCompleteBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final CustomTextView amountText;

    @NonNull
    public final CustomTextView transactionIdText;

    @Bindable
    protected TransactionCompleteView viewModel;

    /**
     * The subclass call fixes the argument order. Only button, amountText and transactionIdText are
     * kept as fields, so these are the only views reachable through this type.
     */
    protected TransactionCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button button,
                                         ImageView imageView,
                                         CustomTextView keepIdText,
                                         CustomTextView succeedText,
                                         CustomTextView amountText,
                                         CustomTextView transactionIdText,
                                         CustomTextView transactionIdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        // No contained bindings are registered, because none of the constructor's parameters is an
        // included layout binding.
        this.button = button;
        this.amountText = amountText;
        this.transactionIdText = transactionIdText;
    }

    public abstract void setViewModel(@Nullable TransactionCompleteView view);

}
