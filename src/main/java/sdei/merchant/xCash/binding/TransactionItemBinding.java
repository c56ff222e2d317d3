/*
 * Binds one transaction row from a TransactionListModel. It sets the month header, customer name
 * or transaction type, amounts, rates, fees, status text and image, and decides which detail rows
 * are visible. Bit 1 (model set) or bit 4 (full rebind) makes executeBindings recompute every
 * value from the model's customer and transaction and push them all. Bit 2 (listener set) on its
 * own changes no view. Taps on the details layout and the action button come back through
 * ItemClickListener to onItemClick, which reads the current model and TransactionActionListener at
 * tap time.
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

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.features.transactions.TransactionActionListener;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.web.model.TransactionListModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public class TransactionItemBinding extends TransactionListBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final CustomTextView dateText;
    @NonNull
    private final CustomTextView paidByText;
    @NonNull
    private final CustomTextView statusLabel;
    @NonNull
    private final CustomTextView statusValue;
    @NonNull
    private final CustomTextView transactionIdLabel;
    @NonNull
    private final LinearLayout dateRow;
    @NonNull
    private final LinearLayout collectionRow;
    @NonNull
    private final LinearLayout payViaRow;
    @NonNull
    private final CustomTextView payViaText;
    @NonNull
    private final View payViaDivider;
    @NonNull
    private final CustomTextView redemptionRateText;
    @NonNull
    private final ImageView statusImage;
    @NonNull
    private final CustomTextView redemptionAmountText;
    @NonNull
    private final CustomTextView customerRateText;
    @NonNull
    private final CustomTextView collectedAmountText;
    @NonNull
    private final CustomTextView xcashRateText;
    @NonNull
    private final CustomTextView commissionText;
    @NonNull
    private final CustomTextView netPriceText;
    @NonNull
    private final View redemptionDivider;
    @NonNull
    private final LinearLayout withdrawRow;
    @NonNull
    private final CustomTextView withdrawFeeText;
    @NonNull
    private final CustomTextView actionButton;
    @NonNull
    private final CustomTextView nameText;
    @NonNull
    private final CustomTextView totalAmountText;
    @NonNull
    private final CustomTextView typeText;
    @NonNull
    private final CustomTextView timeText;
    @NonNull
    private final CustomTextView totalPriceText;
    @NonNull
    private final CustomTextView customerText;
    /**
     * Attached to the action button, while mCallback1 serves the details layout. Both are attached
     * only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Dirty bits: 1 means the transaction model changed, 2 means the action listener changed, 4
     * means a full rebind. The field is -1 until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public TransactionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the row container, which the superclass stores. The binding later hides the
        // whole row through it.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8]);
        this.container.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[0];
        this.detailsLayout.setTag(null);
        this.dateText = (CustomTextView) bindings[1];
        this.dateText.setTag(null);
        this.paidByText = (CustomTextView) bindings[10];
        this.paidByText.setTag(null);
        this.statusLabel = (CustomTextView) bindings[11];
        this.statusLabel.setTag(null);
        this.statusValue = (CustomTextView) bindings[12];
        this.statusValue.setTag(null);
        this.transactionIdLabel = (CustomTextView) bindings[13];
        this.transactionIdLabel.setTag(null);
        this.dateRow = (LinearLayout) bindings[14];
        this.dateRow.setTag(null);
        this.collectionRow = (LinearLayout) bindings[15];
        this.collectionRow.setTag(null);
        this.payViaRow = (LinearLayout) bindings[16];
        this.payViaRow.setTag(null);
        this.payViaText = (CustomTextView) bindings[17];
        this.payViaText.setTag(null);
        this.payViaDivider = (View) bindings[18];
        this.payViaDivider.setTag(null);
        this.redemptionRateText = (CustomTextView) bindings[19];
        this.redemptionRateText.setTag(null);
        this.statusImage = (ImageView) bindings[2];
        this.statusImage.setTag(null);
        this.redemptionAmountText = (CustomTextView) bindings[20];
        this.redemptionAmountText.setTag(null);
        this.customerRateText = (CustomTextView) bindings[21];
        this.customerRateText.setTag(null);
        this.collectedAmountText = (CustomTextView) bindings[22];
        this.collectedAmountText.setTag(null);
        this.xcashRateText = (CustomTextView) bindings[23];
        this.xcashRateText.setTag(null);
        this.commissionText = (CustomTextView) bindings[24];
        this.commissionText.setTag(null);
        this.netPriceText = (CustomTextView) bindings[25];
        this.netPriceText.setTag(null);
        this.redemptionDivider = (View) bindings[26];
        this.redemptionDivider.setTag(null);
        this.withdrawRow = (LinearLayout) bindings[27];
        this.withdrawRow.setTag(null);
        this.withdrawFeeText = (CustomTextView) bindings[28];
        this.withdrawFeeText.setTag(null);
        this.actionButton = (CustomTextView) bindings[29];
        this.actionButton.setTag(null);
        this.nameText = (CustomTextView) bindings[3];
        this.nameText.setTag(null);
        this.totalAmountText = (CustomTextView) bindings[4];
        this.totalAmountText.setTag(null);
        this.typeText = (CustomTextView) bindings[5];
        this.typeText.setTag(null);
        this.timeText = (CustomTextView) bindings[6];
        this.timeText.setTag(null);
        this.totalPriceText = (CustomTextView) bindings[7];
        this.totalPriceText.setTag(null);
        this.customerText = (CustomTextView) bindings[9];
        this.customerText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the two cases onItemClick handles: 1 goes to onReportClicked and 2 to
        // onItemClicked.
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback1 = new ItemClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches both click listeners and sets the
        // status label.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourcePosition, View v) {
        int isActionButton;
        int callbackArg0 = sourcePosition;
        // Any source other than 1 or 2 is ignored. Source 2, the action button, forwards to
        // onItemClicked.
        if (callbackArg0 != 1) {
            isActionButton = callbackArg0 == 2 ? 1 : 0;
            if (isActionButton != 0) {
                TransactionListModel model = this.transactionList;
                TransactionActionListener listener = this.headerModel;
                // Without a listener the tap does nothing. The model is passed on even when it is
                // null.
                boolean hasListener = (listener != null) != false;
                if (hasListener) {
                    listener.onItemClicked(v, model);
                    return;
                }
                return;
            }
            return;
        }


        // Source 1, the details layout, sends the transaction to onReportClicked.
        TransactionListModel model = this.transactionList;

        TransactionActionListener listener = this.headerModel;
        boolean hasListener = (listener != null) != false;
        if (hasListener) {

            listener.onReportClicked(v, model);

        }
    }

    @Override
    public void setHeaderModel(@Nullable TransactionActionListener listener) {
        this.headerModel = listener;
        synchronized (this) {
            // No binding reads the listener, and onItemClick reads it at tap time, so bit 2 alone
            // changes no view.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setTransactionList(@Nullable TransactionListModel transactionList) {
        this.transactionList = transactionList;
        synchronized (this) {
            // Bit 1 makes the next pass recompute and push every value that depends on the model.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and the flags reset together under the lock, so a setter
            // called during binding keeps its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TransactionListModel transactionList = this.transactionList;
        // Mask 5 covers model bit 1 or full bit 4. Only these bits recompute and apply the row
        // values.
        long modelDirtyFlags = dirtyFlags & 5L;
        int payViaVisibility;
        int collectionVisibility;
        java.lang.String totalPriceString;
        java.lang.String customerRateString;
        int customerVisibility;
        java.lang.String month;
        java.lang.String customerString;
        int monthVisibility;
        java.lang.String formattedTime;
        java.lang.String commissionAmount;
        boolean nameMissing;
        java.lang.String totalAmountString;
        java.lang.String transactionIdString;
        java.lang.String name;
        java.lang.String xcashRateString;
        TransactionListModel.Transaction transaction;
        int hiddenVisibility;
        java.lang.String collectedAmount;
        java.lang.String withdrawFee;
        java.lang.String redemptionAmount;
        java.lang.String type;
        java.lang.String payViaAmountString;
        java.lang.String netPriceString;
        int statusImageRes;
        int paidByVisibility;
        java.lang.String redemptionRateString;
        int withdrawVisibility;
        if (modelDirtyFlags != 0L) {
            TransactionListModel.Customer customer;
            boolean hidden;
            // A null model counts as empty: no customer, no transaction, null month and hidden
            // false. The row then stays visible with its optional parts hidden.
            if (transactionList != null) {
                customer = transactionList.getCustomer();
                month = transactionList.getMonth();
                hidden = transactionList.isHidden();
                transaction = transactionList.getTransaction();
            } else {
                transaction = null;
                customer = null;
                month = null;
                hidden = false;
            }
            if (modelDirtyFlags != 0L) {
                dirtyFlags |= hidden ? 16L : 8L;
            }
            java.lang.String phoneNumber;
            if (customer != null) {
                name = customer.getName();
                phoneNumber = customer.getPhoneNumber();
            } else {
                name = null;
                phoneNumber = null;
            }
            boolean monthMissing = month == null;
            // A hidden row collapses both the container and the date row with GONE, which also
            // frees their space in the layout.
            hiddenVisibility = hidden ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= monthMissing ? 64L : 32L;
            }
            boolean withdraw;
            boolean showNetPricePaid;
            boolean hideCollectionCommision;
            java.lang.String transactionId;
            java.lang.String redemptionRate;
            java.lang.String customerRate;
            java.lang.String netPrice;
            java.lang.String xcashRate;
            // Without a transaction every value is null, 0 or false. Withdraw false shows the
            // paid-by text, showNetPricePaid false hides the pay-via row, and the collection row
            // stays visible.
            if (transaction != null) {
                collectedAmount = transaction.getCollectedAmount();
                transactionId = transaction.getTransactionId();
                formattedTime = transaction.getFormattedTime();
                redemptionRate = transaction.getRedemptionRate();
                customerRate = transaction.getCustomerRate();
                withdrawFee = transaction.getWithdraw_fee();
                redemptionAmount = transaction.getRedemptionAmount();
                statusImageRes = transaction.getStatusImageRes();
                withdraw = transaction.isWithdraw();
                showNetPricePaid = transaction.showNetPricePaid();
                totalAmountString = transaction.getTotalAmountString();
                netPrice = transaction.getNetPrice();
                commissionAmount = transaction.getCommissionAmount();
                xcashRate = transaction.getXcashRate();
                payViaAmountString = transaction.getPayViaAmountString();
                hideCollectionCommision = transaction.hideCollectionCommision();
                type = transaction.getType();
            } else {
                totalAmountString = null;
                transactionId = null;
                redemptionRate = null;
                customerRate = null;
                netPrice = null;
                xcashRate = null;
                collectedAmount = null;
                statusImageRes = 0;
                withdraw = false;
                showNetPricePaid = false;
                formattedTime = null;
                withdrawFee = null;
                redemptionAmount = null;
                commissionAmount = null;
                payViaAmountString = null;
                hideCollectionCommision = false;
                type = null;
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (withdraw) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (withdraw) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (showNetPricePaid) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (hideCollectionCommision) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            nameMissing = name == null;
            boolean phoneMissing = phoneNumber == null;
            // Java string concatenation turns a null phone number into the text "null", but
            // customerVisibility below hides customerText in that case.
            customerString = this.customerText.getResources().getString(R.string.customer) + " " + phoneNumber;
            monthVisibility = monthMissing ? View.GONE : View.VISIBLE;
            // For example, transaction id T1 gives the transactionId label text, a space, then T1.
            transactionIdString = this.transactionIdLabel.getResources().getString(R.string.transactionId) + " "
                    + transactionId;
            // Rates gain their units: a redemption rate of 1.5 shows as 1.5x, and a customer rate
            // of 2 shows as 2%.
            redemptionRateString = redemptionRate + "x";
            customerRateString = customerRate + "%";
            // Withdraw swaps the rows: a withdrawal shows the withdraw fee row and the redemption
            // divider and hides paid-by, and any other transaction does the reverse.
            withdrawVisibility = withdraw ? View.VISIBLE : View.GONE;
            paidByVisibility = withdraw ? View.GONE : View.VISIBLE;
            payViaVisibility = showNetPricePaid ? View.VISIBLE : View.GONE;
            // For example, a total amount of 250 gives the total_price label text, a colon, a
            // space, then 250.
            totalPriceString = this.totalPriceText.getResources().getString(R.string.total_price) + ": "
                    + totalAmountString;
            // A net price of 100 shows as =100, and an xcash rate of 3 shows as 3%.
            netPriceString = "=" + netPrice;
            xcashRateString = xcashRate + "%";
            // The collection row is hidden only when the transaction asks to hide the collection
            // commission.
            collectionVisibility = hideCollectionCommision ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= nameMissing ? 65536L : 32768L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= phoneMissing ? 262144L : 131072L;
            }
            // Customer text is hidden whenever the phone number is missing, including when there
            // is no customer at all.
            customerVisibility = phoneMissing ? View.GONE : View.VISIBLE;
        } else {
            // Reached when only the listener bit is set. These defaults are not applied, because
            // bindFlags below is 0 in that case.
            transactionIdString = null;
            monthVisibility = 0;
            statusImageRes = 0;
            hiddenVisibility = 0;
            month = null;
            redemptionAmount = null;
            redemptionRateString = null;
            payViaAmountString = null;
            paidByVisibility = 0;
            payViaVisibility = 0;
            transaction = null;
            collectionVisibility = 0;
            customerRateString = null;
            name = null;
            nameMissing = false;
            formattedTime = null;
            type = null;
            totalAmountString = null;
            withdrawFee = null;
            withdrawVisibility = 0;
            netPriceString = null;
            commissionAmount = null;
            xcashRateString = null;
            collectedAmount = null;
            customerString = null;
            customerVisibility = 0;
            totalPriceString = null;
        }
        long bindFlags = dirtyFlags & 5L;
        // Without a customer name the transaction type is shown instead
        java.lang.String nameOrType;
        if (bindFlags != 0L) {
            nameOrType = nameMissing ? type : name;
        } else {
            nameOrType = null;
        }
        if (bindFlags != 0L) {
            // The container and the date row share the same hidden flag, so a hidden row loses its
            // month header too.
            this.container.setVisibility(hiddenVisibility);
            TextViewBindingAdapter.setText(this.dateText, month);
            this.dateText.setVisibility(monthVisibility);
            this.paidByText.setVisibility(paidByVisibility);
            // Paid-by text and status colour are set by static helpers on TransactionListModel,
            // which receive the transaction even when it is null.
            TransactionListModel.showPaidBy(this.paidByText, transaction);
            TransactionListModel.transactionStatusColor(this.statusValue, transaction);
            TextViewBindingAdapter.setText(this.transactionIdLabel, transactionIdString);
            this.dateRow.setVisibility(hiddenVisibility);
            this.collectionRow.setVisibility(collectionVisibility);
            this.payViaRow.setVisibility(payViaVisibility);
            TextViewBindingAdapter.setText(this.payViaText, payViaAmountString);
            this.payViaDivider.setVisibility(payViaVisibility);
            TextViewBindingAdapter.setText(this.redemptionRateText, redemptionRateString);
            // statusImageRes is 0 when there is no transaction.
            ImageLoader.setResourceImage(this.statusImage, statusImageRes);
            TextViewBindingAdapter.setText(this.redemptionAmountText, redemptionAmount);
            TextViewBindingAdapter.setText(this.customerRateText, customerRateString);
            TextViewBindingAdapter.setText(this.collectedAmountText, collectedAmount);
            TextViewBindingAdapter.setText(this.xcashRateText, xcashRateString);
            TextViewBindingAdapter.setText(this.commissionText, commissionAmount);
            TextViewBindingAdapter.setText(this.netPriceText, netPriceString);
            // The redemption divider follows the withdraw visibility, so it shows and hides
            // together with the withdraw fee row.
            this.redemptionDivider.setVisibility(withdrawVisibility);
            this.withdrawRow.setVisibility(withdrawVisibility);
            TextViewBindingAdapter.setText(this.withdrawFeeText, withdrawFee);
            TextViewBindingAdapter.setText(this.nameText, nameOrType);
            TextViewBindingAdapter.setText(this.totalAmountText, totalAmountString);
            TextViewBindingAdapter.setText(this.typeText, type);
            TextViewBindingAdapter.setText(this.timeText, formattedTime);
            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceString);
            TextViewBindingAdapter.setText(this.customerText, customerString);
            this.customerText.setVisibility(customerVisibility);
        }
        // Only a full rebind attaches both click listeners and sets the status label. The label
        // does not depend on the model: it is the status string followed by a colon and a space.
        if ((dirtyFlags & 4) != 0) {
            this.detailsLayout.setOnClickListener(this.mCallback1);
            java.lang.String statusColon = statusLabel.getResources()
                    .getString(R.string.status) + ": ";
            TextViewBindingAdapter.setText(this.statusLabel, statusColon);
            this.actionButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit, including the listener bit, is still set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone passes mask 5 and the full-rebind check, so
            // every view and listener is set again.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

}
