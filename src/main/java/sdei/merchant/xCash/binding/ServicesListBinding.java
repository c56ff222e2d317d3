/*
 * Binds a screen that has no binding expressions: mapBindings locates the layout's views and hands
 * them to the superclass, and the binding watches no observables. Its dirty flag only records that
 * a pass is pending, and executeBindings just clears it.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomButton;

public class ServicesListBinding extends RecyclerScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eight views with ids, numbered 1 to 8 after the root in slot 0, so mapBindings fills 9
        // slots.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.appbarLayout, 2);
        sViewsWithIds.put(R.id.ctlLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.layoutDone, 7);
        sViewsWithIds.put(R.id.btnApplyServices, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ServicesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ServicesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared, which matches the onFieldChange below that handles
        // no id.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (CustomButton) bindings[8]
                , (CoordinatorLayout) bindings[1]
                , (CollapsingToolbarLayout) bindings[3]
                , (LinearLayout) bindings[7]
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[6]
                , (Toolbar) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update; clearing the bit ends the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks that a pass is pending.
            mDirtyFlags = 0x1L;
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

}
