/*
 * Binds one transaction row of a list. It reads the TransactionListModel in the inherited
 * transactionList field and writes text, visibility and an image into views that mapBindings finds
 * in a 29-slot array. A long bit mask records what must be redrawn: invalidateAll sets bit 4, and
 * executeBindings snapshots and clears the mask. When bit 1 or bit 4 is set, it rewrites every
 * item view and adds branch bits that decide which fee values are fetched. A click on the row
 * reaches onItemClick through an ItemClickListener and is forwarded to the inherited
 * transactionItem listener. The mask is only read or written under a lock on this binding.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sdei.merchant.xCash.features.transactions.TransactionActionListener;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.web.model.TransactionListModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public class TransactionListItemBinding extends TransactionListBinding2 implements ItemClickListener.ItemClickCallback {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no included
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null: no views are looked up by id alone, so every slot of the bindings array comes from the
     * layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Row views, each taken from one fixed slot of the mapBindings array; their content and the
     * row click listener are set in executeBindings.
     */
    @NonNull
    private final LinearLayout mainLayout;
    @NonNull
    private final CustomTextView monthText;
    @NonNull
    private final CustomTextView customerView;
    @NonNull
    private final CustomTextView statusLabel;
    @NonNull
    private final CustomTextView statusView;
    @NonNull
    private final CustomTextView transactionIdView;
    @NonNull
    private final LinearLayout feeContainer;
    @NonNull
    private final LinearLayout depositFeeContainer;
    @NonNull
    private final CustomTextView rateView;
    @NonNull
    private final CustomTextView collectedAmountView;
    @NonNull
    private final CustomTextView redemptionRateView;
    @NonNull
    private final CustomTextView redemptionAmountView;
    @NonNull
    private final ImageView statusImage;
    @NonNull
    private final CustomTextView commissionRateView;
    @NonNull
    private final CustomTextView commissionAmountView;
    @NonNull
    private final LinearLayout xpayFeeContainer;
    @NonNull
    private final CustomTextView feeLabel;
    @NonNull
    private final CustomTextView xpayFeeView;
    /**
     * Despite its name, this view shows depositFee on deposit rows and the xpay fee amount on all
     * other rows.
     */
    @NonNull
    private final CustomTextView depositFeeView;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout withdrawFeeContainer;
    @NonNull
    private final CustomTextView withdrawFeeView;
    @NonNull
    private final CustomTextView transactionNameView;
    @NonNull
    private final CustomTextView balanceView;
    @NonNull
    private final CustomTextView typeView;
    @NonNull
    private final CustomTextView timeView;
    @NonNull
    private final CustomTextView totalPriceView;
    @NonNull
    private final CustomTextView customerPhoneView;
    /**
     * Built once in the constructor with this binding as callback and id 1; it is attached to
     * mainLayout during passes where bit 4 is set.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * mapBindings walks the view tree and returns an array of 29 slots, one per tagged view; the
     * private constructor unpacks it by index.
     */
    public TransactionListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 8 is the container handed to the superclass, and slots 0 to 28 each go to one field
     * below. The casts throw ClassCastException if the layout's view types differ. A field count
     * of 0 means no observable fields are tracked.
     */
    private TransactionListItemBinding(DataBindingComponent argBindingComponent, View argRoot, Object[] argBindings) {

        super(argBindingComponent, argRoot, 0, (LinearLayout) argBindings[8]);
        // mapBindings located the views by their tags, so each tag is reset to null once the view
        // is stored, starting with container.
        this.container.setTag(null);
        this.mainLayout = (LinearLayout) argBindings[0];
        this.mainLayout.setTag(null);
        this.monthText = (CustomTextView) argBindings[1];
        this.monthText.setTag(null);
        this.customerView = (CustomTextView) argBindings[10];
        this.customerView.setTag(null);
        this.statusLabel = (CustomTextView) argBindings[11];
        this.statusLabel.setTag(null);
        this.statusView = (CustomTextView) argBindings[12];
        this.statusView.setTag(null);
        this.transactionIdView = (CustomTextView) argBindings[13];
        this.transactionIdView.setTag(null);
        this.feeContainer = (LinearLayout) argBindings[14];
        this.feeContainer.setTag(null);
        this.depositFeeContainer = (LinearLayout) argBindings[15];
        this.depositFeeContainer.setTag(null);
        this.rateView = (CustomTextView) argBindings[16];
        this.rateView.setTag(null);
        this.collectedAmountView = (CustomTextView) argBindings[17];
        this.collectedAmountView.setTag(null);
        this.redemptionRateView = (CustomTextView) argBindings[18];
        this.redemptionRateView.setTag(null);
        this.redemptionAmountView = (CustomTextView) argBindings[19];
        this.redemptionAmountView.setTag(null);
        this.statusImage = (ImageView) argBindings[2];
        this.statusImage.setTag(null);
        this.commissionRateView = (CustomTextView) argBindings[20];
        this.commissionRateView.setTag(null);
        this.commissionAmountView = (CustomTextView) argBindings[21];
        this.commissionAmountView.setTag(null);
        this.xpayFeeContainer = (LinearLayout) argBindings[22];
        this.xpayFeeContainer.setTag(null);
        this.feeLabel = (CustomTextView) argBindings[23];
        this.feeLabel.setTag(null);
        this.xpayFeeView = (CustomTextView) argBindings[24];
        this.xpayFeeView.setTag(null);
        this.depositFeeView = (CustomTextView) argBindings[25];
        this.depositFeeView.setTag(null);
        this.divider = (View) argBindings[26];
        this.divider.setTag(null);
        this.withdrawFeeContainer = (LinearLayout) argBindings[27];
        this.withdrawFeeContainer.setTag(null);
        this.withdrawFeeView = (CustomTextView) argBindings[28];
        this.withdrawFeeView.setTag(null);
        this.transactionNameView = (CustomTextView) argBindings[3];
        this.transactionNameView.setTag(null);
        this.balanceView = (CustomTextView) argBindings[4];
        this.balanceView.setTag(null);
        this.typeView = (CustomTextView) argBindings[5];
        this.typeView.setTag(null);
        this.timeView = (CustomTextView) argBindings[6];
        this.timeView.setTag(null);
        this.totalPriceView = (CustomTextView) argBindings[7];
        this.totalPriceView.setTag(null);
        this.customerPhoneView = (CustomTextView) argBindings[9];
        this.customerPhoneView.setTag(null);
        // Associates the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(argRoot);
        this.clickListener = new ItemClickListener(this, 1);
        // Sets the mask to 4 and schedules the first executeBindings, which fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View clickView) {
        TransactionListModel itemTransactionList = this.transactionList;
        TransactionActionListener uiTransactionItem = this.transactionItem;
        boolean transactionItemJavaLangObjectNull = (uiTransactionItem != null);
        if (transactionItemJavaLangObjectNull) {

            uiTransactionItem.onReportClicked(clickView, itemTransactionList);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the same lock that invalidateAll and
        // hasPendingBindings use, so a bit set during this pass survives for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works on one item even if the field is replaced
        // meanwhile.
        TransactionListModel itemTransactionList = this.transactionList;
        // Mask 5 tests bit 1 and bit 4. After invalidateAll the mask is 4, so 4 & 5 = 4 and every
        // item view is written.
        long itemDirtyFlags = dirtyFlags & 5L;
        boolean nameMissing = false;
        TransactionListModel.Transaction itemTransaction;
        boolean deposit;
        String month;
        String name;
        String collectedAmount;
        String commissionAmount;
        String redemptionAmount;
        String formattedTime;
        String type;
        String balance;
        String withdrawFee;
        String transactionIdText;
        String customerRateText;
        String redemptionRateText;
        String xcashRateText;
        String feeLabelText;
        String customerPhoneText;
        String totalPriceText;
        int statusImageRes;
        int monthVisibility;
        int hiddenVisibility;
        int withdrawVisibility;
        int depositFeeContainerVisibility;
        int xpayFeeContainerVisibility;
        int customerPhoneVisibility;

        if (itemDirtyFlags != 0L) {
            TransactionListModel.Customer customer;
            boolean hidden;
            // With no item, every value is null, hidden is false and the status image is 0, so the
            // row stays visible and its plain text views are set to null.
            if (itemTransactionList != null) {
                customer = itemTransactionList.getCustomer();
                month = itemTransactionList.getMonth();
                hidden = itemTransactionList.isHidden();
                itemTransaction = itemTransactionList.getTransaction();
            } else {
                customer = null;
                month = null;
                hidden = false;
                itemTransaction = null;
            }
            // Records the branch taken in the local mask copy: 16 for a hidden row, 8 otherwise.
            if (itemDirtyFlags != 0L) {
                if (hidden) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            String phoneNumber;
            if (customer != null) {
                name = customer.getName();
                phoneNumber = customer.getPhoneNumber();
            } else {
                name = null;
                phoneNumber = null;
            }
            // A null month hides monthText; 256 records a missing month and 128 a present one.
            boolean monthMissing = month == null;
            // The same value collapses both container and feeContainer for a hidden row.
            hiddenVisibility = hidden ? View.GONE : View.VISIBLE;
            if (itemDirtyFlags != 0L) {
                if (monthMissing) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }

            boolean withdraw;
            String transactionId;
            String redemptionRate;
            String customerRate;
            String totalAmountString;
            String xcashRate;
            // Without a transaction, the withdraw and deposit flags default to false, so the row
            // is laid out as a non-deposit, non-withdraw row.
            if (itemTransaction != null) {
                collectedAmount = itemTransaction.getCollectedAmount();
                transactionId = itemTransaction.getTransactionId();
                formattedTime = itemTransaction.getFormattedTime();
                balance = itemTransaction.getBalance();
                redemptionRate = itemTransaction.getRedemptionRate();
                customerRate = itemTransaction.getCustomerRate();
                withdrawFee = itemTransaction.getWithdraw_fee();
                redemptionAmount = itemTransaction.getRedemptionAmount();
                statusImageRes = itemTransaction.getStatusImageRes();
                withdraw = itemTransaction.isWithdraw();
                totalAmountString = itemTransaction.getTotalAmountString();
                commissionAmount = itemTransaction.getCommissionAmount();
                xcashRate = itemTransaction.getXcashRate();
                type = itemTransaction.getType();
                deposit = itemTransaction.isDeposit();
            } else {
                collectedAmount = null;
                formattedTime = null;
                balance = null;
                withdrawFee = null;
                redemptionAmount = null;
                commissionAmount = null;
                type = null;
                transactionId = null;
                redemptionRate = null;
                customerRate = null;
                totalAmountString = null;
                xcashRate = null;
                statusImageRes = 0;
                withdraw = false;
                deposit = false;
            }
            if (itemDirtyFlags != 0L) {
                if (withdraw) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }

            // the deposit flag decides which fee values are read further below
            if (itemDirtyFlags != 0L) {
                // Deposit adds 4096 (0x1000), which enables the depositFee read below. Otherwise
                // 2048 (0x800) and 32768 (0x8000) enable the xpay fee amount read and the xpay fee
                // read.
                if (deposit) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                    dirtyFlags |= 65536;

                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                    dirtyFlags |= 32768;

                    dirtyFlags |= 131072;
                }
            }

            nameMissing = name == null;
            boolean phoneMissing = phoneNumber == null;
            // The localized label, a space, then the phone. For a missing phone this yields the
            // label followed by " null".
            customerPhoneText = customerPhoneView.getResources().getString(merchant.dlc.xcashshop.R.string.customer) + " " + phoneNumber;
            monthVisibility = monthMissing ? View.GONE : View.VISIBLE;
            transactionIdText = transactionIdView.getResources().getString(merchant.dlc.xcashshop.R.string.transactionId) + " " + transactionId;
            // Worked values: a redemption rate of "3" gives "3x" and a customer rate of "2.5"
            // gives "2.5%"; a null rate gives "nullx" or "null%".
            redemptionRateText = redemptionRate + "x";
            customerRateText = customerRate + "%";
            withdrawVisibility = withdraw ? View.VISIBLE : View.GONE;
            // Uses ": " between label and amount, e.g. the total price label, ": " and then
            // "120.00".
            totalPriceText = totalPriceView.getResources().getString(merchant.dlc.xcashshop.R.string.total_price) + ": " + totalAmountString;
            xcashRateText = xcashRate + "%";
            // Deposit and non-deposit rows swap containers. A deposit row hides
            // depositFeeContainer and shows xpayFeeContainer, other rows do the reverse, and
            // feeLabel switches between the deposit_fee and xpay_fees strings.
            depositFeeContainerVisibility = deposit ? View.GONE : View.VISIBLE;
            feeLabelText = feeLabel.getResources().getString(deposit ? merchant.dlc.xcashshop.R.string.deposit_fee : merchant.dlc.xcashshop.R.string.xpay_fees);
            xpayFeeContainerVisibility = deposit ? View.VISIBLE : View.GONE;

            // Records the fallbacks in the local mask: 1048576 for a missing name, 524288
            // otherwise, then 4194304 or 2097152 for a missing or present phone.
            if (itemDirtyFlags != 0L) {
                if (nameMissing) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            if (itemDirtyFlags != 0L) {
                if (phoneMissing) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            // A missing phone sets the phone view to GONE, so the " null" suffix built above is
            // not shown.
            customerPhoneVisibility = phoneMissing ? View.GONE : View.VISIBLE;
        } else {
            // Item part not dirty: the locals get neutral values only to satisfy definite
            // assignment, because the view writes below need the same mask.
            itemTransaction = null;
            transactionIdText = null;
            collectedAmount = null;
            month = null;
            commissionAmount = null;
            customerRateText = null;
            xcashRateText = null;
            redemptionRateText = null;
            redemptionAmount = null;
            name = null;
            formattedTime = null;
            type = null;
            balance = null;
            withdrawFee = null;
            feeLabelText = null;
            customerPhoneText = null;
            totalPriceText = null;
            depositFeeContainerVisibility = 0;
            statusImageRes = 0;
            monthVisibility = 0;
            hiddenVisibility = 0;
            withdrawVisibility = 0;
            xpayFeeContainerVisibility = 0;
            deposit = false;
            customerPhoneVisibility = 0;
        }

        // Read only on the deposit side (0x1000); on any other row depositFee stays null.
        String depositFee = (dirtyFlags & 0x1000L) != 0L && itemTransaction != null ? itemTransaction.getDepositFee() : null;
        String xpayFeeText;
        // Non-deposit side only: "1.5" becomes "1.5%". On a deposit row this stays null until it
        // is replaced by "--" below.
        if ((dirtyFlags & 0x8000L) != 0L) {
            String xpayFee;
            if (itemTransaction != null) {
                xpayFee = itemTransaction.getXpayFee();
            } else {
                xpayFee = null;
            }
            xpayFeeText = xpayFee + "%";
        } else {
            xpayFeeText = null;
        }

        // the name falls back to the transaction type when the customer has none
        String itemName = itemDirtyFlags != 0L ? nameMissing ? type : name : null;
        // Non-deposit side only (0x800): this is the amount shown in depositFeeView for such rows.
        String xpayFeeAmount = (dirtyFlags & 0x800L) != 0L && itemTransaction != null ? itemTransaction.getXpayFeeAmount() : null;

        String feeAmountText;
        // Worked case: a deposit row with depositFee "5.00" shows "--" in xpayFeeView and "5.00"
        // in depositFeeView. A non-deposit row with xpayFee "1.5" and amount "0.75" shows "1.5%"
        // and "0.75".
        if (itemDirtyFlags != 0L) {
            feeAmountText = deposit ? depositFee : xpayFeeAmount;
            if (deposit) {
                xpayFeeText = "--";
            }
        } else {
            xpayFeeText = null;
            feeAmountText = null;
        }
        // All item views are written together, and only when bit 1 or bit 4 was set; a pass
        // without them leaves these views as they were.
        if (itemDirtyFlags != 0L) {
            this.container.setVisibility(hiddenVisibility);
            TextViewBindingAdapter.setText(this.monthText, month);
            this.monthText.setVisibility(monthVisibility);
            // The paid-by text and the status colour are left to TransactionListModel helpers,
            // which receive the transaction even when it is null.
            TransactionListModel.showPaidBy(this.customerView, itemTransaction);
            TransactionListModel.transactionStatusColor(this.statusView, itemTransaction);
            TextViewBindingAdapter.setText(this.transactionIdView, transactionIdText);
            this.feeContainer.setVisibility(hiddenVisibility);

            this.depositFeeContainer.setVisibility(depositFeeContainerVisibility);
            TextViewBindingAdapter.setText(this.rateView, customerRateText);
            TextViewBindingAdapter.setText(this.collectedAmountView, collectedAmount);
            TextViewBindingAdapter.setText(this.redemptionRateView, redemptionRateText);
            TextViewBindingAdapter.setText(this.redemptionAmountView, redemptionAmount);

            // statusImageRes is 0 when there is no transaction, and ImageLoader receives it
            // unchanged.
            ImageLoader.setResourceImage(this.statusImage, statusImageRes);

            TextViewBindingAdapter.setText(this.commissionRateView, xcashRateText);
            TextViewBindingAdapter.setText(this.commissionAmountView, commissionAmount);
            this.xpayFeeContainer.setVisibility(xpayFeeContainerVisibility);
            TextViewBindingAdapter.setText(this.feeLabel, feeLabelText);
            TextViewBindingAdapter.setText(this.xpayFeeView, xpayFeeText);
            TextViewBindingAdapter.setText(depositFeeView, feeAmountText);
            // The divider and the withdraw fee container share withdrawVisibility, so both appear
            // only for withdraw transactions.
            this.divider.setVisibility(withdrawVisibility);
            this.withdrawFeeContainer.setVisibility(withdrawVisibility);
            TextViewBindingAdapter.setText(this.withdrawFeeView, withdrawFee);
            TextViewBindingAdapter.setText(this.transactionNameView, itemName);
            TextViewBindingAdapter.setText(this.balanceView, balance);
            TextViewBindingAdapter.setText(this.typeView, type);
            TextViewBindingAdapter.setText(this.timeView, formattedTime);
            TextViewBindingAdapter.setText(this.totalPriceView, totalPriceText);
            TextViewBindingAdapter.setText(this.customerPhoneView, customerPhoneText);
            this.customerPhoneView.setVisibility(customerPhoneVisibility);
        }
        // invalidateAll sets bit 4, so the click listener and the fixed status label are applied
        // on the first bind and after each full invalidation, not on item-only changes.
        if ((dirtyFlags & 4L) != 0L) {
            this.mainLayout.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setText(this.statusLabel, this.statusLabel.getResources().getString(merchant.dlc.xcashshop.R.string.status) + ": ");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4l;
        }
        requestRebind();
    }
}
