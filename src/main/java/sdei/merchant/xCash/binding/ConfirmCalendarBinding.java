/*
 * Binds the calendar confirmation layout, which has no expressions of its own. Its only job is to
 * drive the included toolbar binding. The toolbar is observed as local field 0. Invalidation,
 * pending checks and execution are all forwarded to it, so the toolbar refreshes whenever this
 * binding does.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ptrstovka.calendarview2.CalendarView2;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomButton;

public class ConfirmCalendarBinding extends ConfirmCalendarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the toolbar layout is included under the root (slot 0) and bound into slot
        // 1, while the calendar and confirm button are found by id into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
                sIncludes.setIncludes(0, new String[]{"layout_toolbarwith_xcash_dark"},
                        new int[]{1}, new int[]{R.layout.layout_toolbarwith_xcash_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calender, 2);
        sViewsWithIds.put(R.id.btnConfirm, 3);
    }

    // views
    @NonNull
    private final LinearLayout root;

    private long dirtyFlags = -1L;

    public ConfirmCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private ConfirmCalendarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar, which onFieldChange dispatches on.
        super(bindingComponent, view, 1
            , (CustomButton) bindings[3]
            , (CalendarView2) bindings[2]
            , (ToolbarXcashDarkBinding) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. The toolbar is invalidated too, so both
                // rebind on the next pass.
                dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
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
        switch (fieldId) {
            // any property of the included toolbar
            case 0: {
                // Any property change of the toolbar sets bit 0x1 and returns true, which tells
                // the framework a rebind is needed.
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing of its own to bind, the flags are just cleared and only the toolbar's
            // pending bindings run.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
