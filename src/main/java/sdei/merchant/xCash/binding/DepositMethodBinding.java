/*
 * Holds two bindable variables, a BankServicesContract handler and a DepositBankModel bank, and
 * exposes no views. A subclass implements both setters to push the values into its layout.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection.BankServicesContract;

public abstract class DepositMethodBinding extends ViewDataBinding {
  @Bindable
  protected BankServicesContract methodViewModel;

  @Bindable
  protected DepositBankModel bank;

  /**
   * Only the base-class arguments are passed, since no view handles are kept here.
   */
  protected DepositMethodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMethodViewModel(@Nullable BankServicesContract methodViewModel);

  public abstract void setBank(@Nullable DepositBankModel bank);
}
