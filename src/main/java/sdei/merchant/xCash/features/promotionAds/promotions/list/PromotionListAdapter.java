package sdei.merchant.xCash.features.promotionAds.promotions.list;

import android.content.Context;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.PromotionsBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

/**
 * Adapts a PromotionListDataSource to a RecyclerView through LoadMoreAdapter. The item count and
 * each row's model come from the data source, so the adapter holds no list of its own. Every row
 * binding receives both the data source and the model at its position.
 */
public class PromotionListAdapter extends LoadMoreAdapter<PromotionsBinding> {

    private final PromotionListDataSource dataSource;

    public PromotionListAdapter(Context context, PromotionListDataSource dataSource) {
        this.dataSource = dataSource;
    }


    @Override
    public int getDataCount() {
        return dataSource.getCount();
    }

    @Override
    protected void bindDataViewHolder(int position, LoadMoreAdapter<PromotionsBinding>.DataViewHolder holder) {
        // The data source itself is bound to the row alongside the item, so the row layout can
        // reach it.
        holder.binding.setPromotion(dataSource);
        holder.binding.setPromotionList(dataSource.getItem(position));
        // Binds now rather than on the next frame, so a recycled row never shows the previous
        // item's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_promote_list;
    }
}
