/*
 * Callbacks for taps on a transaction row and on its report control; each gets the row's model.
 */
package sdei.merchant.xCash.features.transactions;

import android.view.View;

import sdei.merchant.xCash.web.model.TransactionListModel;

public interface TransactionActionListener {


    void onItemClicked(View view, TransactionListModel model);
    void onReportClicked(View view, TransactionListModel model);

}
