/*
 * Shows either a list or an add-new text view, depending on a nullable Boolean empty flag, over
 * views placed by the ListRefreshBinding constructor. setEmpty and invalidateAll only mark dirty
 * bits and schedule a rebind. executeBindings later takes those bits and sets both visibilities
 * together, so after each applied bind exactly one of the two views is visible.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomTextView;

public class AddNewListBinding extends ListRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvAddNew, 3);
        viewIdMap.put(R.id.swiperefresh, 4);
    }
    /**
     * Starts with every bit set so hasPendingBindings is true even before the constructor's
     * invalidateAll; bit 0x1 marks a new empty value and bit 0x2 a full rebind.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView tvAddNew;


    public AddNewListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the views registered in viewIdMap land in slots 3 and 4,
        // and the rest come from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private AddNewListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[4]
                , (CustomTextView) bindings[3]
                );
        // initial view variable
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This field takes slot 2, while the view with id tvAddNew sits in slot 3 and goes to the
        // parent; the visibility switch below acts on slot 2.
        this.tvAddNew = (CustomTextView) bindings[2];
        this.tvAddNew.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 mask and the next bind rereads the flag.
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
    public void setEmpty(@Nullable Boolean Empty) {
        this.isEmpty = Empty;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setEmpty arriving during this pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean empty = this.isEmpty;
        int tvAddNewAndroidViewViewVISIBLEViewVISIBLEViewGONE = 0;
        int listVisibility;

        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(empty)
                boolean androidxDatabindingViewDataBindingSafeUnboxEmpty = ViewDataBinding.safeUnbox(empty);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: setEmpty(true) sets bit 0x1, the flag unboxes to true, the list becomes
                // GONE and tvAddNew VISIBLE.
                listVisibility = ((androidxDatabindingViewDataBindingSafeUnboxEmpty) ? (View.GONE) : (View.VISIBLE));
                tvAddNewAndroidViewViewVISIBLEViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            listVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvAddNew.setVisibility(tvAddNewAndroidViewViewVISIBLEViewVISIBLEViewGONE);
            this.list.setVisibility(listVisibility);
        }
    }
}
