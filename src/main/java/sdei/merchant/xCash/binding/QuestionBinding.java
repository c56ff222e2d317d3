/*
 * Holds the views of a question layout: a progress bar, a radio group of two choices and a next
 * button, with no variables or observable fields bound to them. The constructor maps the views
 * into six slots and passes five of them to the parent, while invalidateAll and executeBindings
 * only set and clear a pending flag.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomRadioButton;

public class QuestionBinding extends FabRadioGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The five child views are found by id into slots 1 to 5; slot 0 is the root layout.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.radiobtn_single, 3);
        sViewsWithIds.put(R.id.radiobtn_multiple, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // Dirty flag
    private long mDirtyFlags = -1;

    public QuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange always reports no change. Slot 4
        // (radiobtn_multiple) is passed ahead of slot 3 (radiobtn_single); swapping them would
        // hand the two radio buttons to the wrong parent parameters.
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[5]
                , (ProgressBar) bindings[1]
                , (RadioGroup) bindings[2]
                , (CustomRadioButton) bindings[4]
                , (CustomRadioButton) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction, since the flags start at -1, until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; nothing here reads individual bits.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound in this layout; only the pending state is cleared
        synchronized(this) {
            // Clearing the flag is all a pass does, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
