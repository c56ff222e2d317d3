/*
 * Keeps a list screen's visibility in step with a boolean read from the isEmpty field of
 * DepositBankListBinding. While that value is true, the progress bar shows and the RecyclerView is
 * hidden; otherwise the reverse. invalidateAll and onFieldChange only record bits in dirtyFlags,
 * and executeBindings later reads and clears them under the same lock. It then applies the
 * visibility and rebinds the included toolbar.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import merchant.dlc.xcashshop.R;

public class ListLoadingBinding extends DepositBankListBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root LinearLayout, 1 the RecyclerView, 2 the ProgressBar
        // and 3 the toolbar layout included inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbarwith_xcash_dark"}, new int[]{3}, new int[]{R.layout.layout_toolbarwith_xcash_dark});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;

    // Bit set of bindings that still have to be executed.
    private long dirtyFlags = -1L;

    public ListLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (ToolbarXcashDarkBinding) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags only served to find these views in mapBindings, so they are cleared once the
        // views are captured.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 0x4, so the first executeBindings sets both views and
        // the toolbar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, because executeBindings
        // is what runs the toolbar's own bindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and 0x4 & 0x6 is nonzero, so the next pass recomputes
            // visibility.
            dirtyFlags = 4;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar; any other local id returns false.
                return onToolbarChanged((ToolbarXcashDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarXcashDarkBinding toolbarBinding, int fieldId) {
        // Only field id 0 marks the toolbar dirty. It sets bit 0x1, which lies outside the 0x6
        // mask, so executeBindings then skips the visibility step and only rebinds the toolbar.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during
            // this pass is kept for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = this.isEmpty;
        int LoadingViewListVISIBLELoadingViewGONE = 0;
        int LoadingViewListGONELoadingViewVISIBLE = 0;
        boolean loadingJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null isEmpty into false, so an unset value shows the list and
            // hides the progress bar.
            loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x6L) != 0) {
                if (loadingJavaLangBooleanFalse) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // While loading only the progress bar is shown, otherwise only the list.
            LoadingViewListVISIBLELoadingViewGONE = loadingJavaLangBooleanFalse ? View.GONE : View.VISIBLE;
            LoadingViewListGONELoadingViewVISIBLE = loadingJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.progressBar.setVisibility(LoadingViewListGONELoadingViewVISIBLE);

            this.list.setVisibility(LoadingViewListVISIBLELoadingViewGONE);
        }

        // The toolbar's pending bindings run on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

}
