package sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours;

import java.io.Serializable;

/**
 * Serializable so it can be put into an Intent extra. All three values are plain strings with no
 * format check.
 */
public class TimeSlotModel implements Serializable {

    private String dayRange;
    private String startTime;
    private String endTime;

    public String getDayRange() {
        return dayRange;
    }

    public void setDayRange(String dayRange) {
        this.dayRange = dayRange;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
