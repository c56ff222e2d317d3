/*
 * Abstract data-binding base for a deposit bank layout with two bindable variables: a bank model
 * and a bank list source. Subclasses implement both setters, and each setter accepts null.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositBankList.DepositBankListSource;

public abstract class DepositBankBinding extends ViewDataBinding {
  @Bindable
  protected DepositBankModel bankModel;

  @Bindable
  protected DepositBankListSource bankListModel;

  protected DepositBankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBankModel(@Nullable DepositBankModel bankModel);

  public abstract void setBankListModel(@Nullable DepositBankListSource bankListModel);
}
