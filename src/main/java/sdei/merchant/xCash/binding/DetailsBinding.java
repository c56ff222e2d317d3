/*
 * Shows the three strings that StringsBinding holds, firstText, secondText and thirdText, in three
 * value views, with the label view passed up to the superclass. Each string has its own dirty bit,
 * and executeBindings sets a value view only when that string's bit or the initial bit 0x8 is set.
 * The initial pass also makes the second value and its row visible.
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

import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Fills three value fields below a label from plain strings; there are no observables, so
 * onFieldChange always returns false.
 */
public class DetailsBinding extends StringsBinding  {

    /**
     * Null means this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final CustomTextView firstValue;
    @NonNull
    private final CustomTextView secondValue;
    @NonNull
    private final LinearLayout secondRow;
    @NonNull
    private final CustomTextView thirdValue;
    private long mDirtyFlags = -1L;

    public DetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, label 1, the three values at 2, 3 and 5, and the second row at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (sdei.merchant.xCash.widgets.CustomTextView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.firstValue = (sdei.merchant.xCash.widgets.CustomTextView) bindings[2];
        this.firstValue.setTag(null);
        this.secondValue = (sdei.merchant.xCash.widgets.CustomTextView) bindings[3];
        this.secondValue.setTag(null);
        this.secondRow = (android.widget.LinearLayout) bindings[4];
        this.secondRow.setTag(null);
        this.thirdValue = (sdei.merchant.xCash.widgets.CustomTextView) bindings[5];
        this.thirdValue.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every view in this pass sees the same values.
        java.lang.String thirdText = this.thirdText;
        java.lang.String firstText = this.firstText;
        java.lang.String secondText = this.secondText;

        if ((dirtyFlags & 0x8L) != 0) {
            if ((dirtyFlags & 0x8L) != 0) {
                dirtyFlags |= 0x20L;
            }
        }
        // 0xa is firstText (0x2) plus the initial flag. firstValue shows firstText, while
        // secondValue shows secondText.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.firstValue, firstText);
        }
        // Visibility is set only on the initial pass, and nothing in this binding hides these
        // views later.
        if ((dirtyFlags & 0x8L) != 0) {
            this.secondValue.setVisibility(android.view.View.VISIBLE);
            this.secondRow.setVisibility(android.view.View.VISIBLE);
        }
        // 0x9 is thirdText 0x1 plus the initial bit.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.thirdValue, thirdText);
        }
        // 0xc is secondText 0x4 plus the initial bit. For example, a pass with only 0x4 set
        // matches just this branch, so only secondValue is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.secondValue, secondText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): thirdText
        flag 1 (0x2L): firstText
        flag 2 (0x4L): secondText
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The next pass re-applies all three texts and the visibilities, since every mask
                // includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
