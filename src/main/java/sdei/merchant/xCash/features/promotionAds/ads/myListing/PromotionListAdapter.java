/*
 * A RecyclerView adapter that binds each row of the promotion layout to the data source and to
 * that row's item, with the count taken from the data source.
 */
package sdei.merchant.xCash.features.promotionAds.ads.myListing;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.PromotionsBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.features.promotionAds.promotions.list.PromotionListDataSource;

public class PromotionListAdapter extends LoadMoreAdapter<PromotionsBinding> {

    private final PromotionListDataSource promotions;

    @Override
    public int getDataCount() {
        return promotions.getCount();
    }

    public PromotionListAdapter(PromotionListDataSource promotions) {
        this.promotions = promotions;
    }

    /**
     * Binding runs immediately so that the row shows the correct item before it is drawn or
     * recycled.
     */
    @Override
    protected void bindDataViewHolder(int position, DataViewHolder viewHolder) {
        viewHolder.binding.setPromotion(promotions);
        viewHolder.binding.setPromotionList(promotions.getItem(position));
        viewHolder.binding.executePendingBindings();
    }


    @Override
    public int getLayoutId() {
        return R.layout.inflator_promote_list;
    }
}
