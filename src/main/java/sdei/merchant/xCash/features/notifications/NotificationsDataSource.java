/*
 * Indexed, read-only access to notifications, implemented by the presenter and read by the
 * adapter.
 */
package sdei.merchant.xCash.features.notifications;

public interface NotificationsDataSource {
    int getCount();

    NotificationListModel getNotification(int pos);

}
