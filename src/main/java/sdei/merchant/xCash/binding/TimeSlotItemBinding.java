/*
 * setTimeSlot sets bit 0x1 and setViewModel sets bit 0x2, and a full invalidation sets 0x4.
 * executeBindings reads and clears these bits under the lock. Mask 0x5 selects the three texts,
 * 0x6 the tint, text colors and button image, and 0x4 alone the button's click listener. The click
 * listener is an ItemClickListener that calls onItemClick, which passes the current slot to the
 * view model.
 */
package sdei.merchant.xCash.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.TimeSlotModel;
import sdei.merchant.xCash.features.timeSlotSelection.TimeSlotListener;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * One time slot row. Text comes from TimeSlotModel, the icon and colors come from
 * TimeSlotListener, and the action button selects the slot.
 */
public class TimeSlotItemBinding extends TimeSlotBinding  implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final ImageButton actionButton;
    // 0x1: timeSlot, 0x2: viewModel, 0x4: invalidate all
    private long dirtyFlags = -1L;

    public TimeSlotItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, status icon 3 and action button 5, with the three text views of the
        // super class at slots 1, 2 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TimeSlotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.actionButton = (android.widget.ImageButton) bindings[5];
        this.actionButton.setTag(null);
        // The three text views belong to the super class but are bound here, so their lookup tags
        // are cleared too.
        this.dayRangeText.setTag(null);
        this.endTimeText.setTag(null);
        this.startTimeText.setTag(null);
        setRootTag(root);
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both 0x5 and 0x6, so the first pass binds the texts, colors, image
            // and listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor receives 0 observed fields, so nothing is dispatched here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTimeSlot(@Nullable TimeSlotModel TimeSlot) {
        this.timeSlot = TimeSlot;
        synchronized (this) {
            // Bit 0x1 refreshes only the three texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TimeSlotListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 refreshes only the tint, the text colors and the button image.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelStatusColor = 0;
        java.lang.String timeSlotEndTime = null;
        java.lang.String timeSlotStartTime = null;
        TimeSlotListener viewModel = null;
        TimeSlotModel timeSlot = null;
        java.lang.String timeSlotDayRange = null;
        Drawable viewModelTimeIcon = null;

        timeSlot = this.timeSlot;
        viewModel = this.viewModel;

        // 0x5 is a new slot or a full pass. A null slot leaves all three strings null, which
        // clears the texts.
        if ((dirtyFlags & 0x5L) != 0) {

            if (timeSlot != null) {
                // read timeSlot.endTime
                timeSlotEndTime = timeSlot.getEndTime();
                // read timeSlot.startTime
                timeSlotStartTime = timeSlot.getStartTime();
                // read timeSlot.dayRange
                timeSlotDayRange = timeSlot.getDayRange();
            }
        }
        // With a null view model the color stays 0 and the drawable null, and both are still
        // applied below.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                viewModelTimeIcon = viewModel.getTimeIcon();
                viewModelStatusColor = viewModel.getStatusColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Image tinting needs API 21
            if (getBuildSdkInt() >= 21) {
            // The same status color tints the icon and colors all three texts, so they always
            // change together.
            this.statusIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelStatusColor));
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionButton, viewModelTimeIcon);
            this.dayRangeText.setTextColor(viewModelStatusColor);
            this.endTimeText.setTextColor(viewModelStatusColor);
            this.startTimeText.setTextColor(viewModelStatusColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayRangeText, timeSlotDayRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, timeSlotEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, timeSlotStartTime);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        TimeSlotModel timeSlot = this.timeSlot;
        TimeSlotListener viewModel = this.viewModel;
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model is ignored; the slot is passed on even when null.
        if (viewModelJavaLangObjectNull) {


            viewModel.onTimeSlotSelected(timeSlot);
        }
    }
}
