// Part of the stand-in merchant API server (see MerchantServer): the merchants' notifications, one
// for each payment a shop receives (Transactions), as the app's rows each show a transaction id.
// The app has no call to mark one read: a listing shows each as it was, then leaves them all read.
package server;

import java.util.ArrayList;
import java.util.List;

import server.Accounts.Merchant;
import server.MerchantServer.Request;
import server.Transactions.Transaction;

final class Notifications {

    /** A notification as the app's NotificationListModel reads it; status "1" is read. */
    static final class Notification {
        int id;
        transient String merchant_id;
        String subject;
        String message;
        String created;
        String status = "0";
        String transaction_id;
    }

    private final Accounts accounts;
    private final List<Notification> notifications = new ArrayList<>();

    Notifications(MerchantServer server) {
        accounts = server.accounts();
        server.route("GET", "merchant/getNotifications", this::getNotifications);
    }

    /** Notifies the merchant of the transaction, unread, at the time of the transaction. */
    void add(Transaction transaction, String subject, String message) {
        Notification notification = new Notification();
        notification.id = notifications.size() + 1;
        notification.merchant_id = transaction.merchant_id;
        notification.subject = subject;
        notification.message = message;
        notification.created = transaction.created_at;
        notification.transaction_id = transaction.transaction_id;
        notifications.add(notification);
    }

    /** The merchant's notifications, newest first, as they were before this listing read them. */
    private Object getNotifications(Request request) {
        Merchant merchant = accounts.merchant(request);
        List<Notification> listed = new ArrayList<>();
        for (Notification notification : notifications) {
            if (notification.merchant_id.equals(merchant.id)) {
                Notification shown = MerchantServer.GSON.fromJson(MerchantServer.GSON.toJson(notification), Notification.class);
                listed.add(0, shown);
                notification.status = "1";
            }
        }
        listed.sort((a, b) -> b.created.compareTo(a.created));
        return listed;
    }
}
