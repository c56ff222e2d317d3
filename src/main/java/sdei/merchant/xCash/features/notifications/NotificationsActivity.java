/*
 * Lists notifications in a RecyclerView with pull-to-refresh. The presenter holds the list and is
 * also the adapter's data source, so after each load showNotifications only has to create the
 * adapter once and afterwards notify it. The list reloads on the first showLoading, on every swipe
 * refresh, and on every UpdateViaNotificationBus event that arrives while the activity is
 * registered with EventBus. Registration happens in onStart and is undone in onDestroy. The
 * activity is also its own toolbar view model.
 */
package sdei.merchant.xCash.features.notifications;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.RefreshListBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.UpdateViaNotificationBus;
import sdei.merchant.xCash.features.base.DataBindingActivity;

public class NotificationsActivity extends DataBindingActivity<RefreshListBinding, NotificationsPresenter> implements NotificationsView, ScreenCallbacks {
    /**
     * Created on the first successful load and null until then; later loads reuse it.
     */
    private NotificationsAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationsActivity.class));

    }


    @Override
    public void showLoading() {
        // The toolbar binding reads back, title and active state from this activity's
        // ScreenCallbacks methods.
        getBinding().toolbarBinding.setViewModel(this);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getPresenter().loadList();
        getBinding().swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped at once rather than when the reload completes.
                getBinding().swipeRefreshLayout.setRefreshing(false);
                getPresenter().loadList();


            }
        });
    }


    @Override
    public void backPressed(View view) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.notifications);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, so it may touch views; each event triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateViaNotificationBus bus) {
        getPresenter().loadList();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart, such as after returning from another
        // screen, from registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showNotifications() {
        if (adapter == null) {
            adapter = new NotificationsAdapter(getPresenter());
            getBinding().recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Load-more paging is switched off after every load, because each response replaces the
        // whole list.
        adapter.setLoadMoreEnabled(false);
    }


    @Override
    protected void initInjection() {
        setPresenter(new NotificationsPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_with_toolbar;
    }
}
