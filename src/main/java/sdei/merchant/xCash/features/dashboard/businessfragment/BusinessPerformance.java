/*
 * Shows a date range's business statistics as a two-column grid and a line graph of sales and
 * transactions, with two help tooltips. initViews loads with empty dates and range changes reload.
 * Each response on the main thread passes to setupAdapter, which rebuilds the grid and calls
 * drawGraph. Sales go on the graph's main scale and transactions on its second scale. The tooltip
 * fields are shared by the toggles, hideTooltips and the tooltips' own hide listeners, which keeps
 * at most one tooltip open. Bus events either reload the last range or hide the tooltips.
 */
package sdei.merchant.xCash.features.dashboard.businessfragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.bargraph.GraphScale;
import sdei.merchant.xCash.bargraph.series.DataPoint;
import sdei.merchant.xCash.bargraph.series.LineGraphSeries;
import sdei.merchant.xCash.binding.BusinessPerformanceBinding;
import sdei.merchant.xCash.features.UpdateViaNotificationBus;
import sdei.merchant.xCash.features.base.BaseFragment;
import sdei.merchant.xCash.features.dashboard.HideToolTipBus;
import sdei.merchant.xCash.features.dashboard.TabLayout;
import sdei.merchant.xCash.features.dashboard.businessfragment.adapter.BusinessStatsAdapter;
import sdei.merchant.xCash.web.apiInterface.DashBoardAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.DateValueModel;
import sdei.merchant.xCash.widgets.ViewTooltip;

public class BusinessPerformance extends BaseFragment<BusinessPerformanceBinding> implements TabLayout.OnRangeChangeListener, BusinessTooltipListener {

  /**
   * Each field holds the currently open tooltip or null. Null means the next toggle builds and
   * shows a new one.
   */
  private ViewTooltip.TooltipView salesTooltip,transactionTooltip;
  private String startDate = "";
  private String endDate = "";
  private DashBoardAPI dashboardApi;
  private final CompositeDisposable disposables = new CompositeDisposable();


  /**
   * A fresh adapter per response replaces the previous grid contents, and nested scrolling is
   * turned off for the grid.
   */
  private void setupAdapter(BusinessPerformanceModel model) {

    getBinding().recyclerView.setAdapter(new BusinessStatsAdapter(getActivityContext(), model));
    getBinding().recyclerView.setNestedScrollingEnabled(false);
    drawGraph(model);
  }


  private void drawGraph(BusinessPerformanceModel model) {
    // Both scales are emptied before drawing, so an empty transactions list leaves a blank graph
    // rather than the previous range's lines.
    if (getBinding().graphView.getSeries() != null) {
      getBinding().graphView.removeAllSeries();
    }
    getBinding().graphView.clearSecondScale();
    if (model.getTransactionsForGraph().isEmpty())
      return;


    // Labels and points run in step: a blank label, one label per date, then a blank label, n + 2
    // in all. Point 0 repeats the first value and point n + 1 repeats the last, so values 5, 8, 3
    // become (0,5) (1,5) (2,8) (3,3) (4,3).
    ArrayList<String> labels = new ArrayList<String>();
    // One extra point on each side so the line spans the whole axis
    DataPoint[] dataPoints = new DataPoint[model.getTransactionsForGraph().size() + 2];
    labels.add("");

    List<DateValueModel> dateTransaction = model.getTransactionsForGraph();

    double startingCount = Integer.parseInt(dateTransaction.get(0).getValue());
    dataPoints[0] = new DataPoint(0, startingCount);

    for (int i = 0; i < dateTransaction.size(); i++) {

      DateValueModel dateValueModel = dateTransaction.get(i);
      labels.add(dateValueModel.getDate());
      try {
        // Values arrive as strings and are parsed as int. A value that fails to parse is plotted
        // as 0 instead of aborting the graph.
        double adder = Integer.parseInt(dateValueModel.getValue());
        dataPoints[i + 1] = (new DataPoint(i + 1, adder));

        // The last entry also fills the trailing padding slot with its own value.
        if (i == dateTransaction.size() - 1) {
          double adderEx = Integer.parseInt(dateValueModel.getValue());
          dataPoints[i + 2] = (new DataPoint(i + 2, adderEx));
        }
      } catch (NumberFormatException nfe) {
        nfe.printStackTrace();
        dataPoints[i + 1] = (new DataPoint(i + 1, 0));
      }
    }

    labels.add("");

    DataPoint[] dataPointsSales;
    DataPoint[] dataPointsSalesDummy;
    // Sales are built the same way with their own length. A parallel dummy array holds zeros at
    // the same x positions.
    List<DateValueModel> dateSale = model.getSalesForGraph();

    dataPointsSales = new DataPoint[dateSale.size() + 2];
    dataPointsSalesDummy = new DataPoint[dateSale.size() + 2];

    startingCount = Integer.parseInt(dateSale.get(0).getValue());
    dataPointsSales[0] = new DataPoint(0, startingCount);

    startingCount = Integer.parseInt(dateSale.get(0).getValue());
    dataPointsSalesDummy[0] = new DataPoint(0, startingCount);


    for (int i = 0; i < dateSale.size(); i++) {

      DateValueModel dateValueModel = dateSale.get(i);
      try {
        // The dummy point is set before parsing, so it exists whether or not the parse succeeds.
        dataPointsSalesDummy[i + 1] = (new DataPoint(i + 1, 0));
        double adder = Integer.parseInt(dateValueModel.getValue());
        dataPointsSales[i + 1] = (new DataPoint(i + 1, adder));

        if (i == dateSale.size() - 1) {
          double adderEx = Integer.parseInt(dateValueModel.getValue());
          dataPointsSales[i + 2] = (new DataPoint(i + 2, adderEx));
          dataPointsSalesDummy[i + 2] = (new DataPoint(i + 2, 0));
        }
      } catch (NumberFormatException nfe) {
        nfe.printStackTrace();
        dataPointsSales[i + 1] = (new DataPoint(i + 1, 0));
        dataPointsSalesDummy[i + 1] = (new DataPoint(i + 1, 0));
      }
    }


    LineGraphSeries<DataPoint> transactions = new LineGraphSeries<>(dataPoints);
    LineGraphSeries<DataPoint> sales = new LineGraphSeries<>(dataPointsSales);
    // This is an unfilled line of zeros in a transparent colour across the sales x range, so it
    // draws nothing visible.
    LineGraphSeries<DataPoint> salesDummy = new LineGraphSeries<>(dataPointsSalesDummy);
    salesDummy.setColor(ContextCompat.getColor(getActivityContext(), R.color.transparent));
    salesDummy.setDrawBackground(false);

    sales.setColor(ContextCompat.getColor(getActivityContext(), R.color.colorAccent));
    sales.setDrawBackground(true);
    sales.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.colorAccent_translucent));

    transactions.setColor(ContextCompat.getColor(getActivityContext(), R.color.pink));

    transactions.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.pink_translucent));
    transactions.setDrawBackground(true);

    // The label count equals the transactions point count, n + 2.
    getBinding().graphView.setLabels(labels.size(), labels, 30, false, null);
    getBinding().graphView.addSeries(sales);
    getBinding().graphView.addSeries(salesDummy);

    // Transactions get their own y axis, from 0 to their peak plus 10, independent of the sales
    // scale. For example, a peak of 42 gives an axis from 0 to 52.
    GraphScale gs = getBinding().graphView.getSecondScale();
    gs.setMinY(0);
    gs.setMaxY(transactions.getHighestValueY() + 10);
    gs.addSeries(transactions);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_business_performance;
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onStart.
    EventBus.getDefault().unregister(this);

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHideToolTip(HideToolTipBus event) {
    hideTooltips();

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UpdateViaNotificationBus event) {
      // Reloads with the last accepted range, or with empty dates before any range has been
      // chosen.
      loadPerformance(startDate, endDate);

  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart repeats on every restart while unregistering waits for onDestroy. The check avoids
    // registering the same subscriber twice.
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);
  }

  @Override
  protected void initViews() {
    getBinding().tabLayout.setListener(this);
    dashboardApi = ApplicationClass.getRetrofit().create(DashBoardAPI.class);

    getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));


    // The first load sends empty dates and leaves the stored range untouched.
    loadPerformance("","");

    // Gives the binding this fragment as its listener.
    getBinding().setListener(this);

  }

  @Override
  public void onRangeChanged(String startDate, String endDate) {


    // A range with either end empty is ignored.
    if (!startDate.isEmpty() && !endDate.isEmpty()) {
      this.startDate = startDate;
      this.endDate = endDate;
      loadPerformance(startDate, endDate);
    }
  }


  /**
   * Each open tooltip is closed and its field set to null, so the next toggle opens a fresh
   * tooltip instead of acting on a stale one.
   */
  public void hideTooltips() {
    //we have to manually hide the tooltip

    if (transactionTooltip != null) {
      if (transactionTooltip.isShown()) {
        transactionTooltip.close();
      }
      transactionTooltip = null;
    }

    if (salesTooltip != null) {
      if (salesTooltip.isShown()) {
        salesTooltip.close();
      }
      salesTooltip = null;
    }

  }


  @Override
  public void toggleSalesTooltip(View view) {
    // A null field means no sales tooltip is open. The new one stays until it is tapped or closed,
    // and its hide listener nulls the field so a tap-to-hide is seen by the next toggle.
    if (salesTooltip == null) {
      ViewTooltip viewTooltip = ViewTooltip.create(getActivity(), view);
      viewTooltip.setAutoHide(false, 2500);
      viewTooltip.setCorner(30).setClickToHide(true);

      viewTooltip.setOnHideListener(new ViewTooltip.TooltipHideListener() {
        @Override
        public void onHide(View view) {
          salesTooltip = null;
        }
      });

      viewTooltip.setColor(Color.BLACK)
        .setTextColor(Color.WHITE)
        .setPosition(ViewTooltip.Position.TOP)
        .setText(getString(R.string.business_performance_sales_tooltip));
      salesTooltip = viewTooltip.show();


      // Opening the sales tooltip closes the transaction tooltip, so at most one shows.
      if (transactionTooltip != null) {
        if (transactionTooltip.isShown()) {
          transactionTooltip.close();
        }
        transactionTooltip = null;
      }

    } else {

      // A second tap closes the open tooltip. close runs only if it is still shown, and the field
      // is nulled either way.
      if (salesTooltip.isShown()) {
        salesTooltip.close();
      }
      salesTooltip = null;
    }
  }

  @Override
  public void toggleTransactionTooltip(View view) {
    // Mirrors toggleSalesTooltip with the two tooltips' roles swapped.
    if (transactionTooltip == null) {
      ViewTooltip viewTooltip = ViewTooltip.create(getActivity(), view);
      viewTooltip.setAutoHide(false, 2500);
      viewTooltip.setCorner(30).setClickToHide(true);

      viewTooltip.setOnHideListener(new ViewTooltip.TooltipHideListener() {
        @Override
        public void onHide(View view) {
          transactionTooltip = null;
        }
      });

      viewTooltip.setColor(Color.BLACK)
        .setTextColor(Color.WHITE)
        .setPosition(ViewTooltip.Position.TOP)
        .setText(getString(R.string.business_performance_transaction_tooltip));
      transactionTooltip = viewTooltip.show();


      if (salesTooltip != null) {
        if (salesTooltip.isShown()) {
          salesTooltip.close();
        }
        salesTooltip = null;
      }

    } else {

      if (transactionTooltip.isShown()) {
        transactionTooltip.close();
      }
      transactionTooltip = null;
    }
  }


  @SuppressLint("CheckResult")
  public void loadPerformance(String startDate, String endDate) {

    // The request is kept in disposables so that clearing them with the view stops a late response
    // from reaching setupAdapter.
    disposables.add(dashboardApi.businessPerformance(startDate, endDate).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith(new DisposableObserver<BaseModel<BusinessPerformanceModel>>() {
        @Override
        public void onNext(BaseModel<BusinessPerformanceModel> businessPerformanceModel) {
          setupAdapter(businessPerformanceModel.getData());
        }

        // A failed request leaves the grid and graph as they were.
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
    // Calling clear rather than dispose keeps the composite accepting requests if the view is
    // created again.
    disposables.clear();
    super.onDestroyView();
  }
}
