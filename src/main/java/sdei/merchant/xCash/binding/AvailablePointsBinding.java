/*
 * Binds a points caption: the layout's five views are mapped into an array and handed to the
 * InputFieldBinding base, and executeBindings writes the available-points string followed by the
 * current text into label. setText stores the value, sets a dirty bit and requests a rebind, which
 * later runs executeBindings. executeBindings copies and clears mDirtyFlags under the instance
 * lock before touching any view. The text changes only through setText or invalidateAll.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public class AvailablePointsBinding extends InputFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound expression to their index in the bindings array;
     * indexes 0 and 1 (root and label) are absent because mapBindings finds those views by their
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.amountError, 3);
        sViewsWithIds.put(R.id.edPoints, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public AvailablePointsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AvailablePointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 matches onFieldChange returning false for every id, so no field change ever
        // requests a rebind.
        super(bindingComponent, root, 0
                , (TextInputLayout) bindings[3]
                , (CustomEditText) bindings[4]
                , (View) bindings[2]
                , (CustomTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and together with 0x1 (text set) it forms the 0x3 mask
            // checked in executeBindings; mDirtyFlags starts with all bits set once the base
            // constructor returns, and the constructor's call here narrows it to 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String textLabelAndroidStringAvailable_point = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        // Either bit triggers the update; with a null text, Java string concatenation puts the
        // word null after the caption.
        if ((dirtyFlags & 0x3L) != 0) {
            // label text: "<available points caption> <text>"
            textLabelAndroidStringAvailable_point = label.getResources().getString(R.string.available_point) + " " + text;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, textLabelAndroidStringAvailable_point);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;
}
