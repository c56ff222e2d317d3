/*
 * Abstract binding for a registration form: it exposes the submit button, the last-name input and
 * the first- and last-name input layouts, and holds a RegistrationPresenter that the subclass
 * binds. The constructor hands the root and local field count to ViewDataBinding and stores the
 * four views once, so they are final before any binding pass.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.loginRegistration.registration.RegistrationPresenter;
import sdei.merchant.xCash.widgets.CustomEditText;

public abstract class RegistrationBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton submitButton;
    @NonNull
    public final CustomEditText lastNameInput;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @Bindable
    protected RegistrationPresenter registration;
    protected RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FloatingActionButton submitButton, CustomEditText lastNameInput, TextInputLayout firstNameLayout
            , TextInputLayout lastNameLayout, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.lastNameInput = lastNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
    }

    /**
     * Null is allowed here; what a binding pass does with a null presenter is up to the subclass.
     */
    public abstract void setRegistration(@Nullable RegistrationPresenter registration);
}
