/*
 * RecyclerView adapter that draws notification rows from a NotificationsDataSource. It keeps no
 * list of its own, so the count and each row are read from the source every time.
 */
package sdei.merchant.xCash.features.notifications;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.NotificationListBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;

public class NotificationsAdapter extends LoadMoreAdapter<NotificationListBinding> {
    private NotificationsDataSource dataSource;

    public NotificationsAdapter(NotificationsDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int getDataCount() {
        return dataSource.getCount();
    }

    @Override
    protected void bindDataViewHolder(int position, LoadMoreAdapter<NotificationListBinding>.DataViewHolder holder) {
        holder.binding.setModel(dataSource.getNotification(position));
        // Applies the binding at once, so a recycled row shows the new model before it is laid
        // out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_notification_list;
    }
}
