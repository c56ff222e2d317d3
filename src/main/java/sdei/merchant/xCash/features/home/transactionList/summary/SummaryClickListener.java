/*
 * Callback for a click on a summary row, passing the clicked view together with its SummaryModel.
 */
package sdei.merchant.xCash.features.home.transactionList.summary;

import android.view.View;

public interface SummaryClickListener {
    void onSummaryClick(View view, SummaryModel summaryModel);
}
