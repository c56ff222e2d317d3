/*
 * Callbacks that TransactionListPresenter uses to show transaction or history lists, report
 * results and stopped refreshes; the view also supplies the selected transaction type and search
 * keyword.
 */
package sdei.merchant.xCash.features.home.transactionList;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.history.HistoryListingModel;
import sdei.merchant.xCash.web.model.TransactionListModel;

public interface TransactionListView extends ListView2<TransactionListPresenter> {
    void showTransactions(List<TransactionListModel> transactions);

    void showReportResult(TransactionListModel element);

    void stopRefreshing();

    void showHistory(List<HistoryListingModel> historyList);

    /**
     * Chooses the endpoint in fetchTransactions: 0 transactions, 1 invoices, 2 withdrawals, 3
     * invoice-id lookup.
     */
    int getTransactionType();

    String getSearchKeyword();
}
