/*
 * Lets the merchant pick the run dates for an ad package on a calendar and then continues to the
 * next step of the purchase. The package arrives as the "data" extra and is read in setupViews,
 * which must happen before getMinDate or computeEndDate, since both read it. The calendar is
 * limited to the range from getMinDate to getMaxDate, and every tap re-selects a span as long as
 * the package. Confirm writes the first and last selected days into the package as its start and
 * end dates, then opens the ad editor for banners or the purchase overlay for any other type.
 */
package sdei.merchant.xCash.features.promotionAds.ads.calender;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;
import com.ptrstovka.calendarview2.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.ConfirmCalendarBaseBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.features.promotionAds.ads.addEditAds.AddAdsActivity;
import sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase.PurchaseAdOverlayActivity;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.web.model.AdsPackagesModel;

public class CalenderRangeActivity extends BaseActivity<ConfirmCalendarBaseBinding> implements ScreenCallbacks {
    private AdsPackagesModel adsPackage;
    private CalendarDay maxDate;

    /**
     * Returns the inclusive last day of a run starting on date: it adds the package length minus
     * one day. For example, a 7-day package starting on the 10th ends on the 16th, and a 1-day
     * package ends on its start day.
     */
    private CalendarDay computeEndDate(Date date) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, adsPackage.getDaysInt() - 1);
        return CalendarDay.from(calendar);
    }

    /**
     * Puts the package into the "data" extra, which setupViews reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, AdsPackagesModel packagesModel) {
        Intent starter = new Intent(context, CalenderRangeActivity.class);
        starter.putExtra("data", packagesModel);

        context.startActivity(starter);
    }

    // Latest selectable day: 93 days from today.
    private CalendarDay getMaxDate() {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(CalendarDay.today().getDate());
        calendar.add(Calendar.DAY_OF_YEAR, 93);

        return CalendarDay.from(calendar.getTime());
    }

    /**
     * Starts from the package's next available date as parsed by DateFormatter. If that date is
     * before today, it moves 3 days later. For example, a date of yesterday gives a minimum two
     * days after today.
     */
    @NonNull
    private CalendarDay getMinDate() {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(DateFormatter.getInstance().parseDate(adsPackage.getNext_available_date()));
        if (DateFormatter.getInstance().isBeforeToday(calendar.getTime())) {
            calendar.add(Calendar.DAY_OF_YEAR, 3);
        }
        return CalendarDay.from(calendar.getTime());
    }

    @Override
    public void backPressed(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calender_range;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.check_availability);
    }

    @Override
    public boolean isActive() {
        // Always reports the screen as active.
        return true;
    }

    @Override
    protected void setupViews() {
        // This must come first, because getMinDate and computeEndDate below both dereference
        // adsPackage.
        this.adsPackage = ((AdsPackagesModel) getIntent().getSerializableExtra("data"));

        getBinding().toolbarBinding.setViewModel(this);
        getBinding().toolbarBinding.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
        final CalendarDay minDate = getMinDate();


        // The minimum and the maximum are each applied through a separate state edit that is
        // committed at once.
        CalendarView2.StateBuilder minBuilder = getBinding().calendarView.state().edit();
        minBuilder.setMinimumDate(minDate);
        minBuilder.commit();
        maxDate = getMaxDate();
        CalendarView2.StateBuilder maxBuilder = getBinding().calendarView.state().edit();
        maxBuilder.setMaximumDate(maxDate);
        maxBuilder.commit();
        // Single-day packages pick one date (mode 1), longer ones a range (mode 3).
        getBinding().calendarView.setSelectionMode(adsPackage.getDaysInt() == 1 ? 1 : 3);
        // Preselects a full package-length span starting at the earliest allowed day, so the user
        // sees a valid default.
        getBinding().calendarView.selectRange(minDate, computeEndDate(minDate.getDate()));

        getBinding().calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull CalendarView2 widget, @NonNull CalendarDay date, boolean selected) {
                // Deselection events are ignored. On a selection, the range is rebuilt from the
                // selected day. For example, tapping the 20th with a 5-day package selects the
                // 20th through the 24th.
                if (!selected) return;
                CalendarDay endDate = computeEndDate(widget.getSelectedDate().getDate());
                getBinding().calendarView.selectRange(widget.getSelectedDate(), endDate);
            }
        });
        getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CalendarDay> selectedDates = getBinding().calendarView.getSelectedDates();
                // Nothing happens when no day is selected.
                if (selectedDates == null || selectedDates.isEmpty()) return;

                // The first and last entries of the selected list are taken as the start and end
                // dates.
                adsPackage.setStart_date(DateFormatter.getInstance().formatDate(selectedDates.get(0).getDate()));
                adsPackage.setEnd_date(DateFormatter.getInstance().formatDate(selectedDates.get(selectedDates.size() - 1).getDate()));
                // Matches the type without regard to case, so "banner" also leads to the ad
                // editor.
                if (adsPackage.getType().equalsIgnoreCase("Banner")) {
                    AddAdsActivity.startNewAd(CalenderRangeActivity.this, adsPackage);
                } else {
                    PurchaseAdOverlayActivity.start(CalenderRangeActivity.this, adsPackage);
                }
            }
        });

    }

}
