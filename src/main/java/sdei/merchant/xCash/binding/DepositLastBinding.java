/*
 * Abstract binding base for the final deposit screen. It exposes the account list and toolbar
 * included bindings, four text views, and two bindable variables: the no-account-selected flag and
 * the deposit presenter. DepositLastFormBinding extends it by mapping its views into this
 * constructor and implementing both setters.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.home.deposit.newDeposit.depositLast.DepositLastPresenter;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class DepositLastBinding extends ViewDataBinding {

    @NonNull
    public final AccountListBinding accountList;

    @NonNull
    public final ToolbarXcashDarkBinding toolbar;

    @NonNull
    public final CustomTextView amountText;

    @NonNull
    public final CustomTextView transactionFee;

    @NonNull
    public final CustomTextView minDeposit;

    @NonNull
    public final CustomTextView title;

    @Bindable
    protected Boolean noAccountSelected;

    @Bindable
    protected DepositLastPresenter depositModel;

    /**
     * Argument order is fixed by the subclass's super call, which passes mapped slots 8, 2, 7, 9,
     * 10 and 11 in this order. Several parameters share the CustomTextView type, so a reordering
     * here would still compile but store the wrong views.
     */
    protected DepositLastBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AccountListBinding accountList,
                                 CustomTextView amountText,
                                 ToolbarXcashDarkBinding toolbar,
                                 CustomTextView title,
                                 CustomTextView minDeposit,
                                 CustomTextView transactionFee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountList = accountList;
        // Only the two included bindings are registered as contained bindings; the text views are
        // plain views and are just stored.
        setContainedBinding(this.accountList);
        this.amountText = amountText;

        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);

        this.title = title;
        this.minDeposit = minDeposit;
        this.transactionFee = transactionFee;
    }

    public abstract void setNoAccountSelected(@Nullable Boolean noAccountSelected);

    public abstract void setDepositModel(@Nullable DepositLastPresenter depositModel);

}
