package sdei.merchant.xCash.utilsG;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Singleton. Dates travel to and from the server, and sit in the date fields, as dd-MM-yyyy;
 * server time stamps (yyyy-MM-dd HH:mm:ss) are shown as dd MMM yyyy.
 */
public class DateFormatter {
    private static final DateFormatter instance = new DateFormatter();
    private DateFormatter(){}
    public static DateFormatter getInstance(){ return instance; }

    private SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    }

    public String formatDate(Date date) {
        return dateFormat().format(date);
    }

    public String formatDate(Calendar calendar) {
        return formatDate(calendar.getTime());
    }

    /**
     * A time stamp that does not parse is returned as it came.
     */
    public String formatDate(String timeStamp) {
        Date date = parseTimeStamp(timeStamp);
        return date == null ? timeStamp : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    /**
     * Null when the text is null or not a server time stamp.
     */
    public Date parseTimeStamp(String timeStamp) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(timeStamp);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public String getCurrentDate() {
        return formatDate(new Date());
    }

    /**
     * Null when the text is null or not a dd-MM-yyyy date.
     */
    public Date parseDate(String date) {
        try {
            return dateFormat().parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Whole days from the first date's day to the second's, negative when the second is earlier;
     * 0 when either is null.
     */
    public long daysBetween(Date from, Date to) {
        if (from == null || to == null)
            return 0;
        return Math.round((startOfDay(to) - startOfDay(from)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * The signed day count from today to the dd-MM-yyyy date, e.g. "3" or "-2"; "" when the date
     * does not parse.
     */
    public String daysFromToday(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? "" : String.valueOf(daysBetween(new Date(), parsed));
    }

    public boolean isBeforeToday(Date date) {
        return startOfDay(date) < startOfDay(new Date());
    }

    private long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
