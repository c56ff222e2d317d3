/*
 * Binds a LinearLayout screen that includes a toolbar layout and has no variables of its own, so
 * its work is delegated to the included ToolbarXcashDarkBinding. Bit 0x1 marks a change reported
 * by the toolbar in slot 0, and bit 0x2 marks invalidateAll. executeBindings clears both bits and
 * then runs the toolbar's binding pass. hasPendingBindings and invalidateAll also reach into the
 * toolbar, so the two behave as one unit.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

public class ToolbarFrameBindingImpl extends ToolbarFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included toolbar layout is attached under view index 0 and stored at binding index
        // 1. Index 2 is the frame found by id, giving 3 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_toolbarwith_xcash_dark"}, new int[] {1}, new int[] {R.layout.layout_toolbarwith_xcash_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentSeeAll, 2);
    }
    // views
    @NonNull
    private final LinearLayout container;

    public ToolbarFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the toolbar binding in onFieldChange.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (ToolbarXcashDarkBinding) bindings[1]
            );
        // bindings[0] is the container, the only view this class keeps for itself.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own bits
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes a full rebind cover both bindings.
        toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarXcashDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarXcashDarkBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other ids return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // This class has no views of its own to update, so its bits are simply cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's binding pass as part of this one.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
