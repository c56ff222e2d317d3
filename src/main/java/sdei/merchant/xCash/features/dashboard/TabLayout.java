/*
 * Compound view for picking a reporting date range. The user picks a preset span, sets custom
 * start and end dates through date pickers, or steps a preset window back and forth with the
 * arrows. Each button click sets selectedRange and the row visibility, then calls setTextColors.
 * Besides recoloring, setTextColors recomputes the range for the new mode and reports it to the
 * OnRangeChangeListener. Preset windows come from AppUtils.getModifiedDates. applyDateRange stores
 * its result in currentDate and modifiedFromDate, which serve as the cursor the next arrow press
 * steps from. Dates are kept as "MMM dd,yyyy" text and converted to "dd-MM-yyyy" before reaching
 * the listener.
 */
package sdei.merchant.xCash.features.dashboard;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.utilsG.AppUtils;

public class TabLayout extends RelativeLayout implements View.OnClickListener {
    Button lifetimeButton, ninetyDaysButton, thirtyDaysButton, sevenDaysButton, oneDayButton, customizeButton;
    ImageView leftArrow, rightArrow;
    TextView dateText;
    RelativeLayout dateLayout, customizeDateLayout;
    TextView startDateText, endDateText;

    /**
     * The two backgrounds are resource ids (a color and a drawable) for setBackgroundResource,
     * while the two text colors are resolved color ints.
     */
    int defaultBackground, selectedBackground, selectedTextColor, textColor;
    /**
     * Holds a TimeSlot value; negative values mark modes handled here, positive ones go to
     * getModifiedDates unchanged as the span.
     */
    int selectedRange;

    //********* Variables *********
    private String currentDate = "";
    /**
     * currentDate and modifiedFromDate are the window last returned by getModifiedDates;
     * setTextColors clears them so a newly chosen preset starts from an empty cursor.
     */
    private String modifiedFromDate = "";
    /**
     * Kept in display format; empty means not yet chosen, which also disables the matching bound
     * in showDatePicker.
     */
    String startDate = "", endDate = "";

    /**
     * SOURCE retention drops the annotation after compilation; here it serves as a holder for the
     * int constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeSlot {
        int LIFETIME = -1;
        int CUSTOMIZE = -2;
        int ONE_DAY = 1;
        int SEVEN_DAYS = 6;
        int THIRTY_DAYS = 29;
        int NINETY_DAYS = 89;
    }

    private int year, month, day;
    /**
     * Remembers the last picked date so the next picker opens on it.
     */
    private Calendar calendar = Calendar.getInstance();
    Context context;

    public interface OnRangeChangeListener {
        void onRangeChanged(String startDate, String endDate);
    }

    private OnRangeChangeListener listener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initViews must run before bindListeners, which uses the views it looks up.
        initViews(context);
        bindListeners();
    }

    private void bindListeners() {
        lifetimeButton.setOnClickListener(this);
        ninetyDaysButton.setOnClickListener(this);
        thirtyDaysButton.setOnClickListener(this);
        sevenDaysButton.setOnClickListener(this);
        oneDayButton.setOnClickListener(this);
        customizeButton.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
    }

    /**
     * The first value applies to the preset date row and the second to the custom start/end row.
     */
    private void setDateLayoutVisibility(int paramVisibility, int paramCustomVisibility) {
        dateLayout.setVisibility(paramVisibility);
        customizeDateLayout.setVisibility(paramCustomVisibility);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflating with this as parent attaches the layout, so the findViewById calls below find
        // its children.
        LayoutInflater.from(context).inflate(R.layout.entry_form, this);
        selectedTextColor = context.getResources().getColor(R.color.white);
        textColor = context.getResources().getColor(R.color.black);
        defaultBackground = R.color.transparent;
        selectedBackground = R.drawable.tab_round_shape;

        lifetimeButton = (Button) findViewById(R.id.lifetime);
        ninetyDaysButton = (Button) findViewById(R.id.nintydays);
        thirtyDaysButton = (Button) findViewById(R.id.thirtydays);
        sevenDaysButton = (Button) findViewById(R.id.sevenday);
        oneDayButton = (Button) findViewById(R.id.oneday);
        customizeButton = (Button) findViewById(R.id.customize);

        leftArrow = (ImageView) findViewById(R.id.left_arrow);
        rightArrow = (ImageView) findViewById(R.id.right_arrow);

        dateText = (TextView) findViewById(R.id.date_text);
        startDateText = (TextView) findViewById(R.id.start_date);
        dateLayout = (RelativeLayout) findViewById(R.id.date_layout);
        customizeDateLayout = (RelativeLayout) findViewById(R.id.customize_date);
        endDateText = (TextView) findViewById(R.id.end_date);

        setDateLayoutVisibility(VISIBLE, GONE);

        // Set before setTextColors, which reads it to compute the initial 30-day window. This runs
        // during construction, before any listener can be set, so no callback reports that first
        // window.
        selectedRange = TimeSlot.THIRTY_DAYS;

        setTextColors(textColor, textColor, selectedTextColor, textColor, textColor, textColor);
        setButtonBackgrounds(defaultBackground, defaultBackground, selectedBackground, defaultBackground, defaultBackground, defaultBackground);
    }


    /**
     * Every mode change passes through here. Lifetime sends "-1", "-1" to the listener. Customize
     * clears both dates and restores the placeholder labels without notifying. Each preset asks
     * getModifiedDates for a left-stepped window from an empty cursor and applies it.
     */
    private void setTextColors(int lifetimeColor, int nintyDayColor, int thirtyDayColor,
                               int sevenDayColor, int oneDayColor, int customizeColor) {
        lifetimeButton.setTextColor(lifetimeColor);
        ninetyDaysButton.setTextColor(nintyDayColor);
        thirtyDaysButton.setTextColor(thirtyDayColor);
        sevenDaysButton.setTextColor(sevenDayColor);
        oneDayButton.setTextColor(oneDayColor);
        customizeButton.setTextColor(customizeColor);

        // Cleared before the branch so the preset lookup below starts from an empty cursor rather
        // than the previous window.
        currentDate = "";
        modifiedFromDate = "";

        if (selectedRange == TimeSlot.LIFETIME) {
            if (listener != null) {
                listener.onRangeChanged("-1", "-1");
            }
        } else if (selectedRange == TimeSlot.CUSTOMIZE) {
            startDate = "";
            endDate = "";
            startDateText.setText(R.string.start_date);
            endDateText.setText(R.string.end_date);
        } else {
            HashMap<String, String> dateHash = AppUtils.getModifiedDates(selectedRange, leftKey, currentDate, modifiedFromDate);
            applyDateRange(dateHash, leftKey);
        }
    }

    /**
     * type "start" edits the start date; any other value edits the end date.
     */
    private void showDatePicker(final String type) {
        if (calendar == null)
            calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (type.equalsIgnoreCase("start")) {
                    // DatePicker months are zero-based, hence +1. For example, day 5 with month
                    // index 2 builds "5-3-" plus the year, which apiFormat reads as 5 March and
                    // displayFormat shows as "Mar 05," plus the year.
                    startDate = toDisplayDate(day + "-" + (month + 1) + "-" + year);
                    startDateText.setText(startDate);
                } else {
                    endDate = toDisplayDate(day + "-" + (month + 1) + "-" + year);
                    endDateText.setText(endDate);
                }
                // Both labels are sent even if only one was picked; a label still showing
                // placeholder text fails to parse, and toApiDate passes it through as is.
                if (listener != null) {
                    listener.onRangeChanged(toApiDate(startDateText.getText().toString()),
                            toApiDate(endDateText.getText().toString()));
                }
                // Stored so the next picker opens on the date just chosen.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
            }
        }, year, month, day);

        // The start picker is capped at the chosen end date, or today if none. The end picker is
        // floored at the chosen start date and always capped at today.
        if (type.equalsIgnoreCase("start")) {
            try {
                if (!endDate.isEmpty())
                    dialog.getDatePicker().setMaxDate(displayFormat.parse(endDate).getTime());
                else
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (!startDate.isEmpty())
                    dialog.getDatePicker().setMinDate(displayFormat.parse(startDate).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }

        dialog.show();
    }


    /**
     * Converts "MMM dd,yyyy" to "dd-MM-yyyy"; text that does not parse is returned unchanged.
     */
    public String toApiDate(String displayDate) {
        try {
            return apiFormat.format(displayFormat.parse(displayDate));
        } catch (Exception e) {
            e.printStackTrace();
            return displayDate;
        }
    }

    /**
     * Passed to getModifiedDates as the step direction, and used in applyDateRange to pick which
     * map entries become the start and end.
     */
    String leftKey = "left", rightKey = "right";

    /**
     * The first parameter, despite its name, is the lifetime button's background and shadows the
     * field of the same name.
     */
    public void setButtonBackgrounds(int defaultBackground, int ninetyDaysBackground, int thirtyDaysBackground, int sevenDayBackground, int oneDayBackground, int customizeBackground) {
        lifetimeButton.setBackgroundResource(defaultBackground);
        ninetyDaysButton.setBackgroundResource(ninetyDaysBackground);
        thirtyDaysButton.setBackgroundResource(thirtyDaysBackground);
        sevenDaysButton.setBackgroundResource(sevenDayBackground);
        oneDayButton.setBackgroundResource(oneDayBackground);
        customizeButton.setBackgroundResource(customizeBackground);
    }

    /**
     * A null map is ignored. Stepping right takes modifieddate1 to modifiedfromdate, stepping left
     * takes temp_date to modifieddate1. Both ends are converted to display format, shown as "start
     * - end", and reported to the listener in API format.
     */
    public void applyDateRange(HashMap<String, String> dateHash, String key) {
        if (dateHash == null)
            return;
        modifiedFromDate = dateHash.get("modifiedfromdate");
        currentDate = dateHash.get("currentdate");
        dateHash.get("modifieddate1");
        dateHash.get("temp_date");
        startDate = key.equalsIgnoreCase(rightKey) ? (dateHash.get("modifieddate1")) : (dateHash.get("temp_date"));
        endDate = key.equalsIgnoreCase(leftKey) ? dateHash.get("modifieddate1") : dateHash.get("modifiedfromdate");
        endDate = toDisplayDate(endDate);
        // 1 is TimeSlot.ONE_DAY, so a one-day window shows the same date on both ends.
        startDate = (selectedRange == 1) ? endDate : toDisplayDate(startDate);
        dateText.setText(startDate + " - " + endDate);

        if (listener != null) {
            listener.onRangeChanged(toApiDate(startDate), toApiDate(endDate));
        }
    }

    /**
     * Inverse of toApiDate; text that does not parse is returned unchanged.
     */
    public String toDisplayDate(String apiDate) {
        try {
            return displayFormat.format(apiFormat.parse(apiDate));
        } catch (Exception e) {
            e.printStackTrace();
            return apiDate;
        }
    }

    /**
     * Uses the default locale, so the month abbreviation follows the device language.
     */
    private SimpleDateFormat displayFormat = new SimpleDateFormat("MMM dd,yyyy");

    private SimpleDateFormat apiFormat = new SimpleDateFormat("dd-MM-yyyy");

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each preset case sets selectedRange before calling setTextColors, because that
            // method reads it to decide what range to compute.
            case R.id.lifetime:
                selectedRange = TimeSlot.LIFETIME;
                // INVISIBLE keeps the row's space so the layout does not jump, unlike GONE.
                setDateLayoutVisibility(INVISIBLE, GONE);
                setTextColors(selectedTextColor, textColor, textColor, textColor, textColor, textColor);
                setButtonBackgrounds(selectedBackground, defaultBackground, defaultBackground, defaultBackground, defaultBackground, defaultBackground);
                break;
            case R.id.nintydays:
                setDateLayoutVisibility(VISIBLE, GONE);
                selectedRange = TimeSlot.NINETY_DAYS;
                setTextColors(textColor, selectedTextColor, textColor, textColor, textColor, textColor);
                setButtonBackgrounds(defaultBackground, selectedBackground, defaultBackground, defaultBackground, defaultBackground, defaultBackground);
                break;

            case R.id.thirtydays:
                setDateLayoutVisibility(VISIBLE, GONE);
                selectedRange = TimeSlot.THIRTY_DAYS;
                setTextColors(textColor, textColor, selectedTextColor, textColor, textColor, textColor);
                setButtonBackgrounds(defaultBackground, defaultBackground, selectedBackground, defaultBackground, defaultBackground, defaultBackground);
                break;

            case R.id.sevenday:
                setDateLayoutVisibility(VISIBLE, GONE);
                selectedRange = TimeSlot.SEVEN_DAYS;
                setTextColors(textColor, textColor, textColor, selectedTextColor, textColor, textColor);
                setButtonBackgrounds(defaultBackground, defaultBackground, defaultBackground, selectedBackground, defaultBackground, defaultBackground);
                break;

            case R.id.oneday:
                setDateLayoutVisibility(VISIBLE, GONE);
                selectedRange = TimeSlot.ONE_DAY;
                setTextColors(textColor, textColor, textColor, textColor, selectedTextColor, textColor);
                setButtonBackgrounds(defaultBackground, defaultBackground, defaultBackground, defaultBackground, selectedBackground, defaultBackground);
                break;

            case R.id.customize:
                selectedRange = TimeSlot.CUSTOMIZE;
                setDateLayoutVisibility(GONE, VISIBLE);
                setTextColors(textColor, textColor, textColor, textColor, textColor, selectedTextColor);
                setButtonBackgrounds(defaultBackground, defaultBackground, defaultBackground, defaultBackground, defaultBackground, selectedBackground);
                break;

            case R.id.left_arrow:
                // Steps from the stored cursor; applyDateRange then advances the cursor, so
                // repeated presses keep moving the window.
                HashMap<String, String> dateHash = AppUtils.getModifiedDates(selectedRange, leftKey, currentDate, modifiedFromDate);
                applyDateRange(dateHash, leftKey);
                break;
            case R.id.right_arrow:
                dateHash = AppUtils.getModifiedDates(selectedRange, rightKey, currentDate, modifiedFromDate);
                applyDateRange(dateHash, rightKey);
                break;
            case R.id.start_date:
                showDatePicker("start");
                break;
            case R.id.end_date:
                showDatePicker("end");
                break;
        }

    }

    /**
     * Setting the listener does not report the current range; the next mode change or arrow press
     * does.
     */
    public void setListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }
}
