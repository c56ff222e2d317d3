/*
 * Binds each transaction in a caller-supplied list to a row layout and gives every row the same
 * listener for item and report taps; load-more handling comes from LoadMoreAdapter.
 */
package sdei.merchant.xCash.features.transactions;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.TransactionListBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.web.model.TransactionListModel;

public class TransactionListAdapter extends LoadMoreAdapter<TransactionListBinding> {

    private List<TransactionListModel> transactions;
    private final TransactionActionListener listener;

    public TransactionListAdapter(List<TransactionListModel> data, TransactionActionListener transaction) {
        // Keeps the caller's list reference, so changes to that list are what getDataCount and
        // binding read.
        transactions = data;
        listener = transaction;
    }

    @Override
    public int getDataCount() {
        return transactions.size();
    }

    @Override
    protected void bindDataViewHolder(int position, DataViewHolder dataViewHolder) {
        TransactionListModel model = transactions.get(position);
        dataViewHolder.binding.setHeaderModel(this.listener);
        dataViewHolder.binding.setTransactionList(model);
        // Applies the bindings immediately, so the row shows this model before it is drawn.
        dataViewHolder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_transactionlist;
    }

    public List<TransactionListModel> getTransactions() {
        return transactions;
    }
}
