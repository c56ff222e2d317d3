/*
 * Declares two bindable slots for a layout binding, an account model and a card-list callback, and
 * leaves both setters abstract for a concrete subclass to implement.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.AccountListModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.DepositCardCallbacks;

public abstract class AccountListBinding extends ViewDataBinding {
    @Bindable
    protected AccountListModel mAccount;
    @Bindable
    protected DepositCardCallbacks mCardListCallback;

    /**
     * Passes the binding component, root view and count of observed local fields straight to
     * ViewDataBinding.
     */
    protected AccountListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAccountList(@Nullable AccountListModel accountList);

    public abstract void setCardListModel(@Nullable DepositCardCallbacks cardListModel);
}
