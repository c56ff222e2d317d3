/*
 * Abstract data-binding base for the forgot password screen that exposes only the submit button
 * and holds a bindable ForgotPasswordViewModel, whose setter a concrete subclass implements.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.loginRegistration.forgotPassword.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton submitButton;
    @Bindable
    protected ForgotPasswordViewModel viewModel;

    /**
     * The email input layout and the progress bar are accepted but not kept as fields, so this
     * binding gives no direct access to them.
     */
    protected ForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton submitButton, TextInputLayout inputLayoutEmail, View progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

}
