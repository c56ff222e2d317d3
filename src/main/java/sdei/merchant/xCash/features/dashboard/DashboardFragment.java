/*
 * Inflates the dashboard layout through data binding and wires three gestures to app-wide actions.
 * Pull-to-refresh stops its spinner at once and posts UpdateViaNotificationBus on the default
 * EventBus, so the reload is left to whatever subscribes to that event. The back button opens
 * NotificationsActivity. A touch on the scroll view posts HideToolTipBus. The fragment keeps no
 * data of its own; the binding is its only state and exists from onCreateView on.
 */
package sdei.merchant.xCash.features.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.binding.DashboardBinding2;
import sdei.merchant.xCash.features.UpdateViaNotificationBus;
import sdei.merchant.xCash.features.notifications.NotificationsActivity;

public class DashboardFragment extends Fragment {

    DashboardBinding2 binding;

    private void setupBinding(LayoutInflater inflater,
                              ViewGroup container) {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_dash_board,
                        container, false);
        // The layout's viewModel variable is this fragment itself.
        binding.setViewModel(this);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed before any reload runs; this fragment never waits for
                // subscribers to finish.
                binding.refreshLayout.setRefreshing(false);
                EventBus.getDefault().post(new UpdateViaNotificationBus());
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsActivity.start(getActivity());
            }
        });

        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down event posts, so one gesture yields one event, not one per move.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    EventBus.getDefault().post(new HideToolTipBus());
                }
                // Leaving the touch unconsumed lets the scroll view still scroll.
                return false;
            }
        });

    }


    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupBinding must run first; it assigns the binding whose root is returned.
        setupBinding(inflater, container);
        return binding.getRoot();
    }


}
