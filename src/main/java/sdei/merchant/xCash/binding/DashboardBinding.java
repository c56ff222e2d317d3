/*
 * Connects a dashboard layout to its binding. The root ConstraintLayout and four views found by id
 * are read from one lookup array, and the four are handed to the superclass constructor. No
 * variables are bound here, so a rebind only records that one was requested, then clears that
 * record when the binding runs; no view is written during execution.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

public class DashboardBinding extends DashboardGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. The constructor casts
        // by these slot numbers, so changing a slot here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.graph, 2);
        sViewsWithIds.put(R.id.tab_slot, 3);
        sViewsWithIds.put(R.id.textView, 4);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mBindingItem0;

    public DashboardBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View backgroundView) {
        // Five slots: slot 0 is the root layout and slots 1 to 4 are the ids mapped above.
        this(bindingComponent, backgroundView, ViewDataBinding.mapBindings(bindingComponent, backgroundView, 5, includes, sViewsWithIds));
    }

    private DashboardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (sdei.merchant.xCash.bargraph.GraphView) bindings[2]
                , (sdei.merchant.xCash.features.dashboard.TabLayout) bindings[3]
                , (sdei.merchant.xCash.widgets.CustomTextView) bindings[4]
        );
        this.mBindingItem0 = (ConstraintLayout) bindings[0];
        this.mBindingItem0.setTag(null);
        setRootTag(root);
        // rebind any inflated views
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten, not ORed, and 0x2 is the only bit used.
            // hasPendingBindings reports true until executeBindings zeroes the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock is all a pass does, because no view depends on a bound
            // value.
            this.mDirtyFlags = 0;
        }
    }

}
