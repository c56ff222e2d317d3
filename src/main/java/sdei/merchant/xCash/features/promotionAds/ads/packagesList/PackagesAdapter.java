/*
 * Binds each ad package row by pulling items from a PackagesDataSource on demand, so the row count
 * and contents follow the source's current list.
 */
package sdei.merchant.xCash.features.promotionAds.ads.packagesList;

import android.content.Context;
import android.text.Html;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.AdsPackagesBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.utilsG.CustomTagHandler;

public class PackagesAdapter extends LoadMoreAdapter<AdsPackagesBinding> {

    private final PackagesDataSource dataSource;

    public PackagesAdapter(Context context, PackagesDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int getDataCount() {
        return dataSource.getItemCount();
    }

    @Override
    protected void bindDataViewHolder(int position, DataViewHolder itemView) {
        // The row gets the data source as well as its item, which gives the layout access to
        // onItemClick.
        itemView.binding.setPackagesViewModel(dataSource);
        // The description is HTML, rendered into styled text with the custom tag handler for tags
        // the platform parser does not handle itself.
        itemView.binding.emptyText.setText(Html.fromHtml(dataSource.getItem(position).getDescription(), null, new CustomTagHandler()));
        itemView.binding.setPackagesModel(dataSource.getItem(position));
        // Applies the bindings now rather than on the next frame, so a recycled row never shows
        // the previous item.
        itemView.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_ad_packages_list;
    }

}
