/*
 * Abstract data-binding base for a set-new-password form. It exposes a text input layout and holds
 * a bindable SetNewPasswordPresenter, which a concrete subclass binds through setViewModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.loginRegistration.registration.newPassword.SetNewPasswordPresenter;

public abstract class NewPasswordBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout inputLayout;
    @Bindable
    protected SetNewPasswordPresenter viewModel;

    protected NewPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextInputLayout l1,
                                     TextInputLayout l2) {
        super(_bindingComponent, _root, _localFieldCount);
        // inputLayout is the first TextInputLayout argument, so a subclass must pass the layout
        // that callers expect to reach through this field first.
        inputLayout = l1;
    }

    public abstract void setViewModel(@Nullable SetNewPasswordPresenter presenter);
}
