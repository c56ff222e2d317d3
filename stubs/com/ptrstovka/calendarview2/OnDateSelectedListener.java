// Stand-in for com.ptrstovka.calendarview2.OnDateSelectedListener of the CalendarView2 library: a
// small replacement (own code, not the library's).
package com.ptrstovka.calendarview2;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull CalendarView2 widget, @NonNull CalendarDay date, boolean selected);
}
