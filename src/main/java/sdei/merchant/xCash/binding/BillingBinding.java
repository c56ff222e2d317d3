/*
 * Declares the data-binding base for the billing screen. It exposes the title, three cards and two
 * IncludedBillBinding instances as final fields. It also keeps four @Bindable values (the actions,
 * bill, unbilled and points models), which subclasses receive through the abstract setters. The
 * constructor registers both included bindings as children, so the bill and unbilled sections are
 * rebound together with this binding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.billing.BillingActions;
import sdei.merchant.xCash.features.billing.models.BillModel;
import sdei.merchant.xCash.features.billing.models.UnBilledModel;
import sdei.merchant.xCash.features.billing.models.XcashPointsModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class BillingBinding extends ViewDataBinding {

    @Bindable
    protected BillingActions viewModel;

    @Bindable
    protected BillModel billModel;

    @Bindable
    protected UnBilledModel unBilledModel;

    @Bindable
    protected XcashPointsModel xcashPointsModel;

    @NonNull
    public final CustomTextView titleView;

    @NonNull
    public final CardView cardBill;

    @NonNull
    public final CardView cardUnbilled;

    @NonNull
    public final CardView cardPoints;

    @NonNull
    public final IncludedBillBinding includedBill;

    @NonNull
    public final IncludedBillBinding includedUnbilled;

    protected BillingBinding(Object component, View root, int fieldCount,
                             CustomTextView title, CardView bill, CardView unbilled, CardView points,
                             IncludedBillBinding billBinding,
                             IncludedBillBinding unbilledBinding, CustomTextView header) {
        super(component, root, fieldCount);
        titleView = title;
        cardBill = bill;
        cardUnbilled = unbilled;
        cardPoints = points;
        includedBill = billBinding;
        // Registers each included binding as a child of this one so its pending rebinds run
        // through this binding. Each call comes right after the assignment of the field it passes.
        setContainedBinding(includedBill);
        includedUnbilled = unbilledBinding;
        setContainedBinding(includedUnbilled);
    }

    public abstract void setViewModel(@Nullable BillingActions viewModel);

    public abstract void setBillModel(@Nullable BillModel billModel);

    public abstract void setUnBilledModel(@Nullable UnBilledModel unBilledModel);

    public abstract void setXcashPointsModel(@Nullable XcashPointsModel pointsModel);
}
