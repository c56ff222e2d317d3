/*
 * Tap callbacks that open or close the sales and transaction tooltips.
 */
package sdei.merchant.xCash.features.dashboard.businessfragment;

import android.view.View;

public interface BusinessTooltipListener {
  public void toggleSalesTooltip(View v);
  public void  toggleTransactionTooltip(View v);
}
