/*
 * Row adapter for a district picker list. Each row is inflated from the district layout and bound
 * to one DistrictSelectionModel plus a shared click listener, and the row count is read from the
 * held list.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.BankDistrictBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.features.questionary.bankDetails.bankList.OnBankClickListener;

public class DistrictSelectionAdapter extends LoadMoreAdapter<BankDistrictBinding> {

    private List<DistrictSelectionModel> districts;
    private final OnBankClickListener listener;

    public DistrictSelectionAdapter(List<DistrictSelectionModel> districtSelectionModels, OnBankClickListener onBankClickListener) {
        this.districts = districtSelectionModels;
        this.listener = onBankClickListener;
    }

    @Override
    public int getDataCount() {
        return districts.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_list_district;
    }

    @Override
    protected void bindDataViewHolder(int i, DataViewHolder dataViewHolder) {
        dataViewHolder.binding.setBankItem(listener);
        dataViewHolder.binding.setDistrictModel(districts.get(i));
        dataViewHolder.binding.executePendingBindings();
    }
}
