/*
 * The rows hold no copy of the slots: their count and contents are read from the listener each
 * time they are asked for. A notifyDataSetChanged therefore shows whatever slots the listener
 * holds at that moment.
 */
package sdei.merchant.xCash.features.timeSlotSelection;

import android.content.Context;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.TimeSlotBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

/**
 * Time slot rows read through the listener, so a notifyDataSetChanged shows the listener's current
 * slots.
 */
public class TimeSlotAdapter extends LoadMoreAdapter<TimeSlotBinding> {

    private final TimeSlotListener listener;

    public TimeSlotAdapter(Context context, TimeSlotListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return listener.getTimeSlotCount();
    }

    @Override
    protected void bindDataViewHolder(int position, DataViewHolder holder) {
        holder.binding.setTimeSlot(listener.getTimeSlot(position));
        // The listener is also bound as the row's view model, which gives each row its icon, its
        // colour and its remove action.
        holder.binding.setViewModel(listener);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_selected_timeslots;
    }
}
