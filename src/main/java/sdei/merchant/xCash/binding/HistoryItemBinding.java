/*
 * Binds one history list row from a HistoryListingModel and routes row clicks to a
 * ViewActionListener. The setters store the model or the listener, set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock, works
 * out texts, colours and visibilities from the model, and writes them into the cached views. Bit
 * 0x1 marks a listing change, 0x2 a theme change and 0x4 a full refresh, and only 0x4 attaches the
 * click listener and the fixed status caption. The theme is read only when a click arrives, so
 * changing it alone leaves the views as they are.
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

import sdei.merchant.xCash.features.history.HistoryListingModel;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.utilsG.ViewActionListener;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CustomTextView;

public class HistoryItemBinding extends HistoryListBaseBinding implements ItemClickListener.ItemClickCallback {
    /**
     * There are no included layouts and no views located by id, so every view is found through its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final CustomTextView mboundView10;
    @NonNull
    private final CustomTextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final CustomTextView mboundView13;
    @NonNull
    private final CustomTextView mboundView14;
    @NonNull
    private final CustomTextView mboundView15;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomTextView mboundView5;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final CustomTextView mboundView8;
    @NonNull
    private final CustomTextView mboundView9;
    /**
     * Sends clicks on the outer row layout to onItemClick with the fixed position 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts with all bits set, and the constructor's invalidateAll call then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public HistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's 16 tagged views into an array indexed by tag number before the fields
        // are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view at index 6 is a LinearLayout handed to the base class, and it gets no field
        // here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            );
        // Each tag is cleared once its view has been captured, because the tag served only to
        // locate that view.
        this.root.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to its root view so that it can be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Schedules the first full bind, which also attaches mCallback1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit, from a setter or a full refresh, has not yet been used
        // up by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns instead of OR-ing, so any pending 0x1 or 0x2 bit is dropped; 0x4
                // already rebinds everything those bits would.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so new model state reaches the views only through
        // setListing or invalidateAll.
        return false;
    }

    @Override
    public void setListing(@Nullable HistoryListingModel Listing) {
        // Bit 0x1 makes the next executeBindings read every listing property again.
        this.listing = Listing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with property id 2, and the rebind itself is requested
        // separately.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ViewActionListener Theme) {
        // Bit 0x2 leads to no view updates in executeBindings, because the theme is used only in
        // onItemClick.
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter called during binding
        // queues a new rebind and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listingStatus = null;
        java.lang.String listingName = null;
        boolean listingIsPending = false;
        int listingStatusResource = 0;
        java.lang.String listingReferenceNo = null;
        boolean listingIsXcashShopPaid = false;
        java.lang.String listingAgree = null;
        HistoryListingModel listing = this.listing;
        java.lang.String listingLabel2 = null;
        java.lang.String paidByText = null;
        java.lang.String listingPeriod = null;
        java.lang.String listingText = null;
        java.lang.String periodText = null;
        java.lang.String listingTransactionId = null;
        boolean listingIsXcashShopPaid1 = false;
        java.lang.String transactionIdText = null;
        boolean listingIsCreditNote = false;
        int label2Color = 0;
        int rootVisibility = 0;
        int paymentDetailsVisibility = 0;
        java.lang.String invoiceNoLabel = null;

        // Mask 0x5 covers a listing change (0x1) or a full refresh (0x4); with a null listing
        // every value keeps its default: strings null, booleans false, resource 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (listing != null) {
                    // read listing.getStatus()
                    listingStatus = listing.getStatus();
                    // read listing.getName()
                    listingName = listing.getName();
                    // read listing.isPending()
                    listingIsPending = listing.isPending();
                    // read listing.getReferenceNo()
                    listingReferenceNo = listing.getReferenceNo();
                    // read listing.getStatusResource()
                    listingStatusResource = listing.getStatusResource();
                    // read listing.getAgree()
                    listingAgree = listing.getAgree();
                    // read listing.getLabel2()
                    listingLabel2 = listing.getLabel2();
                    // read listing.getPaidBy()
                    listingText = listing.getPaidBy();
                    // read listing.isXcashShopPaid()
                    listingIsXcashShopPaid = listing.isXcashShopPaid();
                    // read listing.isXcashShopPaid()
                    listingIsXcashShopPaid1 = listing.isXcashShopPaid();
                    // read listing.getPeriod()
                    listingPeriod = listing.getPeriod();
                    // read listing.getTransactionId()
                    listingTransactionId = listing.getTransactionId();
                    // read listing.isCreditNote()
                    listingIsCreditNote = listing.isCreditNote();
                }
            // The bits above 0x4 are set only on the local copy and record which branch of each
            // condition was taken; only 0x20 (not pending) is tested again below.
            if((dirtyFlags & 0x5L) != 0) {
                if(listingIsPending) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(listingIsXcashShopPaid) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(listingIsXcashShopPaid1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(listingIsCreditNote) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Pending rows are collapsed entirely by hiding the root.
            rootVisibility = ((listingIsPending) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Java string concatenation turns a null payer, period or transaction id into the text
            // null instead of throwing.
            paidByText = ""+this.mboundView8.getResources().getString(R.string.paid_by) + " "+listingText;
            // The second label is black for rows the shop paid and pink for all others.
            label2Color = ViewDataBinding.getColorFromResource(this.mboundView3, listingIsXcashShopPaid ? R.color.black : R.color.pink);
            // The invoice label, the period and the payer views are hidden when the shop paid.
            paymentDetailsVisibility = ((listingIsXcashShopPaid1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            periodText = ""+this.mboundView7.getResources().getString(R.string.period)+": "+listingPeriod;
            transactionIdText = ""+this.mboundView11.getResources().getString(R.string.transactionId) + " "+listingTransactionId;
            // Credit notes show the credit-number label, and all other rows show the
            // invoice-number label.
            invoiceNoLabel = this.mboundView4.getResources().getString(listingIsCreditNote ? R.string.credit_no : R.string.invoice_no);
        }

        boolean listingIsNotXcashShopPaid = false;
        // This is computed only when the row is not pending; for a pending row it stays false,
        // which has no effect because pending already forces the layout hidden.
        if ((dirtyFlags & 0x20L) != 0) {
            listingIsNotXcashShopPaid = !listingIsXcashShopPaid1;
        }
        boolean hideDetailsLayout = false;
        int detailsLayoutVisibility = 0;

        // Example: a row that is not pending and not paid by the shop gives hide true and GONE;
        // one that is not pending and paid by the shop gives false and VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // hidden while pending or when not paid by the shop
                hideDetailsLayout = ((listingIsPending) ? (true) : (listingIsNotXcashShopPaid));
            if((dirtyFlags & 0x5L) != 0) {
                if(hideDetailsLayout) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            detailsLayoutVisibility = ((hideDetailsLayout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All views driven by the model are written together, so no view keeps a value from
            // the previous listing.
            this.root.setVisibility(rootVisibility);
            ImageLoader.setResourceImage(this.mboundView1, listingStatusResource);
            // The status colour and status label come from static helpers in HistoryListingModel,
            // which receive the listing itself, possibly null.
            HistoryListingModel.bindStatusColor(this.mboundView10, listing);
            TextViewBindingAdapter.setText(this.mboundView11, transactionIdText);
            this.mboundView12.setVisibility(detailsLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, listingName);
            TextViewBindingAdapter.setText(this.mboundView14, listingReferenceNo);
            TextViewBindingAdapter.setText(this.mboundView15, listingStatus);
            HistoryListingModel.bindStatusLabel(this.mboundView2, listing);
            TextViewBindingAdapter.setText(this.mboundView3, listingLabel2);
            this.mboundView3.setTextColor(label2Color);
            TextViewBindingAdapter.setText(this.mboundView4, invoiceNoLabel);
            this.mboundView4.setVisibility(paymentDetailsVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, listingAgree);
            TextViewBindingAdapter.setText(this.mboundView7, periodText);
            this.mboundView7.setVisibility(paymentDetailsVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, paidByText);
            this.mboundView8.setVisibility(paymentDetailsVisibility);
        }
        // This runs only on a full refresh: the click listener and the status caption do not
        // depend on the listing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setText(this.mboundView9, this.mboundView9.getResources().getString(R.string.status) + ": ");
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the current listing and theme at click time and ignores the position argument (1,
        // from mCallback1); a click with no theme does nothing.
        HistoryListingModel Listing = this.listing;
        ViewActionListener Theme = this.theme;
        boolean hasTheme = (Theme) != (null);
        if (hasTheme) {
            Theme.onViewAction(view, Listing);
        }
    }
}
