/*
 * Declares bindable slots for a summary model and its click listener. A subclass is expected to
 * assign them and bind the views.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.home.transactionList.summary.SummaryClickListener;
import sdei.merchant.xCash.features.home.transactionList.summary.SummaryModel;
import sdei.merchant.xCash.widgets.CashView;

public abstract class SummaryBaseBinding extends ViewDataBinding {
    /**
     * Protected and bindable with no setter declared here, so only a subclass can assign it.
     */
    @Bindable
    protected SummaryClickListener mSummaryItem;
    @Bindable
    protected SummaryModel mSummary;
    protected SummaryBaseBinding(Object bindingComponent, View view, int localFieldCount
        , CashView cashView11
    ) {
        super(bindingComponent, view, localFieldCount);
    }
}
