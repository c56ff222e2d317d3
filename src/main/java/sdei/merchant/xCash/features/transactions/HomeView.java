/*
 * View contract for the home transactions screen: it receives the accumulated transaction list, a
 * reported item, and reload requests from the balance tap.
 */
package sdei.merchant.xCash.features.transactions;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.TransactionListModel;

public interface HomeView extends ListView2<HomePresenter> {

    void showTransactions(List<TransactionListModel> data);

    void showReportResult(TransactionListModel data);

    void reloadData();

}
