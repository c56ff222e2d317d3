/*
 * RecyclerView adapter that draws one row per deposit account, with load-more turned off. It reads
 * the row count and each row's account from one DepositCardCallbacks. It hands a second
 * DepositCardCallbacks to each row's binding as the click handler.
 */
package sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.AccountListBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

public class DepositCardAdapter extends LoadMoreAdapter<AccountListBinding> {
    /**
     * Supplies the row count and each row's account, and is fixed at construction.
     */
    private final DepositCardCallbacks dataSource;
    /**
     * Row click handler, set after construction; ShowAddDepositCardActivity sets it before
     * attaching the adapter, so bound rows receive it.
     */
    private DepositCardCallbacks callbacks;

    public DepositCardAdapter(DepositCardCallbacks dataSource) {
        this.dataSource = dataSource;
        setLoadMoreEnabled(false);
    }

    @Override
    public int getDataCount() {
        return dataSource.getCount();
    }

    @Override
    protected void bindDataViewHolder(int position, DataViewHolder holder) {
        // Binds the account and handler, then flushes the bindings at once so a recycled row does
        // not briefly show the previous account.
        holder.binding.setAccountList(dataSource.getAccount(position));
        holder.binding.setCardListModel(callbacks);
        holder.binding.executePendingBindings();
    }

    public void setCallbacks(DepositCardCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_account_list;
    }


}
