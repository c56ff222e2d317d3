/*
 * Binds the withdrawal screen. A WithdrawInfoModel supplies the title, subtitle and converted
 * amount with its color, and a loading flag swaps a progress bar for the content. A
 * WithdrawContract supplies observable fee, info, button-enabled and amount fields, the last one
 * two-way through the amount input, and the submit button calls its onWithdrawClick through a
 * reusable listener. Two included bindings are invalidated, checked for pending work and executed
 * together with this one. Every change reaches the views through dirty bits that executeBindings
 * takes and clears.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.home.withdraw.WithdrawContract;
import sdei.merchant.xCash.features.home.withdraw.WithdrawInfoModel;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public class WithdrawBindingImpl extends WithdrawInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots. The content_bottom_sheet include sits inside slot 0 and lands in slot 12, and
        // the layout_withdraw_bank include sits inside slot 7 and lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0,
            new String[] {"content_bottom_sheet"},
            new int[] {12},
            new int[] {R.layout.content_bottom_sheet});
        sIncludes.setIncludes(
            7,
            new String[] {"layout_withdraw_bank"},
            new int[] {11},
            new int[] {R.layout.layout_withdraw_bank});
        sViewsWithIds = new SparseIntArray();
        // The amount input layout is found by id and stored in slot 13.
        sViewsWithIds.put(R.id.inputlayoutAmount, 13);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final CustomTextView subtitleText;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final CustomTextView amountText;
    @NonNull
    private final CustomTextView balanceText;
    @NonNull
    private final CustomEditText amountInput;
    @NonNull
    private final CustomButton submitButton;
    @NonNull
    private final CustomTextView statusText;
    // listeners
    private WithdrawClickListener clickListener;
    /**
     * Runs when the amount input's text changes and copies that text into viewModel.getAmount().
     * It does nothing if the view model or that field is null. Once the field is registered on
     * slot 5, the set comes back through onFieldChange as bit 0x20.
     */
    private InverseBindingListener amountChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount
            String viewModelAmountGet = TextViewBindingAdapter.getTextString(amountInput);
            // viewModel
            WithdrawContract viewModel = mViewModel;
            // viewModel != null
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                // viewModel.amount
                ObservableField<String> viewModelAmount = viewModel.getAmount();

                boolean viewModelAmountNotNull = (viewModelAmount) != (null);
                if (viewModelAmountNotNull) {
                    viewModelAmount.set(viewModelAmountGet);
                }
            }
        }
    };

    public WithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots, matching the six cases in onFieldChange.
        super(bindingComponent, root, 6
            , (BankDetailsBinding) bindings[11]
            , (TextPairBaseBinding) bindings[12]
            , (TextInputLayout) bindings[13]
            , (LinearLayout) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        // Slot order differs from field order: the progress bar is slot 10, after the submit
        // button at 8 and the status text at 9.
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.subtitleText = (CustomTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.amountText = (CustomTextView) bindings[4];
        this.amountText.setTag(null);
        this.balanceText = (CustomTextView) bindings[5];
        this.balanceText.setTag(null);
        this.amountInput = (CustomEditText) bindings[6];
        this.amountInput.setTag(null);
        this.submitButton = (CustomButton) bindings[8];
        this.submitButton.setTag(null);
        this.statusText = (CustomTextView) bindings[9];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is full refresh and is part of every mask tested against the stored bits.
                // The included bindings are invalidated too, so they rebind in the same pass.
                mDirtyFlags = 0x200L;
        }
        toolbarBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Work pending in either included binding also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot ids map to dirty bits: 0 fee message (shown in balanceText) 0x1, 1 info text 0x2, 2
        // button-enabled 0x4, 3 content include 0x8, 4 toolbar include 0x10 and 5 amount 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance((ObservableField<String>) variable, fieldId);
            case 1 :
                return onChangeViewModelStatus((ObservableField<String>) variable, fieldId);
            case 2 :
                return onChangeViewModelEnableSubmitButton((ObservableField<Boolean>) variable, fieldId);
            case 3 :
                return onChangeContentBinding((TextPairBaseBinding) variable, fieldId);
            case 4 :
                return onChangeToolbarBinding((BankDetailsBinding) variable, fieldId);
            case 5 :
                return onChangeViewModelAmount((ObservableField<String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(ObservableField<String> viewModelBalance, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set(). Only that id
        // marks the field dirty and, by returning true, asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableSubmitButton(ObservableField<Boolean> viewModelEnableSubmitButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentBinding(TextPairBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(BankDetailsBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableField<String> viewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WithdrawContract viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is in every view-model mask (0x301, 0x302, 0x344, 0x300, 0x320). A new
            // view model therefore re-reads each field and moves each observer registration onto
            // it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setWithdrawInfo(@Nullable WithdrawInfoModel withdrawInfo) {
        this.mWithdrawInfo = withdrawInfo;
        synchronized(this) {
            // Bit 0x40 feeds the 0x240 mask for the info texts and also the 0x344 mask, so the
            // submit enable is re-evaluated with the new info.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Bit 0x80 feeds only the 0x280 visibility mask.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and zeroed under the lock. Bits ORed into the local copy below only
            // steer this pass.
            mDirtyFlags = 0;
        }
        // field withdrawInfo
        WithdrawInfoModel withdrawInfo = mWithdrawInfo;
        // field loading
        Boolean loading = mLoading;
        // field viewModel
        WithdrawContract viewModel = mViewModel;

        // 0x240 is withdrawInfo 0x40 plus full refresh 0x200.
        long withdrawInfoFlags = dirtyFlags & 0x240L;
        boolean withdrawInfoError;
        int amountTextColor;
        String texttoWithdrawCurrency;
        String subtitleValue;
        String titleValue;
        if (withdrawInfoFlags != 0) {
            String withdrawExchange;
            if (withdrawInfo != null) {
                // read withdrawInfo.isWithdrawalNegative()
                withdrawInfoError = withdrawInfo.isWithdrawalNegative();
                subtitleValue = withdrawInfo.getFormattedBill();
                // read withdrawInfo.getFormattedWithdrawalAmount()
                withdrawExchange = withdrawInfo.getFormattedWithdrawalAmount();
                // read withdrawInfo.getFormattedXcashPoints()
                titleValue = withdrawInfo.getFormattedXcashPoints();
            } else {
                // With no info the texts are cleared, the amount line reads "= null" and the color
                // is colorAccentDark.
                withdrawExchange = null;
                withdrawInfoError = false;
                subtitleValue = null;
                titleValue = null;
            }
            if (withdrawInfoFlags != 0) {
                if (withdrawInfoError) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read withdrawInfo.isWithdrawalNegative() ? R.color.red : R.color.colorAccentDark
            amountTextColor = getColorFromResource(amountText, withdrawInfoError ? R.color.red : R.color.colorAccentDark);
            // The color is red when the withdrawal is negative and colorAccentDark otherwise. The
            // amount gets a prefix, so a formatted 10.00 shows as "= 10.00".
            texttoWithdrawCurrency = "= " + withdrawExchange;
        } else {
            texttoWithdrawCurrency = null;
            amountTextColor = 0;
            subtitleValue = null;
            titleValue = null;
            withdrawInfoError = false;
        }

        // 0x280 is loading 0x80 plus full refresh 0x200.
        long loadingFlags = dirtyFlags & 0x280L;
        int progressBarVisibility;
        int contentLayoutVisibility;
        if (loadingFlags != 0) {
            // read loading
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            // Loading true gives progress VISIBLE and content INVISIBLE. False or null gives
            // progress GONE and content VISIBLE, so one of the two shows.
            progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
            contentLayoutVisibility = isLoading ? View.INVISIBLE : View.VISIBLE;
        } else {
            contentLayoutVisibility = 0;
            progressBarVisibility = 0;
        }

        String balanceValue;
        String statusValue;
        boolean enableSubmit;
        WithdrawClickListener clickListenerValue;
        String amountValue;
        // 0x367 is the union of the view-model masks below. When none of them is dirty, the whole
        // block is skipped.
        if ((dirtyFlags & 0x367L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel != null ? viewModel.getFeeMessage() : null
                ObservableField<String> viewModelBalance;
                if (viewModel != null) {
                    viewModelBalance = viewModel.getFeeMessage();
                } else {
                    viewModelBalance = null;
                }
                // Moves observer slot 0 onto the current fee field, or clears it for null, so a
                // later set() on that field comes back as bit 0x1.
                updateRegistration(0, viewModelBalance);
                if (viewModelBalance != null) {
                    balanceValue = viewModelBalance.get();
                } else {
                    balanceValue = null;
                }
            } else {
                balanceValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel != null ? viewModel.getInfoText() : null
                ObservableField<String> viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getInfoText();
                } else {
                    viewModelStatus = null;
                }
                // Same for slot 1 and the info text, which comes back as bit 0x2.
                updateRegistration(1, viewModelStatus);
                if (viewModelStatus != null) {
                    statusValue = viewModelStatus.get();
                } else {
                    statusValue = null;
                }
            } else {
                statusValue = null;
            }
            // 0x344 is button-enabled 0x4, withdrawInfo 0x40, view model 0x100 and full refresh
            // 0x200.
            long enableSubmitFlags = dirtyFlags & 0x344L;
            if (enableSubmitFlags != 0) {
                // read viewModel != null ? viewModel.getButtonEnabled() : null
                ObservableField<Boolean> viewModelEnableSubmitButton;
                if (viewModel != null) {
                    viewModelEnableSubmitButton = viewModel.getButtonEnabled();
                } else {
                    viewModelEnableSubmitButton = null;
                }
                updateRegistration(2, viewModelEnableSubmitButton);
                // A null field or a null value counts as disabled.
                enableSubmit = ViewDataBinding.safeUnbox(viewModelEnableSubmitButton != null ? viewModelEnableSubmitButton.get() : null);
                if (enableSubmitFlags != 0) {
                    if (enableSubmit) {
                        // 0x800 marks in the local copy that the field said enabled. The block
                        // after this one checks for a negative withdrawal only when this bit is
                        // set.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                enableSubmit = false;
            }
            // The click listener is only built with a non-null view model. Otherwise the button's
            // listener is cleared below.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel::onWithdrawClick
                WithdrawClickListener listener = clickListener;
                // One listener instance is created lazily and reused; only its target changes.
                if (listener == null) {
                    listener = new WithdrawClickListener();
                    clickListener = listener;
                }
                // setValue returns null for a null target, so the button never gets a listener
                // with nothing to call.
                clickListenerValue = listener.setValue(viewModel);
            } else {
                clickListenerValue = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel != null ? viewModel.getAmount() : null
                ObservableField<String> viewModelAmount;
                if (viewModel != null) {
                    viewModelAmount = viewModel.getAmount();
                } else {
                    viewModelAmount = null;
                }
                // Slot 5 follows the amount field, so both typing and view-model sets come back as
                // bit 0x20.
                updateRegistration(5, viewModelAmount);
                if (viewModelAmount != null) {
                    amountValue = viewModelAmount.get();
                } else {
                    amountValue = null;
                }
            } else {
                amountValue = null;
            }
        } else {
            enableSubmit = false;
            clickListenerValue = null;
            amountValue = null;
            statusValue = null;
            balanceValue = null;
        }

        boolean submitButtonEnabled;
        // Runs only when the button field said enabled. A null info leaves withdrawInfoError
        // false, as set by the first block.
        if ((dirtyFlags & 0x800L) != 0) {
            if (withdrawInfo != null) {
                // read withdrawInfo.isWithdrawalNegative()
                withdrawInfoError = withdrawInfo.isWithdrawalNegative();
            }
            if ((dirtyFlags & 0x240L) != 0) {
                if (withdrawInfoError) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read !withdrawInfo.isWithdrawalNegative()
            submitButtonEnabled = !withdrawInfoError;
        } else {
            submitButtonEnabled = false;
        }
        long enableSubmitFlags = dirtyFlags & 0x344L;
        // Final rule: the button is enabled only when the enable mask was dirty, the field said
        // true and the withdrawal is not negative. Example: field true with negative info sets
        // 0x800 and makes the error true, so the result is false. Field false sets 0x400 and skips
        // the check, so the result is also false.
        if (enableSubmitFlags == 0 || !enableSubmit) {
            submitButtonEnabled = false;
        }

        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(titleText, titleValue);
            TextViewBindingAdapter.setText(subtitleText, subtitleValue);
            TextViewBindingAdapter.setText(amountText, texttoWithdrawCurrency);
            this.amountText.setTextColor(amountTextColor);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(balanceText, balanceValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(amountInput, amountValue);
        }
        // The text watcher that feeds amountChangeCallback is attached on full refresh only, which
        // the constructor's invalidateAll triggers for the first pass.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, amountChangeCallback);
        }
        // Uses the mask recomputed above. None of the bits ORed in later (0x400, 0x800, 0x1000,
        // 0x2000) fall inside 0x344, so it equals the earlier value.
        if (enableSubmitFlags != 0) {
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Set on a view-model change or full refresh. A null value clears the listener.
            submitButton.setOnClickListener(clickListenerValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(statusText, statusValue);
        }
        // The included bindings run their own passes after this binding's views are set.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(contentBinding);
    }
    // Listener Stub Implementations
    public static class WithdrawClickListener implements View.OnClickListener {
        /**
         * Holds the view model so a click can call its onWithdrawClick. executeBindings keeps one
         * instance in clickListener and retargets it on each view-model change.
         */
        private WithdrawContract value;

        public WithdrawClickListener setValue(WithdrawContract value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null here whenever executeBindings installed this listener, since that
            // happens only after setValue got a non-null target.
            this.value.onWithdrawClick(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
