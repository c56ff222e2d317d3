/*
 * Binds the phone number registration form to AddPhoneNumberPresenter. The presenter's phoneNumber
 * fills edtPhone, buttonEnabled drives btnSubmit's enabled state, and a click on btnSubmit calls
 * onContinueClick. Text typed into edtPhone flows back into phoneNumber through phoneWatcher,
 * which makes the field two-way. Setters and observable callbacks OR bits into dirtyFlags (0x1
 * buttonEnabled, 0x2 phoneNumber, 0x4 viewModel, 0x8 full rebind) and request a rebind.
 * executeBindings() takes and clears them at once and updates only the views whose masks match.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.loginRegistration.registration.AddPhoneNumberPresenter;
import sdei.merchant.xCash.widgets.CustomEditText;

public class RegistrationBinding4 extends RegistrationBinding3 {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // inputLayoutPhone has an id but no binding expression. Slot 3 lets the constructor hand
        // it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputLayoutPhone, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // holder class to listen the OnClick callback
    private RegistrationClickListener clickHandler;

    @NonNull
    private final CustomEditText edtPhone;
    // writes the edited phone number back into the view model
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneNumberValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RegistrationBinding4.this.edtPhone);
            boolean viewModelJavaLangObjectNull = false;
            AddPhoneNumberPresenter viewModel = RegistrationBinding4.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model, or no phoneNumber field, the typed text is not stored anywhere.
            if (viewModelJavaLangObjectNull) {
                boolean viewModelPhoneNumberJavaLangObjectNull = false;
                ObservableField<String> viewModelPhoneNumber = viewModel.phoneNumber;

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {
                    // Because phoneNumber is registered as local field 1, this set fires
                    // onChangePhoneNumber. That marks 0x2, and the next pass pushes the value back
                    // into edtPhone.
                    viewModelPhoneNumber.set(phoneNumberValue);
                }
            }
        }
    };

    @NonNull
    private final FloatingActionButton btnSubmit;
    // bit flags of the fields and variables that need rebinding
    private long dirtyFlags = -1;
    /**
     * mapBindings fills 4 slots: root 0, edtPhone 1, btnSubmit 2 and inputLayoutPhone 3.
     */
    public RegistrationBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RegistrationBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 is buttonEnabled, 1 is phoneNumber. These ids must match the
        // cases in onFieldChange(int, Object, int) and the updateRegistration(0, ...) /
        // updateRegistration(1, ...) calls in executeBindings().
        super(bindingComponent, root, 2
                , (TextInputLayout) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.edtPhone = (CustomEditText) bindings[1];
        this.edtPhone.setTag(null);
        this.btnSubmit = (FloatingActionButton) bindings[2];
        this.btnSubmit.setTag(null);
        // invalidateAll runs after every view is assigned, so the first executeBindings() finds
        // them. It replaces the initial -1 with 0x8.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * dirtyFlags starts at -1, so this reports pending work until the first executeBindings() clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 0x8 marks a full rebind. Every mask tested in executeBindings() (0xf, 0xd, 0xe, 0xc, 0x8) includes it, and
     * only this bit attaches phoneWatcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Sets bit 0x1. Returning true for fieldId 0 asks ViewDataBinding to rebind; any other fieldId
     * is ignored.
     */
    private boolean onChangeButtonEnabled(ObservableField<Boolean> ButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }

            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is read only by edtPhone's text, through mask 0xe.
     */
    private boolean onChangePhoneNumber(ObservableField<String> PhoneNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }

            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable AddPhoneNumberPresenter ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x4 is part of masks 0xd, 0xe and 0xc. A new model therefore refreshes the button
        // state, the phone text and the click listener, but does not re-attach the text watcher.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Unknown local ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonEnabled((ObservableField<Boolean>) observable, fieldId);
            case 1 :
                return onChangePhoneNumber((ObservableField<String>) observable, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegistrationClickListener viewModelContinueClickListener = null;
        boolean viewModelJavaLangObjectNull = false;
        AddPhoneNumberPresenter viewModel = this.viewModel;
        boolean viewModelButtonEnabledGet = false;
        java.lang.String viewModelPhoneNumberGet = null;
        ObservableField<Boolean> viewModelButtonEnabled = null;
        ObservableField<String> viewModelPhoneNumber = null;


        // 0xf is the union of all four bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                    viewModelButtonEnabled = ((viewModel) != null) ? viewModel.buttonEnabled : null;

                updateRegistration(0, viewModelButtonEnabled);


                // safeUnbox maps a null model, field or value to false, which leaves the button
                // disabled.
                viewModelButtonEnabledGet = ViewDataBinding.safeUnbox(((viewModelButtonEnabled) != null) ? viewModelButtonEnabled.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    viewModelPhoneNumber = ((viewModel) != null) ? viewModel.phoneNumber : null;

                // This re-targets observation to the current model's phoneNumber, or drops it when
                // there is none.
                updateRegistration(1, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
            }


                // With a null model the click listener stays null, so setOnClickListener below
                // removes any earlier handler.
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                            if (clickHandler == null) {
                                clickHandler = new RegistrationClickListener();
                            }
                        viewModelContinueClickListener = clickHandler.setViewModel(viewModel);
                    }
            }
        }
        // A null model or value passes null to setText, which leaves edtPhone empty.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, viewModelPhoneNumberGet);
        }
        // The watcher is attached only on a full rebind; model changes leave it in place. It reads
        // the binding's current viewModel on each change, so it follows later setViewModel calls.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, null, null, null, phoneWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnSubmit.setEnabled(viewModelButtonEnabledGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnSubmit.setOnClickListener(viewModelContinueClickListener);
        }
    }


    /**
     * This holder is reused across rebinds. setViewModel returns null for a null model, so
     * btnSubmit then gets no listener; otherwise onClick forwards to onContinueClick on the stored
     * model.
     */
    public static class RegistrationClickListener implements android.view.View.OnClickListener{
        private AddPhoneNumberPresenter viewModel;
        public RegistrationClickListener setViewModel(AddPhoneNumberPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onContinueClick(arg0);
        }
    }
}
