/*
 * Fills one invoice row from a PayInVoiceModel set through setInvoice. Setting the invoice marks
 * dirty bit 0x1 and requests a rebind. executeBindings then reads the model's number, amount,
 * period, due date and its overdue and credit-note flags, builds display strings from string
 * resources and writes them to six text views in one pass. The whole row is hidden when the
 * invoice is null. No observable fields are registered, so changes made inside the model object
 * are not picked up here; a fresh pass needs setInvoice or invalidateAll.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.home.deposit.invoices.PayInVoiceModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public class InvoiceItemBinding extends IncludedBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all seven views are located through their binding tags. Slot 0 is the root
     * LinearLayout and slots 1 to 6 are the text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView invoiceNumberView;
    @NonNull
    private final CustomTextView numberLabelView;
    @NonNull
    private final CustomTextView amountView;
    @NonNull
    private final CustomTextView periodView;
    @NonNull
    private final CustomTextView dueDateView;
    @NonNull
    private final CustomTextView overdueBadgeView;

    public InvoiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the root plus the six text views held below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InvoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives no views and zero observable fields, so every view this row writes
        // stays private to this class.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.invoiceNumberView = (CustomTextView) bindings[1];
        this.invoiceNumberView.setTag(null);
        this.numberLabelView = (CustomTextView) bindings[2];
        this.numberLabelView.setTag(null);
        this.amountView = (CustomTextView) bindings[3];
        this.amountView.setTag(null);
        this.periodView = (CustomTextView) bindings[4];
        this.periodView.setTag(null);
        this.dueDateView = (CustomTextView) bindings[5];
        this.dueDateView.setTag(null);
        this.overdueBadgeView = (CustomTextView) bindings[6];
        this.overdueBadgeView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, which falls inside the 0x3 mask. The first pass therefore fills
        // every view even with no invoice set, and the null invoice then hides the row.
        invalidateAll();
    }

    @Override
    public void setInvoice(@Nullable PayInVoiceModel invoice) {
        this.invoice = invoice;
        synchronized(this) {
            // The bit is set under the same monitor that executeBindings uses to swap mDirtyFlags
            // out. An unlocked update could be cleared by a running pass and lost.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration in this binding, so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together lets a setInvoice that arrives mid-pass set
            // new bits and request another pass rather than be wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sdei.merchant.xCash.features.home.deposit.invoices.PayInVoiceModel viewModelInvoice = invoice;
        java.lang.String viewModelInvoiceDocNum = null;
        java.lang.String viewModelInvoiceCreditNoteLabel = null;
        java.lang.String rootGetResourcesGetStringBathViewModelInvoiceShowAmount = null;
        java.lang.String rootGetResourcesGetStringPeriodViewModelInvoiceTimePeriod = null;
        java.lang.String rootGetResourcesGetStringDueDateViewModelInvoiceDueDate = null;
        int viewModelInvoiceNullViewGONEViewVISIBLE = 0;
        int viewModelInvoiceOverdueViewVISIBLEViewGONE1 = 0;

        long _dirtyFlags = dirtyFlags;
        // Any pending change, whether a new invoice or a full invalidate, recomputes every text
        // and visibility. Every view depends on the single invoice variable, so there is no
        // per-view mask.
        if ((_dirtyFlags & 0x3L) != 0) {
                java.lang.String viewModelInvoiceTimePeriod = null;
                java.lang.String viewModelInvoiceDueDate = null;
                java.lang.String viewModelInvoiceShowAmount = null;
                boolean viewModelInvoiceOverdue = false;
                boolean viewModelInvoiceCreditNote = false;

                // With a null invoice these locals stay null or false. The number text is then
                // cleared, the label falls back to the invoice-number string and the badge is
                // GONE.
                if (viewModelInvoice != null) {
                    // read viewModel.invoice.timePeriod
                    viewModelInvoiceTimePeriod = viewModelInvoice.getTimePeriod();
                    // read viewModel.invoice.docNum
                    viewModelInvoiceDocNum = viewModelInvoice.getDocNum();
                    // read viewModel.invoice.dueDate
                    viewModelInvoiceDueDate = viewModelInvoice.getDueDate();
                    // read viewModel.invoice.showAmount
                    viewModelInvoiceShowAmount = viewModelInvoice.getShowAmount();
                    // read viewModel.invoice.overdue
                    viewModelInvoiceOverdue = viewModelInvoice.isOverdue();
                    // read viewModel.invoice.isCreditNote()
                    viewModelInvoiceCreditNote = viewModelInvoice.isCreditNote();
                }
            // Bits 0x4 to 0x80 only record, in the local copy, which branch each condition took.
            // They are never written back to mDirtyFlags.
            if((_dirtyFlags & 0x3L) != 0) {
                if(viewModelInvoiceOverdue) {
                        _dirtyFlags |= 0x80L;
                }
                else {
                        _dirtyFlags |= 0x40L;
                }
            }
            if((_dirtyFlags & 0x3L) != 0) {
                if(viewModelInvoiceCreditNote) {
                        _dirtyFlags |= 0x8L;
                }
                else {
                        _dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.invoice == null
                boolean viewModelInvoiceNull = (viewModelInvoice) == (null);
            if((_dirtyFlags & 0x3L) != 0) {
                if(viewModelInvoiceNull) {
                        _dirtyFlags |= 0x20L;
                }
                else {
                        _dirtyFlags |= 0x10L;
                }
            }


                // read (periodView.getResources().getString(R.string.period)) + (": ") + (viewModel.invoice.timePeriod)
                rootGetResourcesGetStringPeriodViewModelInvoiceTimePeriod = this.periodView.getResources().getString(R.string.period) + ": " + viewModelInvoiceTimePeriod;


                // read (dueDateView.getResources().getString(R.string.due_date)) + (": ") + (viewModel.invoice.dueDate)
                rootGetResourcesGetStringDueDateViewModelInvoiceDueDate = this.dueDateView.getResources().getString(R.string.due_date) + ": " + viewModelInvoiceDueDate;


                // read (amountView.getResources().getString(R.string.thai_baht)) + (viewModel.invoice.showAmount)
                rootGetResourcesGetStringBathViewModelInvoiceShowAmount = this.amountView.getResources().getString(R.string.thai_baht) + viewModelInvoiceShowAmount;


                // read viewModel.invoice.overdue ? View.VISIBLE : View.GONE
                viewModelInvoiceOverdueViewVISIBLEViewGONE1 = viewModelInvoiceOverdue ? android.view.View.VISIBLE : android.view.View.GONE;


                // read viewModel.invoice.isCreditNote() ? R.string.credit_no : R.string.invoice_no
                viewModelInvoiceCreditNoteLabel = this.numberLabelView.getResources().getString(viewModelInvoiceCreditNote ? R.string.credit_no : R.string.invoice_no);


                // read viewModel.invoice == null ? View.GONE : View.VISIBLE
                viewModelInvoiceNullViewGONEViewVISIBLE = viewModelInvoiceNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((_dirtyFlags & 0x3L) != 0) {
            // A null invoice collapses the row to GONE, so the texts built from null values on the
            // lines below are not displayed.
            this.rootLayout.setVisibility(viewModelInvoiceNullViewGONEViewVISIBLE);
            // docNum is written as is. A null docNum leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumberView, viewModelInvoiceDocNum);
            // The label reads the credit-number string when isCreditNote() is true and the
            // invoice-number string otherwise, so one row layout serves both document kinds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberLabelView, viewModelInvoiceCreditNoteLabel);
            // The currency resource string is prefixed with no separator. A showAmount of
            // "1,250.00" gives that string immediately followed by "1,250.00".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, rootGetResourcesGetStringBathViewModelInvoiceShowAmount);
            // Period and due date each get their resource label, then ": ", then the value. String
            // concatenation turns a null value into the four letters null after the colon.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodView, rootGetResourcesGetStringPeriodViewModelInvoiceTimePeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateView, rootGetResourcesGetStringDueDateViewModelInvoiceDueDate);
            // overdueBadgeView visibility follows overdue. It is VISIBLE only for overdue invoices
            // and GONE otherwise.
            this.overdueBadgeView.setVisibility(viewModelInvoiceOverdueViewVISIBLEViewGONE1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains set, that is, between a setInvoice or invalidateAll and the
        // next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. It replaces whatever bits were pending with the
            // single 0x2 bit, which the 0x3 mask still treats as "rebind everything".
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 1 (0x2L): null
        flag 2 (0x4L): invoice.isCreditNote() is false
        flag 3 (0x8L): invoice.isCreditNote() is true
        flag 4 (0x10L): invoice != null
        flag 5 (0x20L): invoice == null
        flag 6 (0x40L): invoice.overdue is false
        flag 7 (0x80L): invoice.overdue is true
    flag mapping end*/
}
