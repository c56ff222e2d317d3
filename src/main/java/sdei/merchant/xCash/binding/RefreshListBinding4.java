/*
 * Binds the refreshable list screen and switches between a progress bar and the list according to
 * the loading flag. setLoading sets a dirty bit and schedules a rebind. executeBindings applies
 * both visibilities and then runs the toolbar's pending bindings. The toolbar is observed as local
 * field 0, and every invalidation and pending check is forwarded to it.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

public class RefreshListBinding4 extends RefreshListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the toolbar layout is included in the container (slot 1) and bound into slot
        // 4, and the swipe-refresh layout is found by id into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
                sIncludes.setIncludes(1, new String[]{"layout_toolbarwith_xcash_dark"},
                        new int[]{4}, new int[]{R.layout.layout_toolbarwith_xcash_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 5);
    }

    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ProgressBar progress;

    /**
     * Bit 0x1 marks a toolbar property change, 0x2 a new loading value and 0x4 a full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    public RefreshListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar, matching the switch in
        // onFieldChange.
        super(bindingComponent, view, 1
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[5]
            , (ToolbarXcashDarkBinding) bindings[4]
            );
        this.container.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.progress = (ProgressBar) bindings[3];
        this.progress.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so both are rebound on the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar work that is still pending keeps this binding reported as pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarXcashDarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarXcashDarkBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // any property of the included toolbar
            case 0: {
                synchronized(this) {
                        // Returning true after setting bit 0x1 tells the framework a rebind is
                        // needed.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // localize variables for thread safety
        // loading
        Boolean loading = this.loading;
        int progressVisibility = 0;
        int listVisibility = 0;

        // safeUnbox turns a null loading value into false. So with loading null, the list is
        // VISIBLE and the progress bar GONE. With loading true, it is the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(loading)
            boolean loadingBoolean = ViewDataBinding.safeUnbox(loading);
            if (loadingBoolean) {
                    dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L | 0x20L;
            }
            // while loading the list is hidden and only the progress bar shows
            listVisibility = ((loadingBoolean) ? (View.GONE) : (View.VISIBLE));
            progressVisibility = ((loadingBoolean) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x6 matches a new loading value or full invalidation. A toolbar-only change (0x1) leaves
        // both visibilities alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progress.setVisibility(progressVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
        // Runs on every pass, whatever this binding's own flags are, so toolbar changes are
        // applied here too.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
