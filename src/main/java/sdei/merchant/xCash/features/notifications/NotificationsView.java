package sdei.merchant.xCash.features.notifications;

import sdei.merchant.xCash.features.base.mvp.view.BaseView;

public interface NotificationsView extends BaseView<NotificationsPresenter> {
    /**
     * Called after each successful load, once the presenter's list has already been replaced.
     */
    void showNotifications();
}
