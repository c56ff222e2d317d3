/*
 * Binds one invoice row. setPayInVoiceModel and setViewModel store their values in
 * PayInvoiceBinding's fields and mark dirty bits, and executeBindings formats the model into the
 * row's texts, status icon and overdue label. The constructor creates click listeners for the row,
 * the history text and the pdf text once, with ids 1, 2 and 3, and attaches them on a full rebind.
 * Each click arrives in onItemClick, which reads the current model and view model and forwards the
 * click to the matching InvoiceItemListener method. Changing only the view model therefore needs
 * no view update.
 */
package sdei.merchant.xCash.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.home.deposit.invoices.InvoiceItemListener;
import sdei.merchant.xCash.features.home.deposit.invoices.PayInVoiceModel;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.widgets.CustomTextView;

public class InflatorInvoicesBinding extends PayInvoiceBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final LinearLayout itemLayout;

    @NonNull
    private final CustomTextView pdfText;

    @NonNull
    private final ImageView statusIcon;

    @NonNull
    private final CustomTextView docNumText;

    @NonNull
    private final CustomTextView docTypeText;

    @NonNull
    private final CustomTextView amountText;

    @NonNull
    private final CustomTextView periodText;

    @NonNull
    private final CustomTextView dueDateText;

    @NonNull
    private final CustomTextView overdueLabel;

    @NonNull
    private final CustomTextView historyText;
    /**
     * All three listeners use this binding as their callback and differ only in the source id that
     * onItemClick switches on.
     */
    @Nullable
    private final View.OnClickListener historyListener;
    @Nullable
    private final View.OnClickListener itemListener;
    @Nullable
    private final View.OnClickListener pdfListener;
    /**
     * Bits: 1 model, 2 view model, 4 full rebind from invalidateAll. The field stays -1 until the
     * constructor's invalidateAll sets it to 4.
     */
    private long dirtyFlags = -1L;

    public InflatorInvoicesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array from binding tags alone; no views are looked up by id
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private InflatorInvoicesBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) views[0];
        this.cardView.setTag(null);
        this.itemLayout = (LinearLayout) views[1];
        this.itemLayout.setTag(null);
        this.pdfText = (CustomTextView) views[10];
        this.pdfText.setTag(null);
        this.statusIcon = (ImageView) views[2];
        this.statusIcon.setTag(null);
        this.docNumText = (CustomTextView) views[3];
        this.docNumText.setTag(null);
        this.docTypeText = (CustomTextView) views[4];
        this.docTypeText.setTag(null);
        this.amountText = (CustomTextView) views[5];
        this.amountText.setTag(null);
        this.periodText = (CustomTextView) views[6];
        this.periodText.setTag(null);
        this.dueDateText = (CustomTextView) views[7];
        this.dueDateText.setTag(null);
        this.overdueLabel = (CustomTextView) views[8];
        this.overdueLabel.setTag(null);
        this.historyText = (CustomTextView) views[9];
        this.historyText.setTag(null);
        setRootTag(root);
        // The listeners are created after the views are mapped and before invalidateAll, so the
        // first bind pass can attach them.
        this.historyListener = new ItemClickListener(this, 2);
        this.itemListener = new ItemClickListener(this, 1);
        this.pdfListener = new ItemClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Ids 1, 2 and 3 match the constructor's listeners for the row, the history text and the
        // pdf text. The model and view model are read when the click happens, so a click right
        // after setPayInVoiceModel reports the new model even before the rebind runs. With no view
        // model the click is dropped; a null model is passed on unchanged.
        switch (sourceId) {
            case 1:
                PayInVoiceModel payInVoiceModelPayInVoiceModel = this.payInVoiceModel;
                InvoiceItemListener viewModelInvoiceItemListener = this.viewModel;
                boolean viewModelInvoiceItemListenerNull = (viewModelInvoiceItemListener != null);
                if (viewModelInvoiceItemListenerNull) {
                    viewModelInvoiceItemListener.onItemClick(view, payInVoiceModelPayInVoiceModel);
                }
                break;

            case 2:
                PayInVoiceModel payInVoiceModelPayInVoiceModel1 = this.payInVoiceModel;
                InvoiceItemListener viewModelInvoiceItemListener1 = this.viewModel;
                boolean viewModelInvoiceItemListenerNull1 = (viewModelInvoiceItemListener1 != null);
                if (viewModelInvoiceItemListenerNull1) {
                    viewModelInvoiceItemListener1.onHistoryClick(view, payInVoiceModelPayInVoiceModel1);
                }
                break;

            case 3:
                PayInVoiceModel payInVoiceModelPayInVoiceModel2 = this.payInVoiceModel;
                InvoiceItemListener viewModelInvoiceItemListener2 = this.viewModel;
                boolean viewModelInvoiceItemListenerNull2 = (viewModelInvoiceItemListener2 != null);
                if (viewModelInvoiceItemListenerNull2) {
                    viewModelInvoiceItemListener2.onPdfClick(view, payInVoiceModelPayInVoiceModel2);
                }

                break;

        }

    }

    @Override
    public void setPayInVoiceModel(@Nullable PayInVoiceModel payInVoiceModel) {
        this.payInVoiceModel = payInVoiceModel;
        synchronized (this) {
            // Bit 1 drives every text and icon update in executeBindings, through mask 5.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable InvoiceItemListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is not tested by executeBindings. The view model is used only when a click
            // arrives, so setting it changes no view.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String docNumValue = null;
        Drawable statusIconDrawable;
        String docTypeValue;
        String amountValue;
        String periodValue;
        String dueDateValue;
        int overdueVisibility;
        PayInVoiceModel payInVoiceModel2;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // schedules a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        payInVoiceModel2 = this.payInVoiceModel;
        // Runs for bit 1 or 4. With a null model the strings stay null and selected, overdue and
        // creditNote stay false. The row then shows the unchecked icon, the invoice_no label and a
        // hidden overdue label.
        if ((5L & dirtyFlags) != 0L) {
            String period = null;
            String dueDate = null;
            String amount = null;
            boolean selected = false;
            boolean overdue = false;
            boolean creditNote = false;
            if (payInVoiceModel2 != null) {
                period = payInVoiceModel2.getTimePeriod();
                docNumValue = payInVoiceModel2.getDocNum();
                selected = payInVoiceModel2.isChecked();
                dueDate = payInVoiceModel2.getDueDate();
                amount = payInVoiceModel2.getShowAmount();
                overdue = payInVoiceModel2.isOverdue();
                creditNote = payInVoiceModel2.isCreditNote();
            }
            if ((dirtyFlags & 5L) != 0) {
                if (selected) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                if (overdue) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                if (creditNote) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // Each label is joined to its value with a colon and a space. A null period or due
            // date is appended as the text null by Java string concatenation.
            periodValue = this.periodText.getResources().getString(R.string.period) + ": " + period;
            statusIconDrawable = ViewDataBinding.getDrawableFromResource(this.statusIcon, (selected) ? R.drawable.pink_selected_circle : R.drawable.radio_uncheck);
            dueDateValue = this.dueDateText.getResources().getString(R.string.due_date) + ": " + dueDate;
            // The currency string is joined directly to the display amount with no separator; an
            // amount of 1,000.00 follows the thai_baht string immediately.
            amountValue = this.amountText.getResources().getString(R.string.thai_baht) + amount;
            overdueVisibility = (overdue) ? View.VISIBLE : View.GONE;
            // Credit notes use the credit_no label, and every other document uses invoice_no.
            docTypeValue = (creditNote) ? this.docTypeText.getResources().getString(R.string.credit_no) : this.docTypeText.getResources().getString(R.string.invoice_no);
        } else {
            docTypeValue = null;
            statusIconDrawable = null;
            periodValue = null;
            amountValue = null;
            dueDateValue = null;
            overdueVisibility = 0;
        }

        // Listeners are attached only on a full rebind (bit 4). They are final and never replaced,
        // so later model updates skip this step.
        if ((dirtyFlags & 4L) != 0L) {
            this.itemLayout.setOnClickListener(this.itemListener);
            this.pdfText.setOnClickListener(this.pdfListener);
            this.historyText.setOnClickListener(this.historyListener);
        }
        // All row views are written together, so a single model change rewrites every text even
        // when only one value differs.
        if ((5L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            TextViewBindingAdapter.setText(this.docNumText, docNumValue);
            TextViewBindingAdapter.setText(this.docTypeText, docTypeValue);
            TextViewBindingAdapter.setText(this.amountText, amountValue);
            TextViewBindingAdapter.setText(this.periodText, periodValue);
            TextViewBindingAdapter.setText(this.dueDateText, dueDateValue);
            this.overdueLabel.setVisibility(overdueVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 4 alone matches both masks, 4 and 5, so a full rebind both attaches the listeners
        // and binds the model.
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        // There are no included layouts and no id lookups; every bound view comes from a binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
