/*
 * View contract for the notification list; showNotifications is called after each successful load.
 */
package sdei.merchant.xCash.features.notifications;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface NotificationsView extends ListView2<NotificationsPresenter> {
    void showNotifications();
}
