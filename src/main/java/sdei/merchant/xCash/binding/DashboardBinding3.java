/*
 * Keeps the dashboard layout's notification button, swipe-refresh layout and scroll area for
 * DashboardBinding2, with nothing to bind to them. The view model setter ignores its argument and
 * executeBindings only clears the dirty bits, so invalidateAll and the rebind it schedules leave
 * the views as they are.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.dashboard.DashboardFragment;

public class DashboardBinding3 extends DashboardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.btnNotification, 1);
        viewIdMap.put(R.id.swiperefresh, 2);
        viewIdMap.put(R.id.layoutUnderScroll, 3);
    }
    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings resets the
     * field to zero.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;


    public DashboardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the button, the swipe-refresh layout and the scroll area are found by id and
        // placed in slots 1 to 3, and slot 0 holds the LinearLayout kept as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private DashboardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (NestedScrollView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                );
        // initial view variable
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(@Nullable DashboardFragment ViewModel) {
        // the layout binds no expression to this variable
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole bind; hasPendingBindings turns false only after this runs.
            dirtyFlags = 0;
        }
    }
}
