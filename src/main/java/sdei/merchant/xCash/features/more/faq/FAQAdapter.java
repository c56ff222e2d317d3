/*
 * Lists FAQ items for a RecyclerView and narrows them with a case-insensitive match on the
 * question text. allItems keeps the full list, while displayedItems is the list rows are counted
 * and bound from. The filter swaps displayedItems and redraws every row.
 */
package sdei.merchant.xCash.features.more.faq;

import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.FaqBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.web.model.FAQModel;

public class FAQAdapter extends LoadMoreAdapter<FaqBinding> implements Filterable {
    private List<FAQModel> allItems;
    private List<FAQModel> displayedItems;
    private final FAQItemClickListener itemClickListener;

    /**
     * displayedItems starts as the very list passed in, so until a search runs both fields refer
     * to one list.
     */
    public FAQAdapter(List<FAQModel> items, FAQItemClickListener itemClickListener) {
        allItems = items;
        displayedItems = allItems;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getDataCount() {
        return displayedItems.size();
    }

    /**
     * Each row gets the shared click listener and its model. executePendingBindings applies them
     * at once, so a recycled row does not show its old item for a frame.
     */
    @Override
    protected void bindDataViewHolder(int position, LoadMoreAdapter<FaqBinding>.DataViewHolder holder) {
        holder.binding.setFaqItem(itemClickListener);
        holder.binding.setFaqModel(displayedItems.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_faq;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<FAQModel> result;
                if (charString.isEmpty()) {
                    result = allItems;
                } else {
                    List<FAQModel> filteredList = new ArrayList<>();
                    for (FAQModel row : allItems) {

                        if (row.getQuestion().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                displayedItems = (List<FAQModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
