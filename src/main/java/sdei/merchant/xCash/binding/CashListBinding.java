/*
 * Declares a list screen binding. It exposes a card, a CashView, a RecyclerView, a spinner and two
 * SwipeRefreshLayout views, plus three bindable variables: a title, a HomeHandlers handler and a
 * loading flag. A subclass passes the views to the protected constructor and implements the three
 * setters that feed the variables into the layout.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sdei.merchant.xCash.features.transactions.HomeHandlers;
import sdei.merchant.xCash.widgets.CashView;

public abstract class CashListBinding extends ViewDataBinding {
  @NonNull
  public final CardView listCard;

  @NonNull
  public final CashView cashView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This is a second SwipeRefreshLayout, separate from refreshLayout. Both share a type, so code
   * that starts or stops refreshing must pick the intended one.
   */
  @NonNull
  public final SwipeRefreshLayout emptyRefreshLayout;

  @Bindable
  protected String title;

  @Bindable
  protected HomeHandlers viewModel;

  /**
   * The flag is boxed, so it may be null; how null is shown is up to the subclass's setter.
   */
  @Bindable
  protected Boolean loading;

  protected CashListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView listCard, CashView cashView, FrameLayout emptyLayout, RecyclerView recyclerView,
      AppCompatSpinner spinner, SwipeRefreshLayout refreshLayout,
      SwipeRefreshLayout emptyRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCard = listCard;
    this.cashView = cashView;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.refreshLayout = refreshLayout;
    this.emptyRefreshLayout = emptyRefreshLayout;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setViewModel(@Nullable HomeHandlers viewModel);

  public abstract void setLoading(@Nullable Boolean loading);
}
