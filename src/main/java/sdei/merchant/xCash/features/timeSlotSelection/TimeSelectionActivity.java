package sdei.merchant.xCash.features.timeSlotSelection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.TimeSlotSelectionBindingBase;
import sdei.merchant.xCash.features.base.DataBindingActivity;

/**
 * Time picker for opening hours. It gets the slots chosen so far, lets the user tick days and pick
 * a start and an end time on the two wheels, and on done returns all slots, with the new one
 * added, as a TimeSlotListWrapper in "data".
 */
public class TimeSelectionActivity extends DataBindingActivity<TimeSlotSelectionBindingBase, TimeSlotSelectionViewModel> {

    private TimeSlotAdapter timeSlotAdapter;
    private final List<String> times = new ArrayList<>();

    /**
     * The context must be an Activity; the result comes back under request code 44.
     */
    public static void start(Context context, TimeSlotListWrapper timeSlots) {
        Intent intent = new Intent(context, TimeSelectionActivity.class);
        intent.putExtra("data", timeSlots);
        ((Activity) context).startActivityForResult(intent, 44);
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        getBinding().setViewModel(getPresenter());
        TimeSlotListWrapper wrapper = (TimeSlotListWrapper) getIntent().getSerializableExtra("data");
        if (wrapper != null)
            getPresenter().setTimeSlots(wrapper.getTimeSlots());
        // Half-hour steps: "00:00", "00:30" ... "23:30".
        for (int i = 0; i < 48; i++)
            times.add(String.format(Locale.ENGLISH, "%02d:%02d", i / 2, i % 2 * 30));
        // The wheel with id wheelStartTime sits in minutePicker, wheelEndTime in hourPicker.
        getBinding().minutePicker.setItems(times);
        getBinding().hourPicker.setItems(times);
        timeSlotAdapter = new TimeSlotAdapter(getContext(), getPresenter());
        timeSlotAdapter.setLoadMoreEnabled(false);
        getBinding().timeSlotList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().timeSlotList.setAdapter(timeSlotAdapter);
    }

    public void showTimeSlots() {
        timeSlotAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    /**
     * Done adds the picked slot for the ticked days and returns every slot; with no day ticked it
     * does nothing, since the caller takes a returned list as one more slot.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.done) {
            if (!getPresenter().addTimeSlot(times.get(getBinding().minutePicker.getSelectedItem()),
                    times.get(getBinding().hourPicker.getSelectedItem())))
                return true;
            Intent intent = new Intent();
            intent.putExtra("data", new TimeSlotListWrapper(getPresenter().getTimeSlots()));
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initInjection() {
        setPresenter(new TimeSlotSelectionViewModel());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_selection;
    }
}
