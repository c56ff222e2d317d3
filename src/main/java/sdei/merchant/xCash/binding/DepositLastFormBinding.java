/*
 * Binds the last deposit step. DepositLastPresenter's submitEnabled, amount and note observables
 * and its two click handlers, plus the noAccountSelected flag, are pushed into the buttons, amount
 * text, note field and account list row. Setters and observable callbacks only OR bits into
 * dirtyFlags under the binding's lock and request a rebind. executeBindings() then takes and
 * clears all bits at once and touches only the views whose mask matches. The toolbar and account
 * list included bindings are invalidated and executed together with this one.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.home.deposit.newDeposit.depositLast.DepositLastPresenter;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Concrete binding for the last deposit step. It ties DepositLastPresenter observables and the
 * noAccountSelected flag to the amount title, note field, account list row and both buttons, and drives two included
 * layouts.
 */
public class DepositLastFormBinding extends DepositLastBinding {

    /**
     * Slots 7 and 8 are where mapBindings stores the two included bindings. The constructor casts
     * those same slots to ToolbarXcashDarkBinding and AccountListBinding, so this table and those
     * casts must agree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    static {
        // 12 slots: root 0, bottomBar 1, amountText 2, edtNote 3, accountListLayout 4, btnAddAccount 5,
        // btnSubmit 6, toolbar layout 7, account list 8, tvMainTitle 9, tvMinDeposit 10,
        // tvTransactionFee 11.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(
                1, new String[]{"layout_toolbarwith_xcash_dark"},
                new int[]{7}, new int[]{R.layout.layout_toolbarwith_xcash_dark});
        includes.setIncludes(4,
                new String[]{"inflator_account_list"},
                new int[]{8}, new int[]{R.layout.inflator_account_list});
    }

    /**
     * These views have ids but no binding expressions, so they get their own slots. That way
     * mapBindings still finds them and the base class can expose them as title, minDeposit and
     * transactionFee.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvMainTitle, 9);
        viewsWithIds.put(R.id.tvMinDeposit, 10);
        viewsWithIds.put(R.id.tvTransactionFee, 11);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    private final LinearLayout bottomBar;

    @NonNull
    private final CustomEditText edtNote;


    @NonNull
    private final LinearLayout accountListLayout;

    @NonNull
    private final CustomButton btnAddAccount;
    @NonNull
    private final CustomButton btnSubmit;

    // holder class to listen the OnClick callback
    private CancelClickListener addCardHandler;

    // holder class to listen the OnClick callback
    private ConfirmClickListener submitHandler;

    // bit flags of the fields and variables that need rebinding
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the view tree once and fills a 12-slot array using includes and
     * viewsWithIds. The private constructor then unpacks that array by index.
     */
    public DepositLastFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private DepositLastFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields: 0 toolbar, 1 submitEnabled, 2 accountList, 3 amount, 4 note.
        // These ids must match the switch in onFieldChange(int, Object, int). Argument positions follow
        // DepositLastBinding's constructor.
        super(bindingComponent, root, 5
                , (AccountListBinding) bindings[8]
                , (CustomTextView) bindings[2]
                , (ToolbarXcashDarkBinding) bindings[7]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[11]
        );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.amountText.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomBar = (LinearLayout) bindings[1];
        this.bottomBar.setTag(null);
        this.edtNote = (CustomEditText) bindings[3];
        this.edtNote.setTag(null);
        this.accountListLayout = (LinearLayout) bindings[4];
        this.accountListLayout.setTag(null);

        this.btnAddAccount = (CustomButton) bindings[5];
        this.btnAddAccount.setTag(null);
        this.btnSubmit = (CustomButton) bindings[6];
        this.btnSubmit.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll comes last because it
        // calls into toolbar and accountList, which the super call has just assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are read under the lock. The included bindings are then checked
        // outside it, so pending work in either of them also counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (accountList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x80 is contained in every mask executeBindings() tests (0xa0, 0xda, 0xc2, 0xc0, 0xc8, 0xd0), so this
     * forces a full rebind. Both included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        accountList.invalidateAll();
        requestRebind();
    }


    /**
     * Flag bits: 0x1 toolbar, 0x2 submitEnabled, 0x4 accountList, 0x8 amount, 0x10 note, 0x20
     * noAccountSelected, 0x40 depositModel, 0x80 full rebind. Only fieldId 0 counts as a change.
     */
    private boolean onChangeToolbar(ToolbarXcashDarkBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }

            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as onChangeToolbar, using bit 0x4. Returning true tells ViewDataBinding to
     * schedule a rebind.
     */
    private boolean onChangeAccountList(AccountListBinding AccountList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }

            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is read only by the submit button's enabled state, through mask 0xc2.
     */
    private boolean onChangeSubmitEnabled(ObservableField<Boolean> SubmitEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }

            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is read only by amountText's "… THB" text, through mask 0xc8.
     */
    private boolean onChangeAmount(ObservableField<String> Amount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }

            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is read only by edtNote, through mask 0xd0.
     */
    private boolean onChangeNote(ObservableField<String> Note, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }

            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 appears in 0xc2, 0xc0, 0xc8, 0xd0 and 0xda but not 0xa0. A new model rebinds every
     * model-derived view but leaves accountListLayout alone.
     */
    @Override
    public void setDepositModel(@Nullable DepositLastPresenter depositModel) {
        this.depositModel = depositModel;
        // The bit is set before requestRebind so the scheduled executeBindings() sees 0x40.
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local ids 1, 3 and 4 come from the updateRegistration calls in executeBindings(). Each
        // cast relies on that id only ever being registered with that type. Unknown ids return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarXcashDarkBinding) observable, fieldId);
            case 1:
                return onChangeSubmitEnabled((ObservableField<Boolean>) observable, fieldId);
            case 2:
                return onChangeAccountList((AccountListBinding) observable, fieldId);
            case 3:
                return onChangeAmount((ObservableField<String>) observable, fieldId);
            case 4:
                return onChangeNote((ObservableField<String>) observable, fieldId);
        }
        return false;
    }

    /**
     * 0x20 reaches only accountListLayout, through the 0xa0 mask.
     */
    @Override
    public void setNoAccountSelected(@Nullable Boolean noAccountSelected) {
        // A null value unboxes to false, so null leads to safeUnbox false and then View.VISIBLE,
        // and the row stays shown.
        this.noAccountSelected = noAccountSelected;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one consistent
        // value even if a setter runs meanwhile.
        Boolean noAccountSelected = this.noAccountSelected;
        DepositLastPresenter depositModel = this.depositModel;
        // 0xa0 = noAccountSelected changed (0x20) or full rebind (0x80).
        long noAccountSelectedDirtyFlags = dirtyFlags & 0xa0L;
        // depositModel.submitEnabled.get()
        boolean depositModelSubmitEnabledGet = false;
        // noAccountSelected ? View.GONE : View.VISIBLE
        int accountListLayoutVisibility;
        if (noAccountSelectedDirtyFlags != 0) {
            boolean noAccountSelectedGet = ViewDataBinding.safeUnbox(noAccountSelected);
            if (noAccountSelectedDirtyFlags != 0) {
                if (noAccountSelectedGet) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // noAccountSelected true hides the account list row; otherwise the row is shown.
            accountListLayoutVisibility = noAccountSelectedGet ? View.GONE : View.VISIBLE;
        } else {
            // Zero here is only a default. setVisibility runs under the same 0xa0 mask, so the row
            // keeps its current visibility when neither bit is set.
            accountListLayoutVisibility = 0;
        }
        java.lang.String depositModelNoteGet = null;
        DepositLastFormBinding.ConfirmClickListener depositModelSubmitClickListener;
        DepositLastFormBinding.CancelClickListener depositModelAddCardClickListener;
        java.lang.String depositModelAmountStringThb;
        // 0xda is 0x80|0x40|0x10|0x8|0x2, the union of the model masks below. Bits 0x1 and 0x4 are
        // left out because the included views are driven by executeBindingsOn at the end.
        if ((dirtyFlags & 0xdaL) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Boolean> depositModelSubmitEnabled =
                        ((depositModel) != (null)) ? depositModel.submitEnabled : null;
                // This moves local field 1's observation to the current model's field, or drops it
                // when there is none. After that, a replaced presenter's changes no longer reach
                // this binding.
                updateRegistration(1, depositModelSubmitEnabled);
                // A null model, field or value unboxes to false, so the submit button stays
                // disabled until a model with submitEnabled true is bound.
                depositModelSubmitEnabledGet = ViewDataBinding.safeUnbox(
                        ((depositModelSubmitEnabled) != (null)) ? depositModelSubmitEnabled.get() : null);
            }
            // Both holders are created once and reused; setViewModel just repoints them at the new
            // model. Without a model both listeners stay null, so the buttons lose their click
            // handlers.
            if ((dirtyFlags & 0xc0L) != 0 && depositModel != null) {
                if (submitHandler == null) {
                    submitHandler = new DepositLastFormBinding.ConfirmClickListener();
                }
                depositModelSubmitClickListener = submitHandler.setViewModel(depositModel);
                if (addCardHandler == null) {
                    addCardHandler = new DepositLastFormBinding.CancelClickListener();
                }
                depositModelAddCardClickListener = addCardHandler.setViewModel(depositModel);
            } else {
                depositModelSubmitClickListener = null;
                depositModelAddCardClickListener = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // String concatenation turns a missing model or a null value into "null THB". An
                // amount of "500" gives "500 THB".
                ObservableField depositModelAmount = ((depositModel) != (null)) ? depositModel.amount : null;
                updateRegistration(3, depositModelAmount);
                // depositModel.amount.get() + " THB"
                depositModelAmountStringThb = (depositModelAmount != null ? (String) depositModelAmount.get() : null)
                        + " THB";
            } else {
                depositModelAmountStringThb = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // With no model or no note field, edtNote is set from null.
                ObservableField<String> depositModelNote = ((depositModel) != (null)) ? depositModel.note : null;
                updateRegistration(4, depositModelNote);
                if (depositModelNote != null) {
                    depositModelNoteGet = depositModelNote.get();
                }
            }
        } else {
            // No model-related bit is set, so none of these values is applied below. They are
            // assigned only so the locals are definitely set.
            depositModelNoteGet = null;
            depositModelSubmitClickListener = null;
            depositModelAddCardClickListener = null;
            depositModelAmountStringThb = null;
        }
        // Each view update runs under the same mask that computed its value, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, depositModelAmountStringThb);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNote, depositModelNoteGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.accountListLayout.setVisibility(accountListLayoutVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.btnAddAccount.setOnClickListener(depositModelAddCardClickListener);
            this.btnSubmit.setOnClickListener(depositModelSubmitClickListener);
        }
        // The enabled state has its own 0xc2 mask, so a submitEnabled change alone (0x2) updates
        // the button without reassigning the click listeners.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.btnSubmit.setEnabled(depositModelSubmitEnabledGet);
        }
        // The included bindings are executed on every pass, after this binding's own views,
        // whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.accountList);
    }


    /**
     * Returning null for a null model lets executeBindings() pass null to setOnClickListener. onClick assumes a
     * model was set.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        private DepositLastPresenter viewModel;

        public CancelClickListener setViewModel(DepositLastPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's add-card handler.
            this.viewModel.onAddCardClick(arg0);
        }
    }

    /**
     * Uses the same holder pattern as CancelClickListener but forwards clicks to onSubmitClick.
     * executeBindings() attaches it to btnSubmit, while CancelClickListener goes to btnAddAccount.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener {
        private DepositLastPresenter viewModel;

        public ConfirmClickListener setViewModel(DepositLastPresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSubmitClick(arg0);
        }
    }
}
