/*
 * Holds a text input layout and its edit text for a layout that binds no variables or observable
 * fields. The constructor maps three slots and passes the edit text and its layout to the parent;
 * the rebind methods only set and clear a pending flag.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomEditText;

public class TextInputBinding extends EditTextInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the TextInputLayout and slot 2 the CustomEditText; slot 0 is the root.
        sViewsWithIds.put(R.id.layoutText, 1);
        sViewsWithIds.put(R.id.edText, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // Dirty flag
    private long mDirtyFlags = -1;

    public TextInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved; the edit text (slot 2) goes before its layout (slot
        // 1), and swapping the two would pass the views in the wrong order to the parent.
        super(bindingComponent, root, 0
                , (CustomEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction, since the flags start at -1, until executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; nothing reads individual bits.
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
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
