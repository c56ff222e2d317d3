/*
 * Hosts tabs and a view pager in a card under an included dark toolbar, and binds no data of its
 * own. The toolbar child is local field 0, whose changes set bit 0x1, while invalidation sets 0x2.
 * Pending checks and invalidation also cover the toolbar, and executeBindings clears the bits and
 * runs the toolbar's bindings.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import merchant.dlc.xcashshop.R;

public class TabsBinding2 extends ViewPagerTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, the toolbar included at the root into slot 1, and the card, tabs and
        // pager container found by id into slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0
                , new String[]{"layout_toolbarwith_xcash_dark"}
                , new int[]{1}
                , new int[]{R.layout.layout_toolbarwith_xcash_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewTab, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // 0x1: included toolbar, 0x2: invalidate all
    private long dirtyFlags = -1L;

    public TabsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the toolbar. The card, pager, tab layout and toolbar become
        // super-class fields.
        super(bindingComponent, root, 1
                , (CardView) bindings[2]
                , (ViewPager) bindings[4]
                , (TabLayout) bindings[3]
                , (ToolbarXcashDarkBinding) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so the next pass rebinds it fully.
        includedLayout.invalidateAll();
        requestRebind();
    }

    private boolean onIncludedChanged(ToolbarXcashDarkBinding Included, int fieldId) {
        // Only fieldId 0, a change of the whole toolbar, marks this binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((ToolbarXcashDarkBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here depends on the bits, so they are cleared unread before the toolbar runs.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
}
