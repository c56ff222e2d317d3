/*
 * Recycler adapter that draws one row per bank, reading the count and each row's model from a
 * BankSource, which in this package is BankSelectionPresenter.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.banks;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.DepositBanksBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

public class BankListAdapter extends LoadMoreAdapter<DepositBanksBinding> {
    private final BankSource bankSource;

    public BankListAdapter(BankSource bankSource) {
        this.bankSource = bankSource;
    }

    @Override
    public int getDataCount() {
        return bankSource.getCount();
    }

    @Override
    protected void bindDataViewHolder(int position, DataViewHolder holder) {
        // The source is bound alongside the bank at this position. executePendingBindings applies
        // both at once instead of on the next frame, so a reused row shows its new bank straight
        // away.
        holder.binding.setViewModel(bankSource);
        holder.binding.setBank(bankSource.getBank(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_payment_bank_list;
    }
}
