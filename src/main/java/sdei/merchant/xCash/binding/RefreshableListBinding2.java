/*
 * Switches between a progress bar and the swipe-to-refresh list container, driven by a nullable
 * Boolean loading flag. setLoading stores the value, marks bit 0x1 and requests a rebind.
 * executeBindings unboxes the flag and shows exactly one of the two views. The RecyclerView and
 * SwipeRefreshLayout are handed to the base class, while the root and the progress bar are held
 * here.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

public class RefreshableListBinding2 extends RefreshableListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;

    public RefreshableListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, swipeRefresh, progressBar and recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RefreshableListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base is given 0 observable fields, which is why onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // swipeRefresh is slot 1, passed up to the base constructor. Its tag is cleared here
        // like the tags of the other tagged views.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Sets 0x2, which is inside the 0x3 mask. The first pass therefore applies both
        // visibilities even before setLoading, treating the null flag as not loading.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * use for binding expression in databinding
     * @param loading is a boolean
     */
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        // The bit is set under the monitor that executeBindings uses to take and zero mDirtyFlags,
        // so the change cannot be lost between those two steps.
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out in one locked step means a setLoading during this pass leaves
            // its bit for the next pass instead of being cleared.
            mDirtyFlags = 0;
        }
        int loadingSafeUnboxToViewGONEViewVISIBLEViewGONE = 0;
        int loadingSafeUnboxToViewGONE = 0;
            java.lang.Boolean loading1 = loading;
            boolean loadingSafeUnbox = false;

        long _dirtyFlags = dirtyFlags;
        // Example: loading null or false unboxes to false, giving progressBar GONE and
        // swipeRefresh VISIBLE. Loading true gives progressBar VISIBLE and swipeRefresh GONE. The
        // two views are never visible together.
        if ((_dirtyFlags & 0x3L) != 0) {



                // read DataBindingUtil.safeUnbox(loading)
                loadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(loading1);
            if((_dirtyFlags & 0x3L) != 0) {
                // The bits set here stay in the local copy only and record which branch was taken.
                // No later step in this file reads them.
                if(loadingSafeUnbox) {
                        _dirtyFlags |= 0x8L;
                        _dirtyFlags |= 0x20L;
                }
                else {
                        _dirtyFlags |= 0x4L;
                        _dirtyFlags |= 0x10L;
                }
            }


                // read DataBindingUtil.safeUnbox(loading) ? View.GONE : View.VISIBLE
                loadingSafeUnboxToViewGONEViewVISIBLEViewGONE = loadingSafeUnbox ? android.view.View.GONE : android.view.View.VISIBLE;


                // read DataBindingUtil.safeUnbox(loading) ? View.VISIBLE : View.GONE
                loadingSafeUnboxToViewGONE = loadingSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((_dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(loadingSafeUnboxToViewGONE);
            this.swipeRefresh.setVisibility(loadingSafeUnboxToViewGONEViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x2, which the 0x3 mask still treats as a full
            // rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
        flag 2 (0x4L): DataBindingUtil.safeUnbox(loading) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): DataBindingUtil.safeUnbox(loading) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): DataBindingUtil.safeUnbox(loading) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): DataBindingUtil.safeUnbox(loading) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
