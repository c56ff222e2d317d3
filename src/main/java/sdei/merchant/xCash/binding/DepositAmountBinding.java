/*
 * Binds a deposit-amount form to a DepositLastBindings view model in both directions:
 * viewModel.amount fills the amount field and edits to the field are written back to it,
 * viewModel.submitEnabled turns the submit button on or off, and button clicks go to the view
 * model. Changes to the two observed fields reach onFieldChange, which only sets dirty bits.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose masks match. Each mask also includes the initial bit 0x8 set by invalidateAll, so the
 * first pass binds everything.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.home.deposit.newDeposit.depositLast.DepositLastBindings;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public class DepositAmountBinding extends DepositLastBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the two views that have ids but no binding tags, in slots 3 and 4, so that mapBindings
     * also places them in the bindings array handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMinDeposit, 3);
        sViewsWithIds.put(R.id.amountError, 4);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final CustomButton submitButton;
    // listeners
    private DepositLastClickListener clickListener;
    /**
     * Runs on each text change, through the watcher attached in executeBindings, and pushes the
     * current field text into the model. Setting the field then marks bit 0x2 and re-sets the same
     * text, which TextViewBindingAdapter.setText skips when the content is unchanged.
     */
    private InverseBindingListener amountInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.amount
            String amountInputjavaLangObjectNull = TextViewBindingAdapter.getTextString(amountInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DepositLastBindings viewModel = DepositAmountBinding.this.viewModel;
            // viewModel.getAmount()
            ObservableField<String> viewModelGetAmount = null;



            // With no view model or no amount field the edit is dropped and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelGetAmount = viewModel.getAmount();

                boolean viewModelGetAmountJavaLangObjectNull = (viewModelGetAmount) != (null);
                if (viewModelGetAmountJavaLangObjectNull) {




                    viewModelGetAmount.set(((String) (amountInputjavaLangObjectNull)));
                }
            }
        }
    };
    @NonNull
    private final CustomEditText amountInput;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public DepositAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, amount input 1 and submit button 2 come from layout tags, and slots
        // 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DepositAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register: 0 for submitEnabled
        // and 1 for amount.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (sdei.merchant.xCash.widgets.CustomTextView) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag is free for other uses.
        this.container.setTag(null);
        this.amountInput = (sdei.merchant.xCash.widgets.CustomEditText) bindings[1];
        this.amountInput.setTag(null);
        this.submitButton = (sdei.merchant.xCash.widgets.CustomButton) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * ObservableField.set notifies with field id 0, so every set of submitEnabled marks bit 0x1
     * and returns true to request a rebind. Any other id is ignored.
     */
    private boolean onEnabledChange(final ObservableField<Boolean> targetObj, final int mask) {
        if (mask == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountChange(final ObservableField<String> targetObj, final int mask) {
        if (mask == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field id is the slot passed to updateRegistration, so case 0 is submitEnabled
        // and case 1 is amount.
        switch (localFieldId) {
            case 0 :
                return onEnabledChange((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onAmountChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetAmountJavaLangObjectNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetEnabledGet = false;
        sdei.merchant.xCash.features.home.deposit.newDeposit.depositLast.DepositLastBindings viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGetEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGetAmount = null;
        DepositLastClickListener viewModelJavaLangObjectNullViewModel = null;
        java.lang.Boolean viewModelGetEnabledGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is the view-model bit 0x4 plus the initial bit. The one listener object is
            // reused and only repointed at the current model.
            if ((dirtyFlags & 0xcL) != 0) {

                if ((viewModel) != (null)) {
                    // read the click listener for viewModel
                    viewModelJavaLangObjectNullViewModel = (clickListener == null ? (clickListener = new DepositLastClickListener()) : clickListener).setValue(viewModel);
                }
            }
            // 0xd is submitEnabled 0x1, view model 0x4 and initial 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.submitEnabled
                    viewModelGetEnabled = viewModel.getSubmitEnabled();
                }
                // Registers slot 0 on the current field, replacing any earlier one, so later sets
                // on it reach onEnabledChange. A null field leaves the slot unregistered.
                updateRegistration(0, viewModelGetEnabled);


                if (viewModelGetEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelGetEnabledGet = viewModelGetEnabled.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetEnabledGet);
            }
            // 0xe is amount 0x2, view model 0x4 and initial 0x8. For example, a set on amount
            // alone gives 0x2, which matches 0xe but not 0xd, so only the text is refreshed and
            // the button is left as it is.
            if ((dirtyFlags & 0xeL) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.amount
                    viewModelGetAmount = viewModel.getAmount();
                }
                updateRegistration(1, viewModelGetAmount);


                if (viewModelGetAmount != null) {
                    // read viewModel.amount.get()
                    viewModelGetAmountJavaLangObjectNull = viewModelGetAmount.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.amountInput, viewModelGetAmountJavaLangObjectNull);
        }
        // The watcher is attached only on the initial pass, because bit 0x8 is set only by
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountInverseListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetEnabledGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When the view model is null the local stays null, and this clears the button's click
            // handler.
            this.submitButton.setOnClickListener(viewModelJavaLangObjectNullViewModel);
        }
    }
    // Listener Stub Implementations
    public static class DepositLastClickListener implements android.view.View.OnClickListener{
        private DepositLastBindings value;
        /**
         * Returns null for a null model so the button gets no listener. Otherwise it returns this
         * same instance, so the caller can bind and assign in one expression.
         */
        public DepositLastClickListener setValue(DepositLastBindings value) {
            this.value = value;
            return (value == null)?(null):this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's setClickListener. It relies on setValue
            // having stored a non-null model.
            this.value.setClickListener(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.amount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than adds to, the pending bits. Since every mask contains 0x8,
                // the next pass rebinds all views and attaches the text watcher again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
