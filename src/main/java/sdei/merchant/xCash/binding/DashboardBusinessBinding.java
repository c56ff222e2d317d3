/*
 * Wires the two icon buttons of a business-performance layout to a BusinessTooltipListener
 * supplied through setListener. The constructor collects ten views, passes slots 3 to 9 up to the
 * base binding and keeps the root and both icons here. Setting the listener marks dirty bit 0x1
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * attaches two reusable click stubs, or detaches them when no listener is set. One stub forwards
 * the clicked view to toggleSalesTooltip and the other to toggleTransactionTooltip.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.bargraph.GraphView;
import sdei.merchant.xCash.features.dashboard.TabLayout;
import sdei.merchant.xCash.features.dashboard.businessfragment.BusinessTooltipListener;
import sdei.merchant.xCash.widgets.CustomTextView;

public class DashboardBusinessBinding extends BusinessPerformanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding-array slots 3 to 9. Slots 0 to 2 (the root and the two icons) are
     * found through their binding tags instead, which is why mapBindings is asked for 10 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.graph, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.linearLayout3, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tab_slot, 8);
        sViewsWithIds.put(R.id.textView, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView graphButton;
    @NonNull
    private final ImageView cardButton;
    // variables
    private GraphClickListener mGraphListener;
    private CardClickListener mCardListener;

    public DashboardBusinessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast relies on the slot order fixed by sViewsWithIds and the tags. A view of another
     * type in a slot fails here with a ClassCastException.
     */
    private DashboardBusinessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (GraphView) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[7]
                , (TabLayout) bindings[8]
                , (CustomTextView) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag was only needed by mapBindings to place the view in its slot, so it is cleared
        // once the view is held.
        this.rootLayout.setTag(null);
        this.graphButton = (ImageView) bindings[1];
        this.graphButton.setTag(null);
        this.cardButton = (ImageView) bindings[2];
        this.cardButton.setTag(null);
        setRootTag(root);
        // Marks the bindings as pending, so the first executeBindings pass sets both click
        // listeners even if setListener is never called.
        invalidateAll();
    }

    /**
     * data binding feature.
     * @param handler is used to declare which object will handle event triggered function
     */
    @Override
    public void setListener(@Nullable BusinessTooltipListener handler) {
        this.handler = handler;
        // The bit is set under the same monitor that executeBindings uses to read and reset
        // mDirtyFlags. Without the lock, a running pass could clear the bit and lose this change.
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0 and nothing is registered for observation, so
        // no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessTooltipListener fragment = handler;
        GraphClickListener fragmentToggleSalesTooltip = null;
        CardClickListener fragmentToggleTransactionTooltip = null;
        long _dirtyFlags = dirtyFlags;
        // Mask 0x3 covers both a new listener (0x1) and a full invalidate (0x2), so either one
        // rebinds the buttons.
        if ((_dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // Each stub is created once and then reused. A later listener only replaces the
                // fragment the stub forwards to.
                if (mGraphListener == null) {
                    mGraphListener = new GraphClickListener();
                }
                fragmentToggleSalesTooltip = mGraphListener.setFragment(fragment);
                if (mCardListener == null) {
                    mCardListener = new CardClickListener();
                }
                fragmentToggleTransactionTooltip = mCardListener.setFragment(fragment);
            }
        }
        if ((_dirtyFlags & 0x3L) != 0) {
            // With a null handler both locals stay null, so these calls remove any earlier click
            // listeners from the two icons.
            this.graphButton.setOnClickListener(((View.OnClickListener) fragmentToggleSalesTooltip));
            this.cardButton.setOnClickListener(((View.OnClickListener) fragmentToggleTransactionTooltip));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class GraphClickListener implements View.OnClickListener{
        private BusinessTooltipListener fragment;
        public GraphClickListener setFragment(BusinessTooltipListener fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment lets the result go straight to setOnClickListener
            // and clear the listener.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Relies on a non-null fragment. executeBindings attaches a stub only after
            // setFragment was called with a non-null handler.
            this.fragment.toggleSalesTooltip(view);
        }
    }
    public static class CardClickListener implements View.OnClickListener{
        private BusinessTooltipListener fragment;
        public CardClickListener setFragment(BusinessTooltipListener fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.fragment.toggleTransactionTooltip(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
