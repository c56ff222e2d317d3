/*
 * Binds each ValueIdModel from the given list into a bank row layout and gives every row the same
 * click listener; the row count is the list size.
 */
package sdei.merchant.xCash.features.questionary.bankDetails.bankList;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.BankSelectionBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

public class BankListAdapter extends LoadMoreAdapter<BankSelectionBinding> {

    private List<ValueIdModel> banks;
    private final OnBankClickListener clickListener;

    public BankListAdapter(List<ValueIdModel> banks, OnBankClickListener clickListener) {
        this.banks = banks;
        this.clickListener = clickListener;
    }

    @Override
    public int getDataCount() {
        // The adapter holds the caller's list reference, so the count follows that list; a null
        // list would throw here.
        return banks.size();
    }


    @Override
    protected void bindDataViewHolder(int position, DataViewHolder holder) {
        holder.binding.setBank(clickListener);
        holder.binding.setValueId(banks.get(position));
        // Applies the bindings at once, so a recycled row does not briefly show the previous bank
        // while scrolling.
        holder.binding.executePendingBindings();
    }


    @Override
    public int getLayoutId() {
        return R.layout.inflator_bank_list;
    }

}
