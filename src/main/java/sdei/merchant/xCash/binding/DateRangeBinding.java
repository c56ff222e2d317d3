/*
 * Binds a date-range picker layout that has no bound expressions: the fifteen views are mapped
 * into an array and handed to the ActionButtonsBinding base, which receives the preset buttons,
 * arrows, date texts and containers. The binding observes no fields and holds no variables, so its
 * only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.AutoResizeButton;
import sdei.merchant.xCash.widgets.CustomTextView;

public class DateRangeBinding extends ActionButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.lifetime, 2);
        sViewsWithIds.put(R.id.nintydays, 3);
        sViewsWithIds.put(R.id.thirtydays, 4);
        sViewsWithIds.put(R.id.sevenday, 5);
        sViewsWithIds.put(R.id.oneday, 6);
        sViewsWithIds.put(R.id.customize, 7);
        sViewsWithIds.put(R.id.date_layout, 8);
        sViewsWithIds.put(R.id.left_arrow, 9);
        sViewsWithIds.put(R.id.date_text, 10);
        sViewsWithIds.put(R.id.right_arrow, 11);
        sViewsWithIds.put(R.id.customize_date, 12);
        sViewsWithIds.put(R.id.start_date, 13);
        sViewsWithIds.put(R.id.end_date, 14);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DateRangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size: index 0 is the root, found by its tag, and 1 to 14 are
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 matches the absence of observed fields; onFieldChange returns false for
        // every id, so no field change ever requests a rebind.
        super(bindingComponent, root, 0
                , (AutoResizeButton) bindings[7]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[8]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[14]
                , (ImageView) bindings[9]
                , (AutoResizeButton) bindings[2]
                , (LinearLayout) bindings[1]
                , (AutoResizeButton) bindings[3]
                , (AutoResizeButton) bindings[6]
                , (ImageView) bindings[11]
                , (AutoResizeButton) bindings[5]
                , (CustomTextView) bindings[13]
                , (AutoResizeButton) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here makes hasPendingBindings report true until the first
        // executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
        // sees their completed writes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; mDirtyFlags holds all bits once the base
            // constructor returns and is set to 0x1 here during construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // nothing is bound here; only the dirty flag is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;
}
