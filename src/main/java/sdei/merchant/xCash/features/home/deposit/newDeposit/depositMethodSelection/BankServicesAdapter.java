/*
 * Shows the entries of a BankServicesContract as a list, asking the contract for the count and for
 * each row's DepositBankModel. Each row binding also gets the contract as its view model, so the
 * row layout can call back into it.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.DepositMethodBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

public class BankServicesAdapter extends LoadMoreAdapter<DepositMethodBinding> {

    private final BankServicesContract contract;

    public BankServicesAdapter(BankServicesContract contract) {
        this.contract = contract;
    }

    @Override
    public int getDataCount() {
        return contract.getCount();
    }

    @Override
    protected void bindDataViewHolder(int position, LoadMoreAdapter<DepositMethodBinding>.DataViewHolder holder) {
        holder.binding.setBank(contract.getBank(position));
        holder.binding.setMethodViewModel(contract);
        // Applies the new bank and view model now rather than on the next frame, so a recycled row
        // never shows the previous bank.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_bank_services;
    }

}
