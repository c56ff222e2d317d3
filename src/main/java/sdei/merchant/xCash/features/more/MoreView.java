/*
 * View contract for the more screen, adding only a refresh request.
 */
package sdei.merchant.xCash.features.more;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface MoreView extends ListView2<MorePresenter> {
    void refresh();
}
