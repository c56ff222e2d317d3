/*
 * Concrete binding for a recycler card layout with a progress bar. setEmpty stores the flag, sets
 * bit 1 and requests a rebind; executeBindings then shows the progress bar when the flag is true
 * and hides it otherwise. The remaining views are found by id and passed to RecyclerCardBinding,
 * where callers use them directly.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

public class LayoutRecyclerViewAdsBinding extends RecyclerCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * Bits: 1 empty flag, 2 full rebind. The field starts at -1 until the constructor's
     * invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public LayoutRecyclerViewAdsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots. The root frame and the progress bar come from binding tags at slots
        // 0 and 1, and the four id-mapped views fill slots 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutRecyclerViewAdsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slots are passed to the superclass in its parameter order: grid layout, recycler
        // view, swipe refresh and top card.
        super(bindingComponent, root, 0, (FrameLayout) views[3], (RecyclerView) views[5], (SwipeRefreshLayout) views[4], (CardView) views[2]);
        this.rootLayout = (FrameLayout) views[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) views[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEmpty(@Nullable Boolean emptyFlag) {
        this.emptyFlag = emptyFlag;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Boolean emptyFlag;
        int _internal_callback_emptyFlagProgressBarVISIBLEWhileDataIsLoadingPojoEMPTYViewGONE = 0;
        boolean _internal_callback_emptyFlagProgressBarVISIBLEWhileDataIsLoadingPojoEMPTYViewGONEEmptyFlag = false;
        // The flags are copied and cleared under the lock, so a setEmpty call during this pass
        // sets bit 1 again and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        emptyFlag = this.emptyFlag;
        // Runs for bit 1 or 2. A null flag unboxes to false, so the first full bind hides the
        // progress bar, while setEmpty(true) makes it VISIBLE.
        if ((3L & dirtyFlags) != 0L) {
            _internal_callback_emptyFlagProgressBarVISIBLEWhileDataIsLoadingPojoEMPTYViewGONEEmptyFlag = ViewDataBinding.safeUnbox(emptyFlag);
            if ((3L & dirtyFlags) != 0) {
                if (_internal_callback_emptyFlagProgressBarVISIBLEWhileDataIsLoadingPojoEMPTYViewGONEEmptyFlag) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            _internal_callback_emptyFlagProgressBarVISIBLEWhileDataIsLoadingPojoEMPTYViewGONE = (_internal_callback_emptyFlagProgressBarVISIBLEWhileDataIsLoadingPojoEMPTYViewGONEEmptyFlag) ? View.VISIBLE : View.GONE;
        }
        if ((3L & dirtyFlags) != 0)
            this.progressBar.setVisibility(_internal_callback_emptyFlagProgressBarVISIBLEWhileDataIsLoadingPojoEMPTYViewGONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, which covers the only view this binding updates.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        // The id table fills slots 2 to 5, which the constructor casts to the superclass views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topCollected, 2);
        sViewsWithIds.put(R.id.gridLayout, 3);
        sViewsWithIds.put(R.id.swiperefresh, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
}
