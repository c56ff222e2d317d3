/*
 * Binds a login form to a LoginModel: the model's email and password ObservableFields fill the two
 * inputs, its formValid field enables the action button, and text typed into either input is
 * written back to the matching field. Each observed field is registered under a local id (0
 * password, 1 email, 2 formValid). A change in one of them sets one bit of mDirtyFlags and
 * requests a rebind; executeBindings then updates only the views whose mask matches. The button's
 * clicks go to the model's onLoginClick through a reused LoginClickListener.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.loginRegistration.login.LoginModel;

public class LoginFormBinding extends LoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without expressions to their index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.inputLayoutUsername, 4);
        sViewsWithIds.put(R.id.inputLayoutPassword, 5);
        sViewsWithIds.put(R.id.layoutForgetPassword, 6);
    }

    /**
     * Created on the first bind with a non-null model and re-pointed at each later model.
     */
    private LoginClickListener mClickListener;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText usernameInput;
    @NonNull
    private final EditText passwordInput;

    public LoginFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 and 2 the inputs and 3 the action button, all found by
        // tag, and 4 to 6 the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches local field ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (FloatingActionButton) bindings[3]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[4]
                , (LinearLayout) bindings[6]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameInput = (EditText) bindings[1];
        this.usernameInput.setTag(null);
        this.passwordInput = (EditText) bindings[2];
        this.passwordInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit and belongs to every mask in executeBindings;
            // mDirtyFlags holds all bits until this call sets it to 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onPasswordChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is registered to the model's email field, so this handler reacts to email
     * changes.
     */
    private boolean onUsernameChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 holds the model's formValid field.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the binding request a rebind; an unknown id, or a fieldId other than
        // 0, returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onUsernameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in masks 0x19, 0x1a, 0x18 and 0x1c, so a new model refreshes both inputs, the
            // listener and the enabled state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelPasswordGet = null;
        String viewModelUsernameGet = null;
        ObservableField<String> viewModelPassword = null;
        boolean viewModelEnabledGet = false;
        ObservableField<String> viewModelUsername = null;
        ObservableField<Boolean> viewModelEnabled = null;
        LoginClickListener viewModelClickListener = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginModel viewModel = this.viewModel;
        // bits 0x1-0x4 mark the observed fields, 0x8 the view model, 0x10 a full rebind
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 covers full rebind, new model or password change; a password change alone
            // gives dirtyFlags 0x1, which only refreshes passwordInput below.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                // Re-registering moves the slot-0 listener to the current model's field, or
                // removes it when there is no field.
                updateRegistration(0, viewModelPassword);

                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelUsername = viewModel.email;
                }
                updateRegistration(1, viewModelUsername);

                if (viewModelUsername != null) {
                    viewModelUsernameGet = viewModelUsername.get();
                }
            }
            // When the model is null this block is skipped, the listener stays null and the 0x18
            // update removes the button's click handler.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                if (this.mClickListener == null) {
                    this.mClickListener = new LoginClickListener();
                }
                viewModelClickListener = this.mClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.formValid;
                }
                updateRegistration(2, viewModelEnabled);

                // A missing model, missing field or null value all unbox to false, leaving the
                // button disabled.
                viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionButton.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.actionButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.usernameInput, viewModelUsernameGet);
        }
        // Watchers are attached only on a full rebind, since only invalidateAll sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener usernameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the typed username into the model's email field; the set comes back through local
        // field 1 as bit 0x2, and the adapter's setText then finds the text unchanged and leaves
        // the input alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameInput);
            LoginModel viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUsername = viewModel.email;
                if (viewModelUsername != null) {
                    viewModelUsername.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for the password input into the password field, which returns as bit
        // 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            LoginModel viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;
    /**
     * Forwards a click to the model's onLoginClick; setValue returns null for a null model, so the
     * button is then given no listener.
     */
    public static class LoginClickListener implements View.OnClickListener{
        private LoginModel value;
        public LoginClickListener setValue(LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLoginClick(arg0);
        }
    }

}
