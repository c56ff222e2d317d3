package sdei.merchant.xCash.features.timeSlotSelection;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.TimeSlotModel;

/**
 * Drives the time picker: the days ticked so far, and the slots picked, each with a cross that
 * removes it.
 */
public class TimeSlotSelectionViewModel extends BasePresenter<TimeSelectionActivity> implements TimeSlotListener {

    private List<TimeSlotModel> timeSlots = new ArrayList<>();
    private final List<String> days = new ArrayList<>();

    public void setTimeSlots(List<TimeSlotModel> timeSlots) {
        if (timeSlots != null)
            this.timeSlots = timeSlots;
    }

    public List<TimeSlotModel> getTimeSlots() {
        return timeSlots;
    }

    /**
     * Keeps the ticked days in the order they were ticked, by the labels of their boxes.
     */
    public void onDayClick(View view) {
        String day = ((CheckBox) view).getText().toString();
        if (((CheckBox) view).isChecked()) {
            if (!days.contains(day))
                days.add(day);
        } else {
            days.remove(day);
        }
    }

    /**
     * Adds a slot for the ticked days, e.g. "Mon, Tue" from 09:00 to 18:00; an end before the start
     * runs past midnight. Nothing is added while no day is ticked: then it returns false.
     */
    public boolean addTimeSlot(String startTime, String endTime) {
        if (days.isEmpty())
            return false;
        TimeSlotModel timeSlot = new TimeSlotModel();
        timeSlot.setDayRange(TextUtils.join(", ", days));
        timeSlot.setStartTime(startTime);
        timeSlot.setEndTime(endTime);
        timeSlots.add(timeSlot);
        return true;
    }

    @Override
    public TimeSlotModel getTimeSlot(int pos) {
        return timeSlots.get(pos);
    }

    @Override
    public int getTimeSlotCount() {
        return timeSlots.size();
    }

    @Override
    public Drawable getTimeIcon() {
        return ContextCompat.getDrawable(getView().getContext(), R.mipmap.ic_cross_red);
    }

    @Override
    public int getStatusColor() {
        return ContextCompat.getColor(getView().getContext(), R.color.black);
    }

    @Override
    public void onTimeSlotSelected(TimeSlotModel timeSlot) {
        timeSlots.remove(timeSlot);
        getView().showTimeSlots();
    }
}
