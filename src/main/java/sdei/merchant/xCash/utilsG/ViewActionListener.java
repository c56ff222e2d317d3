/*
 * Callback that hands a listener a View together with an arbitrary Object item.
 */
package sdei.merchant.xCash.utilsG;

import android.view.View;

public interface ViewActionListener {
    void onViewAction(View view, Object item);
}
