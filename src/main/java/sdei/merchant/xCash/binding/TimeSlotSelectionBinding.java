/*
 * Hooks the seven weekday checkboxes of a time-slot screen to a TimeSlotSelectionViewModel.
 * setViewModel stores the model, marks bit 0x1 and requests a rebind. executeBindings then gives
 * every day checkbox one shared TimeSlotClickListener that forwards the clicked view to
 * onDayClick, or clears the listeners when the model is null. The checkboxes, the list and two
 * LoopView wheels are passed to the base class, and the two layouts are held here.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weigan.loopview.LoopView;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.timeSlotSelection.TimeSlotSelectionViewModel;

public class TimeSlotSelectionBinding extends TimeSlotSelectionBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSelectedTimeSlots, 9);
        sViewsWithIds.put(R.id.wheelStartTime, 10);
        sViewsWithIds.put(R.id.wheelEndTime, 11);
    }
    // views
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout footerLayout;
    // variables
    private TimeSlotClickListener listener;

    public TimeSlotSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TimeSlotSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the slot order set by the tags and sViewsWithIds. A view of the
        // wrong type in a slot fails here with a ClassCastException.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[3]
                , (CheckBox) bindings[4]
                , (RecyclerView) bindings[9]
                , (LoopView) bindings[11]
                , (LoopView) bindings[10]
        );
        this.checkFriday.setTag(null);
        this.checkMonday.setTag(null);
        this.checkSaturday.setTag(null);
        this.checkSunday.setTag(null);
        this.checkThursday.setTag(null);
        this.checkTuesday.setTag(null);
        this.checkWednesday.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass runs. With no model yet, that pass leaves the checkboxes
        // without click listeners.
        invalidateAll();
    }

    /**
     *
     * @param viewModel is the viewModel
     */
    @Override
    public void setViewModel(@Nullable TimeSlotSelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The bit is set under the same monitor that executeBindings uses to read and clear
            // mDirtyFlags, so a running pass cannot wipe it.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given 0 observable fields and nothing is registered, so field changes never
        // need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together keeps a setViewModel made during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        TimeSlotSelectionViewModel viewModel = this.viewModel;
        TimeSlotClickListener viewModelOnDayClick = null;
        long _dirtyFlags = dirtyFlags;
        if ((_dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // A single stub is created once and then reused. A new model only replaces the
                // target it forwards to.
                if (listener == null) {
                    listener = new TimeSlotClickListener();
                }
                viewModelOnDayClick = listener.setFragment(viewModel);
            }
        }
        if ((_dirtyFlags & 0x3L) != 0) {
            // All seven checkboxes share one listener, so the clicked view is the only thing that
            // tells onDayClick which day was tapped. With a null model each checkbox gets null,
            // and its clicks are no longer forwarded.
            this.checkFriday.setOnClickListener(((View.OnClickListener) viewModelOnDayClick));
            this.checkMonday.setOnClickListener(((View.OnClickListener) viewModelOnDayClick));
            this.checkSaturday.setOnClickListener(((View.OnClickListener) viewModelOnDayClick));
            this.checkSunday.setOnClickListener(((View.OnClickListener) viewModelOnDayClick));
            this.checkThursday.setOnClickListener(((View.OnClickListener) viewModelOnDayClick));
            this.checkTuesday.setOnClickListener(((View.OnClickListener) viewModelOnDayClick));
            this.checkWednesday.setOnClickListener(((View.OnClickListener) viewModelOnDayClick));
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
            // Replaces the pending bits with 0x2, which the 0x3 mask still treats as a full
            // rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class TimeSlotClickListener implements View.OnClickListener{
        private TimeSlotSelectionViewModel value;
        public TimeSlotClickListener setFragment(TimeSlotSelectionViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result be passed straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Expects a non-null model. The stub is attached only when setFragment returned it,
            // which happens only for a non-null model.
            this.value.onDayClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
