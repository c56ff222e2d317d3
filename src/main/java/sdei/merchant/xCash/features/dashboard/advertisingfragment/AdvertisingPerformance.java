/*
 * Shows the reach and clicks for a date range as a two-bar chart, fetched from the dashboard API.
 * initViews creates the API and loads with empty dates. The tab layout's range callback reloads
 * with a new range, and each response on the main thread goes to renderPerformance. The last
 * chosen range is kept in fields so an UpdateViaNotificationBus event can repeat it. Requests live
 * in a CompositeDisposable that is cleared with the view, and the fragment stays registered on the
 * EventBus from onStart until onDestroy.
 */
package sdei.merchant.xCash.features.dashboard.advertisingfragment;

import android.annotation.SuppressLint;
import android.graphics.Color;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.bargraph.series.DataPoint;
import sdei.merchant.xCash.bargraph.series.Series;
import sdei.merchant.xCash.binding.DashboardGraphBinding;
import sdei.merchant.xCash.features.UpdateViaNotificationBus;
import sdei.merchant.xCash.features.base.BaseFragment;
import sdei.merchant.xCash.features.dashboard.TabLayout;
import sdei.merchant.xCash.web.apiInterface.DashBoardAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class AdvertisingPerformance extends BaseFragment<DashboardGraphBinding> implements TabLayout.OnRangeChangeListener {

    /**
     * Last range accepted by onRangeChanged. Both stay empty until one arrives, so a bus-triggered
     * reload before that sends empty dates, like the first load.
     */
    private String startDate = "";
    private String endDate = "";
    private DashBoardAPI dashboardApi;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advertising_performance;
    }

    @Override
    protected void initViews() {

        dashboardApi = ApplicationClass.getRetrofit().create(DashBoardAPI.class);
        getBinding().tabLayout.setListener(this);

         // The first load sends empty dates and leaves the stored range fields untouched.
         loadPerformance("","");

    }

    @Override
    public void onRangeChanged(String startDate, String endDate) {


        // A range with either end empty is ignored: it is neither stored nor loaded.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            this.startDate = startDate;
            this.endDate = endDate;
            loadPerformance(startDate, endDate);
        }
    }

    public void renderPerformance(AdvertisementPerformanceaModel advertisementPerformanceaModel) {

        // Old bars are removed first, so a result of zero reach and zero clicks leaves an empty
        // graph rather than the previous range's bars.
        getBinding().graphView.removeAllSeries();
        if (advertisementPerformanceaModel.getReach() == 0 && advertisementPerformanceaModel.getClicks() == 0) {
            return;
        }


        // There is one empty label per data point, x 0 to 3. The legend entries line up with x 0,
        // 1 and 2, and the first is blank for the padding point.
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<String> legend = new ArrayList<String>();
        // Bars for reach and clicks, padded with an empty point on each side
        Series<DataPoint> series = new Series<>(new DataPoint[]{
                new DataPoint(0, 0),
                new DataPoint(1, advertisementPerformanceaModel.getReach()),
                new DataPoint(2, advertisementPerformanceaModel.getClicks()),
                new DataPoint(3, 0),
        });

        labels.add("");
        labels.add("");
        labels.add("");
        labels.add("");

        legend.add("");
        legend.add(getString(R.string.reach));
        legend.add(getString(R.string.clicks));

        series.setDrawValuesOnTop(true);

        series.setValuesOnTopSize(getResources().getDimension(R.dimen._11ssp));
        series.setValuesOnTopColor(Color.GRAY);

        // Any exception from the graph setup is printed and swallowed, leaving whatever was set
        // before it.
        try {
            getBinding().graphView.setLabels(4, labels, 1, true, legend);
            getBinding().graphView.addSeries(series);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @SuppressLint("CheckResult")
    public void loadPerformance(String startDate, String endDate) {

        // The request is held in disposables so that clearing them when the view is destroyed
        // stops a late response from reaching renderPerformance.
        disposables.add(dashboardApi.advertisingPerformance(startDate, endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseModel<AdvertisementPerformanceaModel>>() {
                    @Override
                    public void onNext(BaseModel<AdvertisementPerformanceaModel> advertisementPerformanceaModel) {

                        renderPerformance(advertisementPerformanceaModel.getData());
                    }

                    // A failed request changes nothing on screen.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Calling clear rather than dispose keeps the composite accepting new requests if the view
        // is created again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateViaNotificationBus event) {
        // Reloads with the last accepted range, or with empty dates if none has been chosen yet.
        loadPerformance(startDate, endDate);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, while unregistering waits for
        // onDestroy. The check stops EventBus from rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
}
