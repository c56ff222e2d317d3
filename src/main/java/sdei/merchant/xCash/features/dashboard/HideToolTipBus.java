/*
 * Empty event object, posted on EventBus when the dashboard scroll view is touched.
 */
package sdei.merchant.xCash.features.dashboard;

import java.io.Serializable;

public class HideToolTipBus implements Serializable {
}
