/*
 * Loads the notification list from OtherAPI and serves it to the adapter as its data source. Each
 * successful load replaces the whole list and then tells the view to redraw.
 */
package sdei.merchant.xCash.features.notifications;

import java.util.List;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.OtherAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class NotificationsPresenter extends BasePresenter<NotificationsView> implements NotificationsDataSource {
    /**
     * Null until the first successful load. The adapter reads it only after showNotifications has
     * created the adapter, which happens after this is assigned.
     */
    private List<NotificationListModel> notifications;

    public NotificationsPresenter() {
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public NotificationListModel getNotification(int pos) {
        return notifications.get(pos);
    }

    public void loadList()
    {
        subscribeApi(createApi(OtherAPI.class).getNotifications(), new ApiCallBack<BaseModel<List<NotificationListModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<NotificationListModel>> model) {
                notifications = model.getData();
                getView().showNotifications();
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }






}
