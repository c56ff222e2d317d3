/*
 * Connects a bank details form to a BankDetailsPresenter in both directions: executeBindings
 * pushes the presenter's observable fields into the submit button, progress bar, thumbnail and
 * three text inputs, while three InverseBindingListeners copy edited text back into the matching
 * ObservableFields. Each change is recorded as a bit in dirtyFlags under a lock on this object;
 * setBankDetailsViewModel, invalidateAll and onFieldChange set bits and request a rebind.
 * executeBindings takes and clears the bits in one synchronized step, then updates only the views
 * whose bits are set. The constructor maps views by index and calls invalidateAll so the first
 * pass sets everything.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

import sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsPresenter;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public class BankDetailsBinding3 extends BankDetailsBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get fixed slots in the bindings array:
        // the toolbar at 7 and the email input layout at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.inputLayoutEmail, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    /**
     * Created on first use and then reused; executeBindings points it at the current presenter.
     */
    private ClickHandler clickHandler;
    // listeners
    private InverseBindingListener accountNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(accountNumberInput);
            BankDetailsPresenter model = bankDetailsViewModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                ObservableField<String> accountNumber = model.accountNumber;
                if (accountNumber != null) {
                    accountNumber.set(newValue);
                }
            }
        }
    };
    /**
     * Copies the text of accountNameInput into model.accountName. Nothing happens while the
     * model or that field is null.
     */
    private InverseBindingListener accountNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(accountNameInput);
            BankDetailsPresenter model = bankDetailsViewModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                ObservableField<String> accountName = model.accountName;
                if (accountName != null) {
                    accountName.set(newValue);
                }
            }
        }
    };
    /**
     * Copies the text of bankNameText into model.bankName. Nothing happens while the model or that
     * field is null.
     */
    private InverseBindingListener bankNameTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(bankNameText);
            BankDetailsPresenter model = bankDetailsViewModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                ObservableField<String> bankName = model.bankName;
                if (bankName != null) {
                    bankName.set(newValue);
                }
            }
        }
    };

    /**
     * Maps the nine views of the inflated root, indices 0 to 8, into one array and hands it to the
     * private constructor.
     */
    public BankDetailsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BankDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange. The
        // casts fix which index becomes which view: 6 submit button, 4 account number, 5 account
        // name, 8 email layout, 1 progress bar, 7 toolbar, 3 bank name.
        super(bindingComponent, root, 5
            , (FloatingActionButton) bindings[6]
            , (CustomEditText) bindings[4]
            , (CustomEditText) bindings[5]
            , (TextInputLayout) bindings[8]
            , (ProgressBar) bindings[1]
            , (View) bindings[7]
            , (CustomTextView) bindings[3]
            );
        this.submitFab.setTag(null);
        this.accountNumberInput.setTag(null);
        this.accountNameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.bankNameText.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, so the first executeBindings updates every view and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR is enough here: every mask in executeBindings includes
            // 0x40, and it is the only bit that installs the text watchers.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBankDetailsViewModel(@Nullable BankDetailsPresenter ViewModel) {
        // Bit 0x20 marks a new presenter. Every mask except the watcher one includes it, so
        // swapping presenters rereads all fields and moves every observer registration.
        this.bankDetailsViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the slots passed to updateRegistration in executeBindings: enabled,
        // bankName, accountNumber, accountName, bankInput. Returning true means a bit was set and
        // a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeBankName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAccountNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAccountName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeBankInput((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableField<Boolean> EnabledObj, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change; any other id is
        // ignored. Each onChange method below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankName(ObservableField<String> bankNameObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountNumber(ObservableField<String> accountNumberObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountName(ObservableField<String> accountNameObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankInput(ObservableField<String> bankInputObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> modelBankInputObj = null;
        Boolean modelEnabledGet = null;
        ObservableField<Boolean> modelEnabledObj = null;
        ObservableField<String> modelAccountNameObj = null;
        int modelProgressGet = 0;
        boolean enabledModelEnabledGet = false;
        String modelAccountName = null;
        BankDetailsPresenter model = bankDetailsViewModel;
        ClickHandler modelClickHandler = null;
        int modelBankInputVisibility = 0;
        String modelBankInput = null;
        String modelBankNameGet = null;
        ObservableField<String> modelBankNameObj = null;
        String modelAccountNumber = null;
        ObservableField<String> modelAccountNumberObj = null;

        // 0x7f covers bits 0 to 6, and every view-update mask below lies within it, so with none
        // of these bits set nothing is read or updated.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Runs when enabled changed (0x1), the presenter changed (0x20) or on a full rebind
            // (0x40). Example: dirtyFlags 0x1 matches 0x61 but not 0x60, so only the enabled state
            // is reread and applied.
            if ((dirtyFlags & 0x61L) != 0) {
                    // Re-registering slot 0 moves the observer onto the current presenter's
                    // enabled field, or drops it when that is null.
                    modelEnabledObj = model != null ? model.isEnabled() : null;
                    updateRegistration(0, modelEnabledObj);
                ObservableField<Boolean> enabledNull = modelEnabledObj;
                // A null field or null value unboxes to false, which leaves the submit button
                // disabled.
                modelEnabledGet = Boolean.valueOf(ViewDataBinding.safeUnbox(enabledNull != null ? modelEnabledObj.get() : null));
                enabledModelEnabledGet = ViewDataBinding.safeUnbox(modelEnabledGet);
            }
            // Progress and the click handler have no observable field, so they are reread only
            // when the presenter is replaced or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {
                    // With a null presenter, progress stays 0 and modelClickHandler stays null,
                    // which removes the button's listener below.
                    if (model != null) {
                        // read model.progress
                        modelProgressGet = model.getProgress();
                        // read model::onClick
                        modelClickHandler = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setValue(model));
                    }
            }
            // Each text field takes the same steps: fetch its ObservableField from the presenter,
            // move observer slot N onto it, then read its value; a null presenter or field leaves
            // the text null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.bankName
                        modelBankNameObj = model.bankName;
                    }
                    updateRegistration(1, modelBankNameObj);


                if (modelBankNameObj != null) {
                    // read model.bankName.get()
                    modelBankNameGet = modelBankNameObj.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.accountNumber
                        modelAccountNumberObj = model.accountNumber;
                    }
                    updateRegistration(2, modelAccountNumberObj);


                if (modelAccountNumberObj != null) {
                    // read model.accountNumber.get()
                    modelAccountNumber = modelAccountNumberObj.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.accountName
                        modelAccountNameObj = model.accountName;
                    }
                    updateRegistration(3, modelAccountNameObj);


                if (modelAccountNameObj != null) {
                    // read model.accountName.get()
                    modelAccountName = modelAccountNameObj.get();
                }
            }
            // bankInput drives the thumbnail: a null value hides the image view with GONE, and any
            // other value shows it.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.bankInput
                        modelBankInputObj = model.bankInput;
                    }
                    updateRegistration(4, modelBankInputObj);


                if (modelBankInputObj != null) {
                    // read model.bankInput.get()
                    modelBankInput = modelBankInputObj.get();
                }

                dirtyFlags |= (modelBankInput == null) ? 0x100L : 0x80L;

                // read null == model.bankInput.get()
                modelBankInputVisibility = ((modelBankInput) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // Applied only when bit 0, 5 or 6 was set, so changes to the text fields leave the
            // button state alone.
            this.submitFab.setEnabled(enabledModelEnabledGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null handler here removes the button's click listener.
            this.submitFab.setOnClickListener(((android.view.View.OnClickListener)(modelClickHandler)));
            this.progressBar.setProgress(modelProgressGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // accountNumberInput shows model.accountNumber, and its watcher writes back into the same
            // field.
            TextViewBindingAdapter.setText(this.accountNumberInput, modelAccountNumber);
        }
        // Watchers are attached only on a full rebind. Setting a presenter alone does not reattach
        // them, and it does not need to, because each listener reads bankDetailsViewModel when the
        // text changes.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountNumberInput, null, null, null, accountNumberInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.accountNameInput, null, null, null, accountNameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bankNameText, null, null, null, bankNameTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.accountNameInput, modelAccountName);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.imageView.setVisibility(modelBankInputVisibility);
            ImageLoader.loadSmallThumbnail(this.imageView, modelBankInput);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, modelBankNameGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        private BankDetailsPresenter value;
        public ClickHandler setValue(BankDetailsPresenter value) {
            this.value = value;
            // Returning null for a null presenter makes executeBindings clear the button's
            // listener instead of attaching a handler with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextClicked(arg0); 
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.enabled
        flag 1 (0x2L): model.bankName
        flag 2 (0x4L): model.accountNumber
        flag 3 (0x8L): model.accountName
        flag 4 (0x10L): model.bankInput
        flag 5 (0x20L): bankDetailsViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): model.bankInput.get() != null
        flag 8 (0x100L): model.bankInput.get() == null
    flag mapping end*/
}
