/*
 * Abstract data-binding base for choosing time slots. It publishes seven weekday check boxes, a
 * slot list and two LoopView wheels named for hour and minute as final fields. It also holds a
 * bindable TimeSlotSelectionViewModel, which a concrete subclass sets through setViewModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weigan.loopview.LoopView;

import sdei.merchant.xCash.features.timeSlotSelection.TimeSlotSelectionViewModel;

public abstract class TimeSlotSelectionBindingBase extends ViewDataBinding {


    @NonNull
    public final CheckBox checkFriday;

    @NonNull
    public final CheckBox checkMonday;

    @NonNull
    public final CheckBox checkSaturday;

    @NonNull
    public final CheckBox checkSunday;

    @NonNull
    public final CheckBox checkThursday;

    @NonNull
    public final CheckBox checkTuesday;

    @NonNull
    public final CheckBox checkWednesday;


    @NonNull
    public final RecyclerView timeSlotList;


    @NonNull
    public final LoopView hourPicker;


    @NonNull
    public final LoopView minutePicker;


    @Bindable
    protected TimeSlotSelectionViewModel viewModel;

    /**
     * Check boxes are matched by position to the weekday fields in alphabetical order of day name,
     * not calendar order: Friday first, then Monday, Saturday, Sunday, Thursday, Tuesday and
     * Wednesday. A subclass that passes views in Monday-first order would put them in the wrong
     * fields.
     */
    protected TimeSlotSelectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                           CheckBox checkBoxOne,
                                           CheckBox checkBoxTwo,
                                           CheckBox checkBoxThree,
                                           CheckBox checkBoxFour,
                                           CheckBox checkBoxFive,
                                           CheckBox checkBoxSix,
                                           CheckBox checkBoxSeven,
                                           RecyclerView timeSlotList,
                                           LoopView hourPicker,
                                           LoopView minutePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkFriday = checkBoxOne;
        this.checkMonday = checkBoxTwo;
        this.checkSaturday = checkBoxThree;
        this.checkSunday = checkBoxFour;
        this.checkThursday = checkBoxFive;
        this.checkTuesday = checkBoxSix;
        this.checkWednesday = checkBoxSeven;
        // The list and both pickers follow the seven check boxes in this order: list, hour picker,
        // minute picker.
        this.timeSlotList = timeSlotList;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }

    public abstract void setViewModel(@Nullable TimeSlotSelectionViewModel viewModel);
}
