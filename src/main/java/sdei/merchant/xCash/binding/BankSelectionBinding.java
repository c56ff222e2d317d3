/*
 * Abstract data-binding base for a bank list row that holds a bindable ValueIdModel and an
 * OnBankClickListener. A concrete subclass implements both setters, and the fields are protected
 * so that its binding pass can read them.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.questionary.bankDetails.bankList.OnBankClickListener;
import sdei.merchant.xCash.features.questionary.bankDetails.bankList.ValueIdModel;

public abstract class BankSelectionBinding extends ViewDataBinding {
  @Bindable
  protected ValueIdModel valueId;
  @Bindable
  protected OnBankClickListener bank;

  protected BankSelectionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setValueId(@Nullable ValueIdModel valueId);

  public abstract void setBank(@Nullable OnBankClickListener bank);

}
