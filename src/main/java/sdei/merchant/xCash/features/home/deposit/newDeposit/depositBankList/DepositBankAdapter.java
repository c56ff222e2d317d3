/*
 * Recycler adapter that draws one row per bank from a DepositBankListSource, which here is
 * DepositBankListPresenter.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositBankList;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.DepositBankBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

public class DepositBankAdapter extends LoadMoreAdapter<DepositBankBinding> {
    private final DepositBankListSource bankSource;

    public DepositBankAdapter(DepositBankListSource bankSource) {
        this.bankSource = bankSource;
    }

    @Override
    public int getDataCount() {
        return bankSource.getCount();
    }

    @Override
    protected void bindDataViewHolder(int position, DataViewHolder holder) {
        // Both the source and this position's bank are bound to the row. executePendingBindings
        // applies them at once, so a reused row does not keep the previous bank until the next
        // frame.
        holder.binding.setBankListModel(bankSource);
        holder.binding.setBankModel(bankSource.getBank(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_deposit_bank_list;
    }
}
