/*
 * Two-way binds a forgot-password form to ForgotPasswordViewModel. The edit text shows
 * viewModel.email and writes edits back into it, the submit button's enabled state follows
 * viewModel.emailValid, and clicks go to viewModel.onSubmitClick. The two ObservableFields are
 * registered as local fields 0 and 1, so their changes arrive through onFieldChange and set dirty
 * bits 0x1 and 0x2. setViewModel sets 0x4 and a full invalidation sets 0x8. executeBindings reads
 * and clears these bits, then uses masks to update only the views that depend on them.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.loginRegistration.forgotPassword.ForgotPasswordViewModel;

public class ForgotPasswordBinding2 extends ForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar and input layout have no bound expressions; they are found by id into slots
        // 3 and 4 and only handed to the super constructor.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.inputLayoutPassword, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText passwordEditText;
    /**
     * Created on the first pass that has a non-null view model, then reused and re-pointed on
     * later passes.
     */
    private ForgotPasswordClickHandler clickHandler;
    /**
     * Runs on every text change through the text watcher installed in executeBindings. It copies
     * the current text into viewModel.email, and drops the edit when the view model or its email
     * field is null.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.email
            String passwordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            ObservableField<String> viewModelPassword = null;
            // viewModel
            ForgotPasswordViewModel viewModel = ForgotPasswordBinding2.this.viewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.email;
                if (viewModelPassword != null) {
                    // Setting the field fires local field 0, so onFieldChange sets bit 0x1 and
                    // schedules another pass that sets the same text back.
                    viewModelPassword.set(((String) (passwordValue)));
                }
            }
        }
    };
    // 0x1: viewModel.email, 0x2: viewModel.emailValid, 0x4: viewModel, 0x8: text watcher setup
    private long dirtyFlags = -1L;

    public ForgotPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, edit text 1, submit button 2, and toolbar 3 and input layout 4,
        // which come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields. Local id 0 is viewModel.email and local id 1 is
        // viewModel.emailValid, matching onFieldChange.
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[2]
                , (TextInputLayout) bindings[4]
                , (View) bindings[3]
        );
        // The submit button is a field of the super class, but this class binds it, so its lookup
        // tag is cleared here too.
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEditText = (EditText) bindings[1];
        this.passwordEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in every mask used by executeBindings (0xd, 0xe, 0xc and 0x8), so the
            // first pass binds the text, the enabled state, the click handler and the text
            // watcher.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private boolean onPasswordChanged(ObservableField<String> ObservableField, int fieldId) {
        // fieldId 0 means the whole observable changed; any other property id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable sdei.merchant.xCash.features.loginRegistration.forgotPassword.ForgotPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls inside 0xd, 0xe and 0xc, so a new view model refreshes the text, the
            // enabled state and the click handler, but not the text watcher.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The casts depend on executeBindings registering email as local id 0 and
                // emailValid as local id 1.
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        boolean viewModelLoadingUnboxed = false;
        sdei.merchant.xCash.features.loginRegistration.forgotPassword.ForgotPasswordViewModel viewModel = this.viewModel;
        ObservableField<java.lang.Boolean> viewModelLoading = null;
        ForgotPasswordClickHandler viewModelOnClickHandler = null;
        java.lang.Boolean viewModelLoadingGet = null;

        // 0xf is any of the four bits; with none set, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is an email change (0x1), a new view model (0x4) or a full pass (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelPassword = viewModel.email;
                    }
                    // Moves local field 0's listener onto the current email field; a null view
                    // model leaves it registered to null, so no field is observed.
                    updateRegistration(0, viewModelPassword);


                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            // 0xe is an emailValid change (0x2), a new view model or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelLoading = viewModel.emailValid;
                    }
                    updateRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // safeUnbox turns null into false, so the button is disabled when the view model,
                // the field or its value is null.
                viewModelLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelLoadingGet);
            }
            if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // One click handler is reused and pointed at the current view model
                    ForgotPasswordClickHandler handler = this.clickHandler;
                    if (handler == null) {
                        handler = new ForgotPasswordClickHandler();
                        this.clickHandler = handler;
                    }
                    // Inside this branch setViewModel returns the handler. With a null view model
                    // the local stays null, and the click listener is cleared below.
                    viewModelOnClickHandler = handler.setViewModel(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.submitButton.setEnabled(viewModelLoadingUnboxed);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setOnClickListener(viewModelOnClickHandler);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGet);
        }
        // The text watcher is installed only on a full pass; it reads this.viewModel on each
        // change, so a later setViewModel needs no reinstall.
        if ((dirtyFlags & 8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordListener);
        }
    }

    /**
     * Holds one view model and forwards clicks to onSubmitClick. setViewModel returns null for a
     * null model, so its result can go straight to setOnClickListener and clear the listener.
     */
    public static class ForgotPasswordClickHandler implements android.view.View.OnClickListener {
        private sdei.merchant.xCash.features.loginRegistration.forgotPassword.ForgotPasswordViewModel viewModel;

        public ForgotPasswordClickHandler setViewModel(sdei.merchant.xCash.features.loginRegistration.forgotPassword.ForgotPasswordViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The binding installs this handler only after a setViewModel call with a non-null
            // model.
            this.viewModel.onSubmitClick(arg0);
        }
    }
}
