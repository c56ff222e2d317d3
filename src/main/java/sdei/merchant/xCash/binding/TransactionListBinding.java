/*
 * Abstract data-binding base for a transaction list layout. It exposes the container LinearLayout
 * and binds two nullable variables, each with an abstract setter: a TransactionActionListener as
 * headerModel and a TransactionListModel as transactionList.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.transactions.TransactionActionListener;
import sdei.merchant.xCash.web.model.TransactionListModel;

public abstract class TransactionListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected TransactionActionListener headerModel;

  @Bindable
  protected TransactionListModel transactionList;

  protected TransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setHeaderModel(@Nullable TransactionActionListener headerModel);

  /**
   * Implemented by the generated subclass; null is accepted.
   */
  public abstract void setTransactionList(@Nullable TransactionListModel transactionList);
}
