/*
 * Arranges four included BadgeBinding children, two in each of two inner containers, and has no
 * data variables of its own. Local field ids 0 to 3 are mapped to the four children, and any of
 * them setting dirty bits 0x1 to 0x8 schedules a pass. Pending state and invalidation are checked
 * and passed down to every child along with this binding's own. executeBindings only clears the
 * bits and then runs each child's pending bindings in order.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

public class GridPagerBinding extends QuadBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all. The container in slot 1 includes two pager layouts at slots 3 and 4,
        // and the container in slot 2 includes two more at slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                1
                , new String[]{"fragment_grid_pager", "fragment_grid_pager"}
                , new int[]{3, 4}
                , new int[]{R.layout.fragment_grid_pager, R.layout.fragment_grid_pager});
        sIncludes.setIncludes(
                2
                , new String[]{"fragment_grid_pager", "fragment_grid_pager"}
                , new int[]{5, 6}
                , new int[]{R.layout.fragment_grid_pager, R.layout.fragment_grid_pager});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout containerOne;
    @NonNull
    private final LinearLayout containerTwo;
    @NonNull
    private final LinearLayout containerThree;
    // 0x1..0x8: included pagers, 0x10: invalidate all
    private long dirtyFlags = -1L;

    public GridPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 2 are the three containers and slots 3 to 6 are the four included badges, in
        // the order given to the super constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GridPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (BadgeBinding) bindings[3]
                , (BadgeBinding) bindings[4]
                , (BadgeBinding) bindings[5]
                , (BadgeBinding) bindings[6]
        );
        this.containerOne = (android.widget.LinearLayout) bindings[0];
        this.containerOne.setTag(null);
        this.containerTwo = (android.widget.LinearLayout) bindings[1];
        this.containerTwo.setTag(null);
        this.containerThree = (android.widget.LinearLayout) bindings[2];
        this.containerThree.setTag(null);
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
        // Reports pending work if this binding or any child has it, so a caller such as
        // executePendingBindings sees the whole tree.
        if (firstBadge.hasPendingBindings()) {
            return true;
        }
        if (secondBadge.hasPendingBindings()) {
            return true;
        }
        if (thirdBadge.hasPendingBindings()) {
            return true;
        }
        if (fourthBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x10 and invalidates each child, so the next pass rebinds all
            // four badges.
            dirtyFlags = 0x10L;
        }
        firstBadge.invalidateAll();
        secondBadge.invalidateAll();
        thirdBadge.invalidateAll();
        fourthBadge.invalidateAll();
        requestRebind();
    }

    private boolean onFirstPagerChanged(BadgeBinding FirstPager, int fieldId) {
        // Only fieldId 0, a change of the whole child, marks this binding dirty; other property
        // ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondPagerChanged(BadgeBinding SecondPager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdPagerChanged(BadgeBinding ThirdPager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthPagerChanged(BadgeBinding FourthPager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 match the order of the badges given to the super constructor.
        switch (localFieldId) {
            case 0:
                return onFirstPagerChanged((BadgeBinding) object, fieldId);
            case 1:
                return onSecondPagerChanged((BadgeBinding) object, fieldId);
            case 2:
                return onThirdPagerChanged((BadgeBinding) object, fieldId);
            case 3:
                return onFourthPagerChanged((BadgeBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read because no view in this layout depends on them;
        // they only serve to schedule a pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs each child's pending bindings on every pass, whichever bit caused it.
        ViewDataBinding.executeBindingsOn(firstBadge);
        ViewDataBinding.executeBindingsOn(secondBadge);
        ViewDataBinding.executeBindingsOn(thirdBadge);
        ViewDataBinding.executeBindingsOn(fourthBadge);
    }
}
