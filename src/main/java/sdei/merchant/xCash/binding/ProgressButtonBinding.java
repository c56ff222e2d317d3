/*
 * Abstract data-binding base for a button paired with a progress bar: it holds a bindable
 * GetStartedViewModel named moreItem and exposes both views as public fields, so callers can
 * switch between the button and the spinner; subclasses implement setMoreItem.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.more.getStarted.GetStartedViewModel;
import sdei.merchant.xCash.widgets.CustomButton;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    @Bindable
    protected GetStartedViewModel moreItem;
    @NonNull
    public final CustomButton actionButton;
    @NonNull
    public final ProgressBar progress;

    protected ProgressButtonBinding(Object o, View v, int i, CustomButton actionButton, ProgressBar progress) {
        super(o, v, i);
        this.actionButton = actionButton;
        this.progress = progress;
    }

    public abstract void setMoreItem(@Nullable GetStartedViewModel moreItem);
}
