/*
 * Binds the terms-agreement layout: a root LinearLayout plus four views found by id. The
 * superclass receives these as a button, a checkbox and two text views. No variables are bound, so
 * a rebind only clears the single dirty bit.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

public class TermsBinding extends TermsAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // These slot numbers feed the constructor casts. The superclass takes them in reverse,
        // from slot 4 down to slot 1, so the two lists must be changed together.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvDate, 1);
        viewsWithIds.put(R.id.text, 2);
        viewsWithIds.put(R.id.chkBox, 3);
        viewsWithIds.put(R.id.btnAgree, 4);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public TermsBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: the root at 0 and the ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private TermsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (sdei.merchant.xCash.widgets.CustomButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
                , (sdei.merchant.xCash.widgets.CustomTextView) bindings[2]
                , (sdei.merchant.xCash.widgets.CustomTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit. hasPendingBindings returns true from here until executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a bound value, so zeroing the flags under the lock is the whole
            // pass.
            this.dirtyFlags = 0;
        }

    }
}
