/*
 * Switches a list screen between a progress bar and its RecyclerView from one loading flag.
 * setLoading stores the flag, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2.
 * executeBindings reads and clears the flags under the lock. When either bit is set, it shows the
 * progress bar and hides the list while loading, and does the reverse otherwise.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProgressBinding extends ListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are located by their tags rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ProgressBar progressBar;
    private long dirtyFlags = -1;

    public ProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the container, slot 1 the RecyclerView handed to the superclass, and slot 2
        // the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // recyclerView is the superclass field assigned by the super call above, so it already
        // refers to the view from slot 1 here.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property observers before the rebind is queued.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = this.loading;
        int loadingProgressBarVISIBLELoadingViewGONE = 0;
        int loadingProgressBarGONELoadingViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null loading value into false, so an unset flag shows the list and
            // hides the progress bar.
            final boolean loadingBoolean = ViewDataBinding.safeUnbox(loading);

            if ((dirtyFlags & 0x3L) != 0) {
                if (loadingBoolean) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: setLoading(true) gives progressBar VISIBLE and recyclerView GONE;
            // setLoading(false) or setLoading(null) gives the opposite.
            loadingProgressBarVISIBLELoadingViewGONE = loadingBoolean ? View.VISIBLE : View.GONE;
            loadingProgressBarGONELoadingViewVISIBLE = loadingBoolean ? View.GONE : View.VISIBLE;
        }
        // Both visibilities are set in the same pass, so exactly one of the two views is visible
        // afterwards.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(loadingProgressBarVISIBLELoadingViewGONE);
            this.recyclerView.setVisibility(loadingProgressBarGONELoadingViewVISIBLE);
        }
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
            // Bit 0x2 alone passes the 0x3 checks, so a full invalidation reapplies the current
            // loading state.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
