/*
 * Binds a billing summary layout to four inputs, a BillingActions view model plus bill, unbilled
 * and points models, and sets the texts, colours, visibilities and rotations of its views. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, recomputes only the values whose bits are set, writes them
 * into the views, and then runs the two included invoice layouts. The view model supplies three
 * observable expanded-state flags, one per card, which are registered again on every pass so that
 * toggling one redraws only that card. Clicks go through three small listener classes that forward
 * to the view model.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.dlc.xcashshop.R;
import sdei.merchant.xCash.features.billing.BillingActions;
import sdei.merchant.xCash.features.billing.models.BillModel;
import sdei.merchant.xCash.features.billing.models.UnBilledModel;
import sdei.merchant.xCash.features.billing.models.XcashPointsModel;

/**
 * Hands the title view, the three cards, the two included invoice bindings and the view in slot 25
 * to the BillingBinding constructor, and keeps every other bound view in its own mboundView field.
 */
public class BillingSummaryBinding extends BillingBinding {

    /**
     * Two copies of inflator_invoices_dash are included inside the view in slot 4, and their
     * bindings land in slots 23 and 24 of the mapped array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.textView to slot 25, so mapBindings finds that view by its id rather than by a
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    /**
     * Each mboundViewN holds the view from slot N of the mapped bindings array; slots 1, 6, 8, 16
     * and 23 to 25 go to the base class instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView11;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView12;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView13;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView17;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView2;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView20;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final sdei.merchant.xCash.widgets.CustomTextView mboundView9;
    /**
     * Created on the first bind that has a view model and then pointed at each later view model
     * through setAction, so the same listener objects stay attached to the views.
     */
    private DetailClickListener mDetailListener;
    private InvoiceClickListener mInvoiceListener;
    private PayClickListener mPayListener;
    /**
     * Bits 0x1 to 0x200 mark changed inputs, and executeBindings adds higher bits to record which
     * branch a value took; the all-ones start value is overwritten with 0x200 by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        // The 26 slots match the count passed to mapBindings: views 0 to 22, the two includes and
        // the view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(4, new String[]{"inflator_invoices_dash", "inflator_invoices_dash"}, new int[]{23, 24},
                new int[]{R.layout.inflator_invoices_dash, R.layout.inflator_invoices_dash});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.textView, 25);
    }

    public BillingSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 26-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewIds));
    }

    private BillingSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4, that onFieldChange
        // dispatches.
        super(bindingComponent, root, 5
                , (sdei.merchant.xCash.widgets.CustomTextView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (sdei.merchant.xCash.binding.IncludedBillBinding) bindings[23]
                , (sdei.merchant.xCash.binding.IncludedBillBinding) bindings[24]
                , (sdei.merchant.xCash.widgets.CustomTextView) bindings[25]
        );
        // The layout tags were only needed by mapBindings to locate these views, so each is
        // cleared once the view is stored.
        this.titleView.setTag(null);
        this.cardBill.setTag(null);
        this.cardUnbilled.setTag(null);
        this.cardPoints.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (sdei.merchant.xCash.widgets.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag ties root to this binding, and invalidateAll schedules the first full pass
        // over every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached for local field 3, which executeBindings registers to the view model's bill-selected
     * flag. Only fieldId 0, the id an ObservableField reports when its value changes, sets 0x8,
     * the bit tested by the bill card's expanded-state masks; any other id returns false.
     */
    private boolean onPaidStatusChanged(androidx.databinding.ObservableField<java.lang.Boolean> PaidStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1 for local field 0. No mask in executeBindings tests this bit, but it keeps
     * hasPendingBindings true until the next pass, and the includes are executed at the end of
     * every pass anyway.
     */
    private boolean onFirstInvoicesChanged(IncludedBillBinding FirstInvoices, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for local field 4, registered to the view model's unbilled-selected flag; sets 0x10,
     * which the unbilled card's 0x230 mask picks up.
     */
    private boolean onOverdueFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> OverdueFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 for local field 1; like 0x1, it only affects hasPendingBindings.
     */
    private boolean onSecondInvoicesChanged(IncludedBillBinding SecondInvoices, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for local field 2, registered to the view model's xcash-selected flag; sets 0x4,
     * which the points card's 0x224 mask picks up.
     */
    private boolean onDueFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> DueFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable sdei.merchant.xCash.features.billing.BillingActions ViewModel) {
        // Bit 0x20 is part of the 0x220 listener mask and of all three card masks, so a new view
        // model refreshes the listeners and the expanded state of every card.
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setBillModel(@Nullable sdei.merchant.xCash.features.billing.models.BillModel BillModel) {
        // Bit 0x100 feeds the 0x300 mask, which drives only the bill card's amount, colour, status
        // line and invoice number.
        this.billModel = BillModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setUnBilledModel(@Nullable sdei.merchant.xCash.features.billing.models.UnBilledModel UnBilledModel) {
        // Bit 0x80 feeds the 0x280 mask, which drives the five unbilled texts.
        this.unBilledModel = UnBilledModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setXcashPointsModel(@Nullable sdei.merchant.xCash.features.billing.models.XcashPointsModel XcashPointsModel) {
        // Bit 0x40 feeds the 0x240 mask, which drives the points amount, description and
        // next-withdraw line.
        this.xcashPointsModel = XcashPointsModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one given to updateRegistration; any id outside 0 to 4 returns
        // false, and then no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onFirstInvoicesChanged((sdei.merchant.xCash.binding.IncludedBillBinding) object, fieldId);
            case 1:
                return onSecondInvoicesChanged((sdei.merchant.xCash.binding.IncludedBillBinding) object, fieldId);
            case 2:
                return onDueFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onPaidStatusChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onOverdueFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BillingActions viewModel = this.viewModel;
        XcashPointsModel xcashModel = this.xcashPointsModel;
        UnBilledModel unBilledModel = this.unBilledModel;
        BillModel billModel = this.billModel;
        boolean dueDateMissing = false;
        DetailClickListener detailListener;
        InvoiceClickListener invoiceListener;
        PayClickListener payListener;
        int unbilledVisibility;
        int unbilledRotation;
        int billRotation;
        int dueDateVisibility;
        int billDetailsVisibility;
        int xcashRotation;
        int xcashVisibility;
        // 0x23c combines the view model, invalidateAll and the three selection flags. When none is
        // set, the listeners and card states keep their null or zero defaults, and the steps that
        // apply them are skipped because their masks fail as well.
        if ((dirtyFlags & 0x23cL) != 0L) {
            // Listeners are rebuilt only when the view model changed or everything was
            // invalidated; with a null view model all three stay null, so the views lose their
            // click listeners.
            if ((dirtyFlags & 0x220L) != 0L && viewModel != null) {
                if (mDetailListener == null) {
                    mDetailListener = new DetailClickListener();
                }
                detailListener = mDetailListener.setAction(viewModel);
                if (mInvoiceListener == null) {
                    mInvoiceListener = new InvoiceClickListener();
                }
                invoiceListener = mInvoiceListener.setAction(viewModel);
                if (mPayListener == null) {
                    mPayListener = new PayClickListener();
                }
                payListener = mPayListener.setAction(viewModel);
            } else {
                detailListener = null;
                invoiceListener = null;
                payListener = null;
            }
            // expanded state of the xcash card
            long xcashFlags = dirtyFlags & 0x224L;
            if (xcashFlags != 0L) {
                ObservableField<Boolean> xcashSelected;
                if (viewModel != null) {
                    xcashSelected = viewModel.getXcashSelected();
                } else {
                    xcashSelected = null;
                }
                // Registering under local id 2 replaces whatever was registered there before, so
                // after a view model swap only the new model's flag calls onDueFlagChanged; a null
                // observable unregisters it. safeUnbox turns a missing value into false, so the
                // card shows as collapsed.
                updateRegistration(2, xcashSelected);
                boolean xcashSelectedValue = ViewDataBinding.safeUnbox(xcashSelected != null ? xcashSelected.get() : null);
                if (xcashFlags != 0L) {
                    if (xcashSelectedValue) {
                        dirtyFlags |= 0x80000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x1000000L;
                    }
                }
                // Expanded means the image is rotated 270 degrees and the details are shown;
                // collapsed means rotation 0 and the details are GONE.
                xcashRotation = xcashSelectedValue ? 270 : 0;
                xcashVisibility = xcashSelectedValue ? View.VISIBLE : View.GONE;
            } else {
                xcashVisibility = 0;
                xcashRotation = 0;
            }
            // expanded state of the bill card
            long billFlags = dirtyFlags & 0x228L;
            if (billFlags != 0L) {
                ObservableField<Boolean> billSelected;
                if (viewModel != null) {
                    billSelected = viewModel.getBillSelected();
                } else {
                    billSelected = null;
                }
                // Registered as local id 3, so changes arrive through onPaidStatusChanged and set
                // 0x8.
                updateRegistration(3, billSelected);
                boolean billSelectedValue = ViewDataBinding.safeUnbox(billSelected != null ? billSelected.get() : null);
                if (billFlags != 0L) {
                    if (billSelectedValue) {
                        dirtyFlags |= 0x8000L | 0x80000000L | 0x200000000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x40000000L | 0x100000000L;
                    }
                }
                billRotation = billSelectedValue ? 270 : 0;
                // Example: bill selected true gives rotation 270, the status line mboundView3 GONE
                // and the details row mboundView4 VISIBLE; false gives 0, VISIBLE and GONE, so the
                // status line shows only while the card is collapsed.
                dueDateVisibility = billSelectedValue ? View.GONE : View.VISIBLE;
                billDetailsVisibility = billSelectedValue ? View.VISIBLE : View.GONE;
            } else {
                billDetailsVisibility = 0;
                billRotation = 0;
                dueDateVisibility = 0;
            }
            // expanded state of the unbilled card
            long unbilledFlags = dirtyFlags & 0x230L;
            if (unbilledFlags != 0L) {
                ObservableField<Boolean> unbilledSelected;
                if (viewModel != null) {
                    unbilledSelected = viewModel.getUnBilledSelected();
                } else {
                    unbilledSelected = null;
                }
                // Registered as local id 4, so changes arrive through onOverdueFlagChanged and set
                // 0x10.
                updateRegistration(4, unbilledSelected);
                boolean unbilledSelectedValue = ViewDataBinding.safeUnbox(unbilledSelected != null ? unbilledSelected.get() : null);
                if (unbilledFlags != 0L) {
                    if (unbilledSelectedValue) {
                        dirtyFlags |= 0x20000L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x400000L;
                    }
                }
                unbilledVisibility = unbilledSelectedValue ? View.VISIBLE : View.GONE;
                unbilledRotation = unbilledSelectedValue ? 270 : 0;
            } else {
                unbilledRotation = 0;
                unbilledVisibility = 0;
            }
        } else {
            detailListener = null;
            invoiceListener = null;
            payListener = null;
            unbilledRotation = 0;
            unbilledVisibility = 0;
            dueDateVisibility = 0;
            xcashVisibility = 0;
            billDetailsVisibility = 0;
            billRotation = 0;
            xcashRotation = 0;
        }
        // 0x240 is set when the points model changed or everything was invalidated.
        long xcashModelFlags = dirtyFlags & 0x240L;
        int nextWithdrawVisibility;
        String nextWithdrawText;
        String xcashPoints;
        String xcashAmountText;
        if (xcashModelFlags != 0L) {
            boolean autoWithdraw;
            String xcashAmount;
            String nextWithdrawDate;
            if (xcashModel != null) {
                autoWithdraw = xcashModel.isAutoWithdraw();
                xcashPoints = xcashModel.getDescription();
                xcashAmount = xcashModel.getAmount();
                nextWithdrawDate = xcashModel.getNextWithdrawDate();
            } else {
                xcashAmount = null;
                xcashPoints = null;
                nextWithdrawDate = null;
                autoWithdraw = false;
            }
            if (xcashModelFlags != 0L) {
                dirtyFlags |= autoWithdraw ? 0x800L : 0x400L;
            }
            // INVISIBLE, not GONE, keeps the space of the next-withdraw line when auto withdraw is
            // off.
            nextWithdrawVisibility = autoWithdraw ? View.VISIBLE : View.INVISIBLE;
            // Example: an amount of 120 yields the thai_baht string directly followed by 120 with
            // no separator, while the next-withdraw text puts a space between its label and the
            // date.
            xcashAmountText = mboundView17.getResources().getString(R.string.thai_baht) + xcashAmount;
            nextWithdrawText = mboundView20.getResources().getString(R.string.next_withdraw_on) + " " + nextWithdrawDate;
        } else {
            xcashAmountText = null;
            nextWithdrawText = null;
            xcashPoints = null;
            nextWithdrawVisibility = 0;
        }
        String overdueAmountText;
        String dueAmountText;
        String unbilledDueLabel;
        String unbilledAmountText;
        String unbilledDueDate;
        // 0x280 is set for a new unbilled model or a full invalidate. Collection goes to
        // mboundView12, service fee to 13, period to 14, description to 11 and amount to 9, the
        // three amounts each prefixed with thai_baht.
        if ((dirtyFlags & 0x280L) != 0L) {
            String unbilledAmount;
            String overdueAmount;
            String dueAmount;
            if (unBilledModel != null) {
                overdueAmount = unBilledModel.getCollection();
                dueAmount = unBilledModel.getServiceFee();
                unbilledDueDate = unBilledModel.getPeriod();
                unbilledDueLabel = unBilledModel.getDescription();
                unbilledAmount = unBilledModel.getAmount();
            } else {
                overdueAmount = null;
                unbilledAmount = null;
                dueAmount = null;
                unbilledDueDate = null;
                unbilledDueLabel = null;
            }
            overdueAmountText = mboundView12.getResources().getString(R.string.thai_baht) + overdueAmount;
            dueAmountText = mboundView13.getResources().getString(R.string.thai_baht) + dueAmount;
            unbilledAmountText = mboundView9.getResources().getString(R.string.thai_baht) + unbilledAmount;
        } else {
            unbilledDueDate = null;
            unbilledDueLabel = null;
            unbilledAmountText = null;
            overdueAmountText = null;
            dueAmountText = null;
        }
        // 0x300 is set for a new bill model or a full invalidate.
        long billModelFlags = dirtyFlags & 0x300L;
        boolean noInvoice;
        boolean overdue;
        String invoiceNumber;
        int billAmountColor;
        if (billModelFlags != 0L) {
            if (billModel != null) {
                invoiceNumber = billModel.getInvoiceNumber();
                noInvoice = billModel.hasNoInvoices();
                overdue = billModel.hasFirstInvoiceFlag();
            } else {
                invoiceNumber = null;
                noInvoice = false;
                overdue = false;
            }
            if (billModelFlags != 0L) {
                // 0x8000000 records that there are no invoices and 0x4000000 that there are some;
                // the amount step below reads the second bit.
                if (noInvoice) {
                    dirtyFlags |= 0x2000L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0L) {
                // 0x20000000 records overdue and 0x10000000 not overdue; the due-date steps below
                // read the second bit.
                if (overdue) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // With no invoices the amount is drawn in the translucentDark colour, otherwise in
            // pink.
            billAmountColor = ViewDataBinding.getColorFromResource(mboundView2,
                    noInvoice ? R.color.translucentDark : R.color.pink);
        } else {
            invoiceNumber = null;
            billAmountColor = 0;
            noInvoice = false;
            overdue = false;
        }
        String billAmountText;
        String billDueDate;
        // 0x14000000 is set when there are invoices or the bill is not overdue. Example: a model
        // with invoices that is not overdue sets both bits, so both the amount text and the date
        // value are built; with no invoices and overdue, neither bit is set and both stay null.
        if ((dirtyFlags & 0x14000000L) != 0L) {
            if ((dirtyFlags & 0x4000000L) != 0L) {
                String billAmount;
                if (billModel != null) {
                    billAmount = billModel.getAmount();
                } else {
                    billAmount = null;
                }
                billAmountText = mboundView2.getResources().getString(R.string.thai_baht) + billAmount;
            } else {
                billAmountText = null;
            }
            long dueDateFlags = dirtyFlags & 0x10000000L;
            if (dueDateFlags != 0L) {
                if (billModel != null) {
                    // A null value sets dueDateMissing and bit 0x200000; a non-null value sets
                    // 0x100000, the only bit that lets dueDateText be built below.
                    billDueDate = billModel.getInvoiceNumber();
                } else {
                    billDueDate = null;
                }
                if (billDueDate == null) {
                    dueDateMissing = true;
                }
                if (dueDateFlags != 0L) {
                    dirtyFlags |= dueDateMissing ? 0x200000L : 0x100000L;
                }
            } else {
                billDueDate = null;
            }
        } else {
            billAmountText = null;
            billDueDate = null;
        }
        // With no invoices, the amount text is replaced by the no_invoice string whatever the
        // amount was; when the bill bits are clear the text is nulled, and it is not applied in
        // that case.
        long billFlags = dirtyFlags & 0x300L;
        if (billFlags != 0L) {
            if (noInvoice) {
                billAmountText = mboundView2.getResources().getString(R.string.no_invoice);
            }
        } else {
            billAmountText = null;
        }
        // Example: a value of X1 gives the due_date string, then " : ", then X1. A missing value
        // gives an empty string, and when the bill is overdue the text stays null.
        String dueDateText = (dirtyFlags & 0x100000L) != 0L
                ? mboundView3.getResources().getString(R.string.due_date) + " : " + billDueDate : null;
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (dueDateMissing) {
                dueDateText = "";
            }
        } else {
            dueDateText = null;
        }
        // Overdue takes precedence, so the status line shows the overdue string and ignores the
        // date text; otherwise it shows the date text, which may be empty.
        String billStatusText = billFlags != 0L
                ? overdue ? mboundView3.getResources().getString(R.string.overdue) : dueDateText : null;
        // The same detail listener serves all three cards, so onCardClicked gets the clicked
        // view and has to tell the cards apart. The bill card's button (shown while there are
        // invoices) pays them; the points card's withdraws.
        if ((dirtyFlags & 0x220L) != 0L) {
            titleView.setOnClickListener(invoiceListener);
            cardBill.setOnClickListener(detailListener);
            cardUnbilled.setOnClickListener(detailListener);
            cardPoints.setOnClickListener(detailListener);
            mboundView21.setOnClickListener(payListener);
        }
        // Each apply step is gated by the same mask as the step that computed its values, so the
        // zero or null defaults from skipped branches never reach the views.
        if ((dirtyFlags & 0x230L) != 0L) {
            mboundView10.setVisibility(unbilledVisibility);
            // View.setRotation exists from API level 11, so older platforms keep the image
            // unrotated.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView15.setRotation(unbilledRotation);
            }
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            TextViewBindingAdapter.setText(mboundView11, unbilledDueLabel);
            TextViewBindingAdapter.setText(mboundView12, overdueAmountText);
            TextViewBindingAdapter.setText(mboundView13, dueAmountText);
            TextViewBindingAdapter.setText(mboundView14, unbilledDueDate);
            TextViewBindingAdapter.setText(mboundView9, unbilledAmountText);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            TextViewBindingAdapter.setText(mboundView17, xcashAmountText);
            TextViewBindingAdapter.setText(mboundView18, xcashPoints);
            TextViewBindingAdapter.setText(mboundView20, nextWithdrawText);
            mboundView20.setVisibility(nextWithdrawVisibility);
        }
        if ((dirtyFlags & 0x224L) != 0L) {
            mboundView18.setVisibility(xcashVisibility);
            mboundView19.setVisibility(xcashVisibility);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView22.setRotation(xcashRotation);
            }
        }
        if (billFlags != 0L) {
            TextViewBindingAdapter.setText(mboundView2, billAmountText);
            mboundView2.setTextColor(billAmountColor);
            TextViewBindingAdapter.setText(mboundView3, billStatusText);
            TextViewBindingAdapter.setText(mboundView5, invoiceNumber);
        }
        if ((dirtyFlags & 0x228L) != 0L) {
            mboundView3.setVisibility(dueDateVisibility);
            mboundView4.setVisibility(billDetailsVisibility);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView7.setRotation(billRotation);
            }
        }
        // Both included bindings are executed at the end of every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(includedBill);
        ViewDataBinding.executeBindingsOn(includedUnbilled);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBill.hasPendingBindings()) {
            return true;
        }
        if (includedUnbilled.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and because 0x200 is in every mask, the next pass
            // recomputes and rewrites every view.
            mDirtyFlags = 0x200L;
        }
        includedBill.invalidateAll();
        includedUnbilled.invalidateAll();
        requestRebind();
    }

    /**
     * Attached to mboundView21 and forwards its clicks to onWithdrawClicked. setAction returns
     * null for a null view model, so setOnClickListener then clears the listener rather than
     * keeping one with nothing to call.
     */
    public static class PayClickListener implements android.view.View.OnClickListener {
        private sdei.merchant.xCash.features.billing.BillingActions value;

        public PayClickListener setAction(sdei.merchant.xCash.features.billing.BillingActions value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is the one installed, because setAction
            // hands out the instance only for a non-null view model.
            this.value.onWithdrawClicked(arg0);
        }
    }

    /**
     * Attached to titleView and forwards its clicks to onDepositClicked; a null view model
     * likewise yields a null listener.
     */
    public static class InvoiceClickListener implements android.view.View.OnClickListener {
        private sdei.merchant.xCash.features.billing.BillingActions value;

        public InvoiceClickListener setAction(sdei.merchant.xCash.features.billing.BillingActions value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDepositClicked(arg0);
        }
    }

    /**
     * Attached to all three cards and forwards each click, with the clicked view, to
     * onCardClicked; a null view model yields a null listener.
     */
    public static class DetailClickListener implements android.view.View.OnClickListener {
        private sdei.merchant.xCash.features.billing.BillingActions value;

        public DetailClickListener setAction(sdei.merchant.xCash.features.billing.BillingActions value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCardClicked(arg0);
        }
    }
}
