package sdei.merchant.xCash.features.timeSlotSelection;

import java.io.Serializable;
import java.util.List;

import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.TimeSlotModel;

/**
 * Carries a list of time slots as one Serializable Intent extra.
 */
public class TimeSlotListWrapper implements Serializable {
    private final List<TimeSlotModel> timeSlots;

    public TimeSlotListWrapper(List<TimeSlotModel> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public List<TimeSlotModel> getTimeSlots() {
        return timeSlots;
    }
}
