/*
 * Binds a bank-details form to a BankFieldsView: five ObservableFields of the view model feed the
 * title, subtitle, two edit texts and the action button's enabled state, and text typed into the
 * two edit texts is written back to the bank name and account number fields. setViewModel, or a
 * change reported by any observed field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then re-reads only the fields whose mask matches, re-registers them and pushes
 * their values to the views. Clicks on the action button go through a reused NextClickListener to
 * the view model's nextClicked.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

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

import sdei.merchant.xCash.features.questionary.bankFields.BankFieldsView;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomRadioButton;
import sdei.merchant.xCash.widgets.CustomTextView;

public class BillingDetailsBinding extends QuestionaryFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tvSubTitle, 8);
        sViewsWithIds.put(R.id.inputLayoutName, 9);
        sViewsWithIds.put(R.id.tvSubTitle2, 10);
        sViewsWithIds.put(R.id.inputLayoutEmail, 11);
        sViewsWithIds.put(R.id.layoutBillingTo, 12);
        sViewsWithIds.put(R.id.title3, 13);
        sViewsWithIds.put(R.id.radioGroupBillingTo, 14);
        sViewsWithIds.put(R.id.radioHeadOffice, 15);
        sViewsWithIds.put(R.id.radioBranch, 16);
    }

    /**
     * One instance is kept and re-pointed at each new view model, so rebinding does not allocate a
     * new listener.
     */
    private NextClickListener mClickListener;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public BillingDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: indexes 0 to 6 hold the root and the views with
        // expressions, found by tag, and 7 to 16 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BillingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the local field ids 0 to 4 that onFieldChange dispatches and
        // executeBindings registers.
        super(bindingComponent, root, 5
                , (FloatingActionButton) bindings[6]
                , (CustomEditText) bindings[3]
                , (CustomEditText) bindings[5]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[9]
                , (LinearLayout) bindings[12]
                , (ProgressBar) bindings[1]
                , (CustomRadioButton) bindings[16]
                , (RadioGroup) bindings[14]
                , (CustomRadioButton) bindings[15]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[13]
                , (View) bindings[7]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[10]
        );
        this.actionButton.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
            // 0x40 is the full-rebind bit and is part of every mask in executeBindings, so all
            // views are refreshed and the text watchers are attached; mDirtyFlags starts with all
            // bits set once the base constructor returns, then the constructor's call here
            // replaces that with 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the view model's maximum-amount field registered in executeBindings,
     * whatever this method's name; likewise the handlers below serve enabled (1), bank name (2),
     * account name (3) and account number (4).
     */
    private boolean onCompanyChanged(ObservableField<String> ObservableField, int fieldId) {
        // ObservableField.set reports fieldId 0, meaning the whole value changed; returning true
        // lets the binding request a rebind, while other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onContactChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmailChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateRegistration, so each case's cast matches
        // the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onCompanyChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onContactChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onEmailChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BankFieldsView ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // The view-model bit 0x20 appears in every per-field mask in executeBindings, so a new
            // model makes each field be fetched, re-registered and shown again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelProgress = 0;
        View.OnClickListener viewModelClickSendanddroidViewViewOnClickListener = null;
        String viewModelAccountNameGet = null;
        String viewModelBankNameGet = null;
        String viewModelAccountNumberGet = null;
        ObservableField<String> viewModelMaximumAmount = null;
        boolean viewModelEnabledGet = false;
        String viewModelMaximumAmountGet = null;
        ObservableField<String> viewModelAccountName = null;
        ObservableField<String> viewModelBankName = null;
        ObservableField<String> viewModelAccountNumber = null;
        ObservableField<Boolean> viewModelEnabled = null;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankFieldsView viewModel = this.viewModel;
        // bits 0x1-0x10 mark the observed fields, 0x20 the view model, 0x40 a full rebind
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x61 covers full rebind, new view model or a change of field 0; for example, a
            // maximum-amount change alone gives dirtyFlags 0x1, which matches only this block and
            // the titleView update.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelMaximumAmount = viewModel.getMaximumAmount();
                }
                // Re-registering moves the slot-0 listener to the field just fetched; a null field
                // removes the registration.
                updateRegistration(0, viewModelMaximumAmount);

                if (viewModelMaximumAmount != null) {
                    viewModelMaximumAmountGet = viewModelMaximumAmount.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.isEnabled();
                }
                updateRegistration(1, viewModelEnabled);

                // safeUnbox turns a missing model, missing field or null Boolean into false, so
                // the button is disabled in each of those cases.
                viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            }
            // Progress and click listener depend only on the model itself, not on any observed
            // field, hence the mask 0x60 without a field bit.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                }

                if (viewModel != null) {
                    // With no view model the listener stays null and the button loses its click
                    // handler; otherwise the single NextClickListener is re-pointed and returned.
                    viewModelClickSendanddroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new NextClickListener()) : mClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelBankName = viewModel.getBankName();
                }
                updateRegistration(2, viewModelBankName);

                if (viewModelBankName != null) {
                    viewModelBankNameGet = viewModelBankName.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelAccountName = viewModel.getAccountName();
                }
                updateRegistration(3, viewModelAccountName);

                if (viewModelAccountName != null) {
                    viewModelAccountNameGet = viewModelAccountName.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelAccountNumber = viewModel.getAccountNumber();
                }
                updateRegistration(4, viewModelAccountNumber);

                if (viewModelAccountNumber != null) {
                    viewModelAccountNumberGet = viewModelAccountNumber.get();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.actionButton.setOnClickListener(viewModelClickSendanddroidViewViewOnClickListener);
            this.progressBar.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.actionButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The adapter's setText leaves the view alone when the text is unchanged, which stops
            // the inverse listener's write-back from echoing in a loop.
            TextViewBindingAdapter.setText(this.firstEditText, viewModelBankNameGet);
        }
        // Only invalidateAll sets 0x40, so the inverse listeners are attached at construction and
        // on later full rebinds, not on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, nameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, emailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, viewModelAccountNumberGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelMaximumAmountGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelAccountNameGet);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when firstEditText's text changes and stores it in the bank name field; that set
        // reports back through local field 2 as bit 0x4, which re-runs the firstEditText update.
        @Override
        public void onChange() {
            // Inverse of viewModel.getBankName().get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstEditText);
            BankFieldsView viewModel = BillingDetailsBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBankName = viewModel.getBankName();
                if (viewModelBankName != null) {
                    viewModelBankName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for secondEditText into the account number field, which comes back through
     * local field 4 as bit 0x10.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAccountNumber().get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondEditText);
            BankFieldsView viewModel = BillingDetailsBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAccountNumber = viewModel.getAccountNumber();
                if (viewModelAccountNumber != null) {
                    viewModelAccountNumber.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;
    /**
     * Adapts a view click to the model's nextClicked; setValue returns null for a null model, so
     * the button then gets no listener at all.
     */
    public static class NextClickListener implements View.OnClickListener{
        private BankFieldsView value;
        public NextClickListener setValue(BankFieldsView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.nextClicked(arg0);
        }
    }

}
