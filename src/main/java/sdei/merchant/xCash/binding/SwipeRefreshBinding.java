/*
 * Toggles between a progress bar and a list according to a nullable refreshing flag held by the
 * superclass. The RecyclerView and a SwipeRefreshLayout found by id are passed up to the
 * superclass, while the root and the progress bar are kept here. executeBindings reads the flag
 * whenever bit 0x1 or the initial-pass bit 0x2 is dirty, and sets the two views' visibility as
 * opposites, so one of them shows and the other is gone.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

public class SwipeRefreshBinding extends RefreshListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the swipe refresh layout is found by id, in slot 3; the private constructor reads
        // slots 0 to 2 as the root, the list and the progress bar.
        viewsWithIds.put(R.id.swiperefresh, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    // dirty flags
    private long dirtyFlags = -1L;

    public SwipeRefreshBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SwipeRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // list is the superclass's RecyclerView, and its tag is cleared like those of the views
        // held here.
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // refreshing
        java.lang.Boolean refreshing = this.refreshing;
        // int refreshingViewVISIBLEViewGONE
        int refreshingViewVISIBLEViewGONE = 0;
        // int refreshingViewGONEViewVISIBLE
        int refreshingViewGONEViewVISIBLE = 0;
        // refreshing
        boolean refreshingJavaLangBooleanBooleanFalseRefreshing = false;

        if ((dirtyFlagsLocal & 0x3L) != 0) {


                // safeUnbox turns a null flag into false, so with no value set the list shows and
                // the progress bar is hidden.
                refreshingJavaLangBooleanBooleanFalseRefreshing = ViewDataBinding.safeUnbox(refreshing);
            if((dirtyFlagsLocal & 0x3L) != 0) {
                if(refreshingJavaLangBooleanBooleanFalseRefreshing) {
                        dirtyFlagsLocal |= 0x8L;
                                dirtyFlagsLocal |= 0x20L;
                }
                else {
                        dirtyFlagsLocal |= 0x4L;
                                dirtyFlagsLocal |= 0x10L;
                }
            }


                // Example: refreshing true gives the list GONE and the progress bar VISIBLE; false
                // or null gives the reverse.
                refreshingViewVISIBLEViewGONE = refreshingJavaLangBooleanBooleanFalseRefreshing ? android.view.View.GONE : android.view.View.VISIBLE;
                refreshingViewGONEViewVISIBLE = refreshingJavaLangBooleanBooleanFalseRefreshing ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            this.progressBar.setVisibility(refreshingViewGONEViewVISIBLE);
            this.list.setVisibility(refreshingViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): refreshing
        flag 1 (0x2L): null
    flag mapping end*/
}
