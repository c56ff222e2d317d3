/*
 * Abstract base for a card list binding: it exposes the RecyclerView and holds the selected-card
 * callbacks that subclasses store through setSelectedCard.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.DepositCardCallbacks;

public abstract class CardListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Protected so a subclass's binding pass can read the callbacks that its setSelectedCard
     * stored.
     */
    @Bindable
    protected DepositCardCallbacks selectedCard;
    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setSelectedCard(@Nullable DepositCardCallbacks selectedCard);

}
