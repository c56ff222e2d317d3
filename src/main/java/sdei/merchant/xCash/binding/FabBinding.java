/*
 * Binds a layout whose root LinearLayout is found by tag and whose fabView is found by id and
 * passed to the LinearContentBinding superclass. There are no bindable variables or observed
 * fields, so executeBindings only clears the dirty flag, and a rebind changes no view.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

public class FabBinding extends LinearContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // fabView takes slot 1 of the two-slot bindings array; slot 0 is the tagged root
        // container.
        sViewsWithIds.put(R.id.fabView, 1);
    }

    @NonNull
    private final LinearLayout fabContainer;
    private long dirtyFlags = -1L;

    public FabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does; afterwards hasPendingBindings returns false.
            this.dirtyFlags = 0;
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
            // Sets a single bit so the binding reports pending until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private FabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.fabContainer = (LinearLayout) bindings[0];
        this.fabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
