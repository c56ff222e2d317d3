/*
 * Binds a search list layout to one Boolean, enabled, that swaps what is visible: true shows the
 * progress bar and hides the results list, while false or null does the reverse. setEnabled sets
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears the bits
 * under a lock and applies both visibilities together. No observable fields are watched, so
 * changes arrive only through the setter.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomEditText;

public class SearchBarBinding extends SearchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions take slots 3 to 5: toolbar, back button and
        // search field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imgBtnBack, 4);
        sViewsWithIds.put(R.id.search_bar, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;

    public SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots, 0 to 5, from the inflated root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, since enabled is a plain variable. Index 4 is the back button,
        // 1 the results list, 5 the search input and 3 the toolbar.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (RecyclerView) bindings[1]
            , (CustomEditText) bindings[5]
            , (Toolbar) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.resultsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone reaches the view updates because their mask 0x3 includes it; with a
            // null enabled, the first pass shows the list and hides the progress bar.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 12 is the property id reported to the binding's own property listeners.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so no field change
        // needs a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        int enabledViewVISIBLEViewGONE = 0;
        int enabledViewVISIBLEViewGONE1 = 0;
        boolean enabledGet = false;

        // Example: setEnabled(true) leaves dirtyFlags at 0x1, which matches 0x3; enabledGet is
        // true, so the progress bar becomes VISIBLE and the results list GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            // read Boolean.valueOf(enabled)
            enabledGet = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x3L) != 0) {
                if(enabledGet) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read Boolean.valueOf(enabled) ? View.GONE : View.VISIBLE
            enabledViewVISIBLEViewGONE = enabledGet ? android.view.View.GONE : android.view.View.VISIBLE;
            // read Boolean.valueOf(enabled) ? View.VISIBLE : View.GONE
            enabledViewVISIBLEViewGONE1 = enabledGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(enabledViewVISIBLEViewGONE1);
            this.resultsList.setVisibility(enabledViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): null
        flag 2 (0x4L): Boolean.valueOf(enabled) is false
        flag 3 (0x8L): Boolean.valueOf(enabled) is true
        flag 4 (0x10L): Boolean.valueOf(enabled) is false
        flag 5 (0x20L): Boolean.valueOf(enabled) is true
    flag mapping end*/
}
