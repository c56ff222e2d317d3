/*
 * Binding contract for the completion screen: amount, transaction id and the home action.
 */
package sdei.merchant.xCash.features.promotionAds.ads.transactionComplete;

import android.view.View;

public interface TransactionCompleteView {
    String getAmount();
    String getTransactionId();
    void backToHome(View v);
}
