/*
 * Abstract data-binding base for a payment question screen. It keeps the left and right icons and
 * the progress bar as public final fields, and holds a PaymentQuestionViewModel in a bindable
 * field set through the subclass's setViewModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.questionary.paymentQuestion.PaymentQuestionViewModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class PaymentQuestionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @Bindable
    protected PaymentQuestionViewModel viewModel;

    @NonNull
    public final ProgressBar progressBar;

    protected PaymentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ImageView iconLeft, ImageView iconRight, ProgressBar progressBar, CustomTextView question, CustomTextView textList, CustomTextView textSecondLast, CustomTextView textLeft, CustomTextView textRight, CustomTextView textLast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.progressBar = progressBar;
    }

    /**
     * Implemented by the generated subclass. The view model may be null, as the annotation allows.
     */
    public abstract void setViewModel(@Nullable PaymentQuestionViewModel viewModel);
}
