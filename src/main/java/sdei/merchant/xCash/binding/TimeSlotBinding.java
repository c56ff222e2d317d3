/*
 * Abstract data-binding base for a time slot row that exposes the three texts as final fields. The
 * bound TimeSlotModel and TimeSlotListener are protected so that a concrete subclass's binding
 * pass can read them.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.TimeSlotModel;
import sdei.merchant.xCash.features.timeSlotSelection.TimeSlotListener;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Row with a day range, a start and an end time. The TimeSlotModel and its TimeSlotListener come
 * in through the two abstract setters.
 */
public abstract class TimeSlotBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView dayRangeText;
    @NonNull
    public final CustomTextView endTimeText;
    @NonNull
    public final CustomTextView startTimeText;
    @Bindable
    protected TimeSlotModel timeSlot;
    @Bindable
    protected TimeSlotListener viewModel;

    /**
     * The parameters arrive as day range, end time, then start time, so a subclass that passes
     * them in another order swaps the two time fields.
     */
    protected TimeSlotBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView dayRangeText, CustomTextView endTimeText, CustomTextView startTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.dayRangeText = dayRangeText;
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
    }

    public abstract void setTimeSlot(@Nullable TimeSlotModel timeSlot);

    public abstract void setViewModel(@Nullable TimeSlotListener viewModel);

}
