/*
 * Holds one ad package's fields as strings and adds derived views of them: a whole-number amount
 * text, the day count as an int, empty-string fallbacks for description and terms, and a check of
 * how far away the next available date is. Only type, start_date and end_date have setters here;
 * the other fields keep the values the object was built with.
 */
package sdei.merchant.xCash.web.model;

import com.ptrstovka.calendarview2.CalendarDay;

import java.io.Serializable;

import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DateFormatter;

public class AdsPackagesModel implements Serializable {
    private String id;
    private String type;
    private String name;
    private String amount;
    private String days;
    private String start_date;
    private String end_date;
    private String status;
    private String image;
    private String description;
    private String terms_conditions;
    private String next_available_date;

    public String getAmount() {
        return amount;
    }

    public String getAmountFormatted() {
        // Cuts at the first ".", so the decimal part is dropped, not rounded: a formatted "99.99"
        // becomes "99", and a text with no "." is returned whole.
        String formatted = AppUtils.formatAmount(amount);
        if (formatted.contains("."))
            formatted = formatted.substring(0, formatted.indexOf("."));
        return formatted;
    }

    public String getDays() {
        return days;
    }

    public int getDaysInt() {
        // Throws NumberFormatException when days is null or is not a plain integer, such as "7.5".
        return Integer.parseInt(days);
    }

    public String getDescription() {
        // A missing description reads as "", so callers can show it without a null check;
        // getTerms_conditions follows the same rule.
        return description == null ? "" : description;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNext_available_date() {
        return next_available_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStatus() {
        return status;
    }

    public String getTerms_conditions() {
        return terms_conditions == null ? "" : terms_conditions;
    }

    public String getType() {
        return type;
    }

    /**
     * True only when next_available_date is more than 90 days after CalendarDay.today().getDate(); exactly
     * 90 days gives false.
     */
    public boolean notAvailableFor3Months() {
        // The long day count from daysBetween is narrowed to int before it is compared with 90.
        int diff = (int) DateFormatter.getInstance().daysBetween(CalendarDay.today().getDate(), DateFormatter.getInstance().parseDate(getNext_available_date()));
        return diff > 90;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setType(String type) {
        this.type = type;
    }
}
