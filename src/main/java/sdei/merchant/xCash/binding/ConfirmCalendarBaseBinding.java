/*
 * Holds the confirm button, the calendar and the included dark toolbar binding for a calendar
 * confirmation screen. A subclass supplies these from the inflated layout.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ptrstovka.calendarview2.CalendarView2;

import sdei.merchant.xCash.widgets.CustomButton;

public abstract class ConfirmCalendarBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CustomButton confirmButton;
    @NonNull
    public final CalendarView2 calendarView;
    @NonNull
    public final ToolbarXcashDarkBinding toolbarBinding;
    protected ConfirmCalendarBaseBinding(Object bindingComponent, View view, int localFieldCount
        , CustomButton confirmButton
        , CalendarView2 calendarView
        , ToolbarXcashDarkBinding toolbarBinding
    ) {
        super(bindingComponent, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.calendarView = calendarView;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as a child of this one so the two are tied together as
        // parent and included layout.
        setContainedBinding(this.toolbarBinding);
    }

}
