/*
 * Click callback for bank rows; the item arrives as Object and the receiver casts it.
 */
package sdei.merchant.xCash.features.questionary.bankDetails.bankList;

import android.view.View;

public interface OnBankClickListener {
    void onItemClick(View view, Object item);
}
