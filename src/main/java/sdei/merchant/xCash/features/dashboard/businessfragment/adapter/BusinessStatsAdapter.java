/*
 * Builds two parallel string arrays once, in the constructor: labels from a resource array and
 * values read from the model, with the last three given a percent sign. Each position pairs the
 * label and value at the same index in one TextPairBinding cell.
 */
package sdei.merchant.xCash.features.dashboard.businessfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.TextPairBinding;
import sdei.merchant.xCash.features.dashboard.businessfragment.BusinessPerformanceModel;

/**
 * The figures of a business performance response, one cell each: its label over the value. The
 * labels come from the business_stats array, in the order of the values below.
 */
public class BusinessStatsAdapter extends RecyclerView.Adapter<BusinessStatsAdapter.StatViewHolder> {

    private final String[] labels;
    private final String[] values;

    public BusinessStatsAdapter(Context context, BusinessPerformanceModel model) {
        labels = context.getResources().getStringArray(R.array.business_stats);
        // Entry i is shown under labels[i], so any change to this order needs the same change in
        // business_stats. A null from a percent getter shows as "null%".
        values = new String[]{
                model.getTransactions(),
                model.getTotalSold(),
                model.getXPayTransactions(),
                model.getXPointTransactions(),
                model.getUniqueCustomer(),
                model.getXPayTransactionsPercent() + "%",
                model.getXPointTransactionsPercent() + "%",
                model.getRepeatCustomersPercent() + "%"};
    }

    @Override
    public StatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_business, parent, false));
    }

    @Override
    public void onBindViewHolder(StatViewHolder holder, int position) {
        holder.binding.setFirstText(labels[position]);
        holder.binding.setSecondText(values[position]);
        // Applies both texts at once instead of on the next frame, so a recycled cell never
        // briefly shows its old values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The smaller length keeps onBindViewHolder inside both arrays: with eight values and six
        // labels, six cells appear.
        return Math.min(values.length, labels.length);
    }

    public static class StatViewHolder extends RecyclerView.ViewHolder {
        private final TextPairBinding binding;

        public StatViewHolder(TextPairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
