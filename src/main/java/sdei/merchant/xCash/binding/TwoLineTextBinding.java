/*
 * Binds two strings to two labels under a constraint layout root. setFirstText and setSecondText
 * store the value, set bit 0x1 or 0x2 and request a rebind, while invalidateAll sets 0x4.
 * executeBindings writes only the label whose own bit or the full-refresh bit is set; no
 * observable fields are tracked.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sdei.merchant.xCash.widgets.CustomTextView;

public class TwoLineTextBinding extends TextPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INTS;

    static {
        INCLUDES = null;
        // No view is looked up by id; all three slots are filled from binding tags.
        SPARSE_INTS = null;
    }

    // views

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public TwoLineTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3,
                INCLUDES, SPARSE_INTS));
    }

    private TwoLineTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0,
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[2]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        firstLabel.setTag(null);
        secondLabel.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setFirstText(@Nullable String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int subModuleIndex, Object callable, int fieldId) {
        return false;
    }

    @Override
    public void setSecondText(@Nullable String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock so that a setter called during binding
            // is picked up by the next pass.
            this.dirtyFlags = 0;
        }

        String firstTextPublic = this.firstText;
        String secondTextPublic = this.secondText;

        // Example: after setSecondText alone the flags are 0x2, 0x2 & 0x5 is zero and 0x2 & 0x6 is
        // not, so only secondLabel is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, firstTextPublic);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, secondTextPublic);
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
            // Bit 0x4 lies in both masks 0x5 and 0x6, so the next pass rewrites both labels.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
