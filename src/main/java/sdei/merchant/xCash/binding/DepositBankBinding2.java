/*
 * Drives a bank-list screen whose root holds an included toolbar layout, an included bank-list
 * layout, a progress bar and a recycler view. The isLoading value chooses which of the progress
 * bar and the recycler view is visible, and executeBindings applies that choice only when bit 8 or
 * 4 is pending. After that it runs the included layouts' bindings. Changes reported by the
 * included bindings set bits 1 and 2. hasPendingBindings and invalidateAll treat this binding and
 * both included ones as one unit.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import merchant.dlc.xcashshop.R;

public class DepositBankBinding2 extends RecyclerContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sparseIncludes;
    @Nullable
    private static final SparseIntArray sparseIds;

    static {
        // Includes the toolbar layout inside view 0 with its binding at slot 4, and the bank-list
        // layout inside view 1 with its binding at slot 5.
        sparseIncludes = new ViewDataBinding.IncludedLayouts(6);
        sparseIncludes.setIncludes(0, new String[]{"layout_toolbarwith_xcash_dark"}, new int[]{4}, new int[]{R.layout.layout_toolbarwith_xcash_dark});
        sparseIncludes.setIncludes(1, new String[]{"inflator_deposit_bank_list"}, new int[]{5}, new int[]{R.layout.inflator_deposit_bank_list});
        sparseIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * Starts as -1 (every bit set) until the constructor's invalidateAll sets it to 8.
     */
    private long dirtyFlags = -1;

    public DepositBankBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sparseIncludes, sparseIds));
    }

    private DepositBankBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The count 2 covers the two included bindings, which onFieldChange dispatches as local
        // ids 0 and 1.
        super(component, root, 2, (DepositBankBinding) bindings[5], (FrameLayout) bindings[1], (RecyclerView) bindings[2], (ToolbarXcashDarkBinding) bindings[4]);
        emptyContainer.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[3];
        progressBar.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeBankListLayout(DepositBankBinding bankListLayout, int fieldId) {
        // Only field id 0 marks bit 2 and reports the change as handled; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarXcashDarkBinding toolbarLayout, int fieldId) {
        // Only field id 0 marks bit 1 and reports the change as handled; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar binding and 1 the bank-list binding; any other id is reported
        // as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarXcashDarkBinding) object, fieldId);
            case 1:
                return onChangeBankListLayout((DepositBankBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // visibility1 goes to the recycler view and visibility2 to the progress bar; their
        // defaults are never applied because both are written only when mask 12 matches.
        int visibility1 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isLoading = this.isLoading;
        int visibility2 = 0;
        // While loading the progress bar is shown and the list hidden, otherwise the reverse.
        if ((dirtyFlags & 12L) != 0)
            if (ViewDataBinding.safeUnbox(isLoading)) {
                // Records the chosen branch in bits 32 and 128, or 16 and 64 on the other path, of
                // the local copy.
                if ((dirtyFlags & 12L) != 0)
                    dirtyFlags |= 32L | 128L;
                visibility1 = 8;
                visibility2 = 0;
            } else {
                if ((dirtyFlags & 12L) != 0)
                    dirtyFlags |= 16L | 64L;
                visibility1 = 0;
                visibility2 = 8;
            }
        if ((dirtyFlags & 12L) != 0) {
            progressBar.setVisibility(visibility2);
            recyclerView.setVisibility(visibility1);
        }
        // The included bindings are run on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        // The screen counts as pending if this binding or either included binding has work left.
        if (toolbar.hasPendingBindings())
            return true;
        return (appBar.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches mask 12, so the next pass reapplies the visibility choice; the
            // included bindings are invalidated too, so the whole screen rebinds.
            dirtyFlags = 8;
        }
        toolbar.invalidateAll();
        appBar.invalidateAll();
        requestRebind();
    }
}
