/*
 * Keeps an email entry screen in sync with an AddEmailViewModel. The email field flows into the
 * text box and back, the emailValid flag enables or disables the submit button, and a click on
 * that button calls the view model's onContinueClick. Changes arrive through setViewModel or
 * observable callbacks, which set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the object's lock and updates only the views each bit affects.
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

import sdei.merchant.xCash.features.addEmail.AddEmailViewModel;

public class AddEmailBinding2 extends AddEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the input layout is looked up by id, as slot 3; the other slots are filled from the
        // layout's own tagged views, whose tags the constructor then clears.
        sViewsWithIds.put(R.id.inputLayoutUsername, 3);
    }
    // views
    @NonNull
    private final EditText usernameEditText;
    @NonNull
    private final FloatingActionButton submitButton;
    // variables
    private AddEmailClickListener clickListener;

    // listeners
    private InverseBindingListener emailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.email
            String text = TextViewBindingAdapter.getTextString(usernameEditText);
            AddEmailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> emailField = viewModel.email;
                if (emailField != null) {
                    emailField.set(text);
                }
            }
        }
    };
    // Dirty flag bits: 0x1 email, 0x2 emailValid, 0x4 viewModel, 0x8 initial binding
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout containerLayout;

    public AddEmailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root, the edit text, the submit button and the id-mapped input layout into
        // four slots, indexed 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, matching updateRegistration ids 0 (email) and 1
        // (emailValid).
        super(bindingComponent, root, 2
                , (TextInputLayout) bindings[3]
                );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.usernameEditText = (EditText) bindings[1];
        this.usernameEditText.setTag(null);
        this.submitButton = (FloatingActionButton) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Starts the flags at 0x8 so the first pass runs every branch, including attaching the
        // text watcher.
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
            // Assigns rather than ORs: 8 alone falls inside every mask in executeBindings (0xd,
            // 0xe, 0xc, 0x8), so every view refreshes.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    private boolean onChangeEmail(ObservableField<String> EmailField, int fieldId) {
        // Only fieldId 0 counts as a change to the email field; any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableField<Boolean> EnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object observable, int fieldId) {
        // localFieldID is the slot given to updateRegistration: 0 is the email field and 1 the
        // emailValid field; any other slot reports no change.
        switch (localFieldID) {
            case 0 :
                return onChangeEmail((ObservableField<String>) observable, fieldId);
            case 1 :
                return onChangeEnabled((ObservableField<Boolean>) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both fields and rebuild the click listener,
            // since each comes from the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AddEmailViewModel viewModel = mViewModel;
        // viewModel.emailValid.get()
        boolean emailValidEnabled = false;
        // viewModel.email.get()
        String emailEmail = null;
        AddEmailClickListener viewModelClickListener = null;

        // Mask 0xd (email, view model, initial) drives the text, 0xe (emailValid, view model,
        // initial) the enabled state, and 0xc the click listener. For example, flags 0x1 refresh
        // only the text, while 0x4 refreshes all three.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> emailField = null;
                if (viewModel != null) {
                    emailField = viewModel.email;
                }
                // Registering slot 0 replaces the earlier email observer, so a new view model's
                // field is the one watched from now on.
                updateRegistration(0, emailField);
                if (emailField != null) {
                    emailEmail = emailField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> emailValidField = null;
                if (viewModel != null) {
                    emailValidField = viewModel.emailValid;
                }
                updateRegistration(1, emailValidField);
                // safeUnbox turns a missing field or a null value into false, so the button stays
                // disabled until emailValid holds true.
                emailValidEnabled = ViewDataBinding.safeUnbox(emailValidField != null ? emailValidField.get() : null);
            }
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // One listener instance is kept and retargeted at the current view model instead
                // of being created on every pass.
                if (clickListener == null) {
                    clickListener = new AddEmailClickListener();
                }
                viewModelClickListener = clickListener.setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.usernameEditText, emailEmail);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on the initial pass (0x8), so later rebinds do not install the inverse
            // listener again.
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, null, null, null, emailInverseListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.submitButton.setEnabled(emailValidEnabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When the view model is null, viewModelClickListener stays null and any earlier
            // listener is removed.
            this.submitButton.setOnClickListener(viewModelClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AddEmailClickListener implements View.OnClickListener {
        private AddEmailViewModel value;
        public AddEmailClickListener setValue(AddEmailViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click listener
            // instead of installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onContinueClick(view);
        }
    }
}
