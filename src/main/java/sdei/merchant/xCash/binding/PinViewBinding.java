/*
 * Abstract data-binding base for a PIN entry layout that holds a bindable PIN string and a
 * PinVerificationPresenter. It also exposes the PinviewG widget as a public field so screen code
 * can work with it directly, and subclasses implement both setters.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.pinVerification.PinVerificationPresenter;
import sdei.merchant.xCash.widgets.PinviewG;

public abstract class PinViewBinding extends ViewDataBinding {
    @Bindable
    protected String pin;
    @Bindable
    protected PinVerificationPresenter viewModel;

    @NonNull
    public final PinviewG pinView;

    protected PinViewBinding(Object o, View v, int i, PinviewG pinView) {
        super(o, v, i);
        this.pinView = pinView;
    }

    public abstract void setPin(@Nullable String pin);

    public abstract void setViewModel(@Nullable PinVerificationPresenter viewModel);

}
