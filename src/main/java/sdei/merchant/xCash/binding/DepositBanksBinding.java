/*
 * Base binding with two bindable inputs, a BankSource viewModel and a DepositBankModel bank. It
 * exposes no view fields, and a concrete subclass implements both abstract setters to accept the
 * inputs and update its views.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.banks.BankSource;

public abstract class DepositBanksBinding extends ViewDataBinding {

    @Bindable
    protected BankSource viewModel;
    @Bindable
    protected DepositBankModel bank;

    protected DepositBanksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBank(@Nullable DepositBankModel bank);

    public abstract void setViewModel(@Nullable BankSource viewModel);
}
