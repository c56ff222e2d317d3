/*
 * Contract for screens: handling back presses, reporting whether active, and giving a title.
 */
package sdei.merchant.xCash.features;

import android.view.View;

public interface ScreenCallbacks {
    void backPressed(View view);
    boolean isActive();

    String getScreenTitle();
}
