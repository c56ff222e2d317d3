/*
 * Shows or hides an image button, an overlay view and a text label together, driven by one
 * nullable checked flag. setChecked stores the flag, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 for a full refresh. executeBindings takes a snapshot of those bits
 * under a lock, clears them, and applies the resulting visibility to the three views whenever
 * either bit is present.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

/**
 * DataBinding to update a ImageButton layout.
 */
public class ImageButtonBinding extends ImageToggleBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image view is found by its resource id and placed in slot 3 of the mapped array,
        // from where the constructor hands it to the base class.
        sViewsWithIds.put(R.id.imageView, 3);
    }

    @NonNull
    private final FrameLayout mRootFrame;

    @NonNull
    private final View mOverlayView;

    // the button's word, as its art is a placeholder
    @NonNull
    private final TextView mButtonWord;

    /**
     * Overwritten by the constructor's invalidateAll call with the full-refresh bit 0x2.
     */
    private long mDirtyFlags = -1;

    public ImageButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps five views: slot 0 is the root frame, 1 the overlay, 2 the button, 3 the image view
        // and 4 the text label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ImageButtonBinding(DataBindingComponent bindingComponent,
                               View view,
                               Object[] bindings) {
        // The base class holds the button and image view; zero observable-field slots are
        // reserved.
        super(bindingComponent, view, 0
                , (ImageButton) bindings[2]
                , (ImageView) bindings[3]
        );
        this.button.setTag(null);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mOverlayView = (View) bindings[1];
        this.mOverlayView.setTag(null);
        this.mButtonWord = (TextView) bindings[4];
        this.mButtonWord.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    /**
     * Set the {@link Boolean} checked binding.
     *
     * @param checked View model.
     */
    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about the change, then requestRebind leaves the visibility
        // update to executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a concurrent setChecked from being lost,
            // because its bit survives for the next pass.
            mDirtyFlags = 0;
        }
        boolean checkedJavaLangObjectNull = false;
        int buttonAndroidVisIndexChecked = 0;
        Boolean checked = this.checked;

        if ((dirtyFlags & 0x3L) != 0) {
            // Unboxing turns a null checked value into false, so an unset flag hides all three
            // views.
            checkedJavaLangObjectNull = (ViewDataBinding.safeUnbox(checked));
            if ((dirtyFlags & 0x3L) != 0) {
                if (checkedJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For example, checked = true gives VISIBLE, and checked = false or null gives GONE.
            buttonAndroidVisIndexChecked = checkedJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Button, word and overlay always share one visibility: all VISIBLE when checked, all GONE
            // otherwise.
            this.button.setVisibility(buttonAndroidVisIndexChecked);
            this.mOverlayView.setVisibility(buttonAndroidVisIndexChecked);
            this.mButtonWord.setVisibility(buttonAndroidVisIndexChecked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because the full-refresh bit alone passes mask 0x3 and
            // reapplies the visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
