/*
 * Binds one summary row from a SummaryModel. Seven text views show the month-year label and the
 * collect, commission, deposit, redeem, withdraw and fee values, and clicks on the inner row
 * layout go with the model to a SummaryClickListener. The model and listener fields belong to the
 * base class. executeBindings takes and clears the dirty bits under the lock and reads the model
 * again when bit 0x2 or the full-refresh bit 0x4 is set. It attaches the click listener only on a
 * full refresh.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.home.transactionList.summary.SummaryClickListener;
import sdei.merchant.xCash.features.home.transactionList.summary.SummaryModel;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.widgets.CashView;
import sdei.merchant.xCash.widgets.CustomTextView;

public class SummaryItemBinding extends SummaryBaseBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The CashView is the only view found by its id instead of a binding tag, and it is placed at
     * index 9 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caseView, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomTextView mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final CustomTextView mboundView8;
    /**
     * Sends clicks on the inner layout to onItemClick with the fixed position 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public SummaryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: indexes 0 to 8 for the tagged views and 9 for the CashView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CashView located by id goes to the base class and has no field here.
        super(bindingComponent, root, 0
            , (CashView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // The flags start at -1L, and this call narrows them to 0x4, so the first bind covers
        // every text view and the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
                // Replaces any pending bits with 0x4, which rebinds every view anyway.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model reach the views only
        // through a new rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summaryThirdText = null;
        java.lang.String summaryFirstText = null;
        java.lang.String summaryFourthText = null;
        java.lang.String summarySecondText = null;
        java.lang.String summarySixthText = null;
        SummaryModel summary = mSummary;
        java.lang.String summarySeventhText = null;
        java.lang.String summaryFifthText = null;

        // With a null summary, all seven texts stay null and are still written to the views.
        if ((dirtyFlags & 0x6L) != 0) {

                if (summary != null) {
                    // Each variable's ordinal gives its display slot: commission is third, deposit
                    // fourth, redeem fifth, withdraw sixth and the fee seventh.
                    summaryThirdText = summary.getCommission();
                    summarySeventhText = summary.getXpayFee();
                    summaryFifthText = summary.getRedeem();
                    summaryFourthText = summary.getDeposit();
                    summaryFirstText = summary.getMonthYear();
                    summarySixthText = summary.getWithdraw();
                    summarySecondText = summary.getCollect();
                }
        }
        // The listener goes on the inner layout instead of the root, and it is attached only on a
        // full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, summaryFirstText);
            TextViewBindingAdapter.setText(this.mboundView3, summarySecondText);
            TextViewBindingAdapter.setText(this.mboundView4, summaryThirdText);
            TextViewBindingAdapter.setText(this.mboundView5, summaryFourthText);
            TextViewBindingAdapter.setText(this.mboundView6, summaryFifthText);
            TextViewBindingAdapter.setText(this.mboundView7, summarySixthText);
            TextViewBindingAdapter.setText(this.mboundView8, summarySeventhText);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The model and listener are read at click time, so the click reports whichever summary is
        // bound then; the position is ignored, and a null listener means nothing happens.
        SummaryModel summary = mSummary;
        SummaryClickListener summaryItem = mSummaryItem;
        boolean hasSummaryItem = (summaryItem) != (null);
        if (hasSummaryItem) {
            summaryItem.onSummaryClick(view, summary);
        }
    }
}
