/*
 * Abstract binding for a transaction list layout that exposes its LinearLayout container and
 * carries a TransactionListModel and a TransactionActionListener as bindable properties; the
 * constructor passes the root and field count to the base.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.transactions.TransactionActionListener;
import sdei.merchant.xCash.web.model.TransactionListModel;

public abstract class TransactionListBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected TransactionListModel transactionList;
    @Bindable
    protected TransactionActionListener transactionItem;
    protected TransactionListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
