package sdei.merchant.xCash.features.timeSlotSelection;

import android.graphics.drawable.Drawable;

import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.TimeSlotModel;

/**
 * Source of the rows of a TimeSlotAdapter: the slots, the icon of each row's button, the colour of
 * its texts, and what a tap on the button does.
 */
public interface TimeSlotListener {
    TimeSlotModel getTimeSlot(int pos);

    int getTimeSlotCount();

    Drawable getTimeIcon();

    int getStatusColor();

    void onTimeSlotSelected(TimeSlotModel timeSlot);
}
