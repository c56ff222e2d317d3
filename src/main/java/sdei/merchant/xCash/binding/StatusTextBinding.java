package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Binds one string into labelText and has no click handling.
 */
public class StatusTextBinding extends TextBinding {

    @Nullable
    private static final ViewDataBinding.j sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView labelText;
    /**
     * Bit 1 means text changed and bit 2 means the first pass. Mask 3 in e() refreshes on either
     * one.
     */
    private long dirtyFlags = -1L;

    public StatusTextBinding(@Nullable androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StatusTextBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (CustomTextView) bindings[1];
        this.labelText.setTag(null);
        a(root);
        i();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        a(30);
        super.j();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null text is passed on to the label unchanged.
        String text = this.text;

        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.p.e.a(this.labelText, text);
        }
    }


    @Override
    public boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            // Resetting to the first-pass bit alone makes the next pass rewrite the label.
            this.dirtyFlags = 2L;
        }
        j();
    }
}
