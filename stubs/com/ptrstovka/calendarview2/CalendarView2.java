// Stand-in for com.ptrstovka.calendarview2.CalendarView2 of the CalendarView2 library: a small
// working replacement (own code, not the library's). Shows one month: a title with arrows to the
// months around it (within the minimum and maximum dates), the weekdays and the days, selected
// ones on a disc. A tap on a day selects by the selection mode and tells the listener; in range
// mode a second day selects every day between the two.
package com.ptrstovka.calendarview2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarView2 extends View {
    /** The modes the app sets, by the library's numbers. */
    private static final int SELECTION_MODE_SINGLE = 1;
    private static final int SELECTION_MODE_RANGE = 3;

    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar shownMonth = Calendar.getInstance();
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private OnDateSelectedListener listener;

    public CalendarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        shownMonth.clear();
        Calendar now = Calendar.getInstance();
        shownMonth.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
    }

    /** The minimum and maximum dates, changed through edit(). */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay minimumDate = CalendarView2.this.minimumDate;
        private CalendarDay maximumDate = CalendarView2.this.maximumDate;

        public StateBuilder setMinimumDate(CalendarDay date) {
            minimumDate = date;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay date) {
            maximumDate = date;
            return this;
        }

        /** Applies the dates to the view and brings the shown month within them. */
        public void commit() {
            CalendarView2.this.minimumDate = minimumDate;
            CalendarView2.this.maximumDate = maximumDate;
            showMonthOf(CalendarDay.from(shownMonth));
        }
    }

    public State state() {
        return new State();
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects every day from the earlier to the later one, both included, that lies within the
     * minimum and maximum dates, and shows the first.
     */
    public void selectRange(CalendarDay first, CalendarDay last) {
        if (first.isAfter(last)) {
            CalendarDay swap = first;
            first = last;
            last = swap;
        }
        selectedDates.clear();
        Calendar day = first.getCalendar();
        for (CalendarDay d = first; !d.isAfter(last); d = CalendarDay.from(day)) {
            if (isInRange(d))
                selectedDates.add(d);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        showMonthOf(first);
    }

    /** The last selected day, or null. */
    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    private void showMonthOf(CalendarDay day) {
        if (minimumDate != null && day.isBefore(minimumDate))
            day = minimumDate;
        if (maximumDate != null && day.isAfter(maximumDate))
            day = maximumDate;
        Calendar calendar = day.getCalendar();
        shownMonth.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        invalidate();
    }

    private boolean isInRange(CalendarDay day) {
        return (minimumDate == null || !day.isBefore(minimumDate)) && (maximumDate == null || !day.isAfter(maximumDate));
    }

    /** The day in column, row of the grid (row 0 the week holding the 1st), which may lie outside the month. */
    private CalendarDay dayAt(int column, int row) {
        Calendar day = (Calendar) shownMonth.clone();
        day.add(Calendar.DAY_OF_MONTH, row * 7 + column - (day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        return CalendarDay.from(day);
    }

    /**
     * Single mode selects the day alone. Range mode selects the day alone, or with one day
     * selected, the days from that one to this; a tap on a selected day clears the selection.
     */
    private void onDateClicked(CalendarDay date) {
        boolean nowSelected = selectionMode == SELECTION_MODE_SINGLE || !selectedDates.contains(date);
        if (selectionMode == SELECTION_MODE_RANGE && nowSelected && selectedDates.size() == 1) {
            selectRange(selectedDates.get(0), date);
            return;
        }
        selectedDates.clear();
        if (nowSelected)
            selectedDates.add(date);
        invalidate();
        if (listener != null)
            listener.onDateSelected(this, date, nowSelected);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP || getWidth() == 0)
            return super.onTouchEvent(event);
        int column = (int) (event.getX() * 7 / getWidth());
        int row = (int) (event.getY() * 8 / getHeight());
        if (row == 0) {
            // The arrows: the left third goes back a month, the right third forward.
            Calendar month = (Calendar) shownMonth.clone();
            month.add(Calendar.MONTH, column < 2 ? -1 : column > 4 ? 1 : 0);
            Calendar lastDay = (Calendar) month.clone();
            lastDay.add(Calendar.MONTH, 1);
            lastDay.add(Calendar.DAY_OF_MONTH, -1);
            if ((minimumDate == null || !CalendarDay.from(lastDay).isBefore(minimumDate))
                    && (maximumDate == null || !CalendarDay.from(month).isAfter(maximumDate))) {
                shownMonth.setTimeInMillis(month.getTimeInMillis());
                invalidate();
            }
        } else if (row >= 2 && column < 7) {
            CalendarDay day = dayAt(column, row - 2);
            if (day.getCalendar().get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH) && isInRange(day))
                onDateClicked(day);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 8f;
        float textOffset = -(paint.ascent() + paint.descent()) / 2;
        paint.setColor(Color.DKGRAY);
        canvas.drawText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shownMonth.getTime()),
                getWidth() / 2f, cellHeight / 2 + textOffset, paint);
        canvas.drawText("<", cellWidth / 2, cellHeight / 2 + textOffset, paint);
        canvas.drawText(">", getWidth() - cellWidth / 2, cellHeight / 2 + textOffset, paint);
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int column = 0; column < 7; column++)
            canvas.drawText(weekdays[Calendar.SUNDAY + column], cellWidth * (column + 0.5f), cellHeight * 1.5f + textOffset, paint);
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++) {
                CalendarDay day = dayAt(column, row);
                Calendar calendar = day.getCalendar();
                if (calendar.get(Calendar.MONTH) != shownMonth.get(Calendar.MONTH))
                    continue;
                float x = cellWidth * (column + 0.5f);
                float y = cellHeight * (row + 2.5f);
                boolean selected = selectedDates.contains(day);
                if (selected) {
                    paint.setColor(0xFF2E7D32);
                    canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) * 0.42f, paint);
                }
                paint.setColor(selected ? Color.WHITE : isInRange(day) ? Color.BLACK : Color.LTGRAY);
                canvas.drawText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), x, y + textOffset, paint);
            }
        }
    }
}
