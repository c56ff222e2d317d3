/*
 * Abstract binding that holds an AddPhoneNumberPresenter variable and the layout's
 * TextInputLayout. Subclasses supply the root view and implement setViewModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.loginRegistration.registration.AddPhoneNumberPresenter;

public abstract class RegistrationBinding3 extends ViewDataBinding {

    @Bindable
    protected AddPhoneNumberPresenter viewModel;

    protected RegistrationBinding3(Object bindingComponent, View root, int localFieldCount
        , TextInputLayout inputLayout
        ) {

        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
    }
    /**
     * Abstract, so storing the presenter and requesting any rebind are left to the concrete
     * binding.
     */
    public abstract void setViewModel(@Nullable AddPhoneNumberPresenter viewModel);

    @NonNull
    public final TextInputLayout inputLayout;
}
