/*
 * Binds a statement actions object and two nullable flags onto a transaction list screen. The
 * screen has two edit fields that show date values and open search and filter actions, a progress
 * bar that swaps with the transaction list, and a status text for an empty result. The object's
 * end and start date fields are watched in local slots 0 and 1, setting bits 0x1 and 0x2.
 * setLoading, setTransactionItem and setEmpty set 0x4, 0x8 and 0x10, and invalidateAll sets 0x20.
 * executeBindings clears the bits and updates only the views whose inputs were marked.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.features.home.transactionList.StatementActions;

/**
 * DataBinding for Transaction list layout.
 */
public class TransactionListBinding3 extends TransactionListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by resource id go into slots 6 to 10, which the constructor hands to the
        // base class.
        sViewsWithIds.put(R.id.layoutDateTime, 6);
        sViewsWithIds.put(R.id.search_bar, 7);
        sViewsWithIds.put(R.id.horizontal_scroll, 8);
        sViewsWithIds.put(R.id.radio_group, 9);
        sViewsWithIds.put(R.id.swiperefresh, 10);
    }

    @NonNull
    private final CoordinatorLayout mRootLayout;

    @NonNull
    private final CustomEditText mSearchEdit;

    @NonNull
    private final CustomEditText mDateEdit;

    @NonNull
    private final ProgressBar mProgressBar;

    @NonNull
    private final CustomTextView mStatusText;

    /**
     * Cached listener instances, created on first use and rebound to each new transaction item.
     */
    private ItemClickListener mSearchClickListener;

    private EditClickListener mDateClickListener;

    private long mDirtyFlags = -1;

    public TransactionListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eleven slots: 0 root, 1 and 2 the two edit fields, 3 the transaction list, 4 the
        // progress bar, 5 the status text, and 6 to 10 the id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private TransactionListBinding3(DataBindingComponent bindingComponent,
                                    View view,
                                    Object[] bindings) {
        // The 2 reserves observable-field slots for the end and start date fields registered in
        // executeBindings.
        super(bindingComponent, view, 2
                , (HorizontalScrollView) bindings[8]
                , (LinearLayout) bindings[6]
                , (RadioGroup) bindings[9]
                , (RecyclerView) bindings[3]
                , (CustomEditText) bindings[7]
                , (SwipeRefreshLayout) bindings[10]
        );
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSearchEdit = (CustomEditText) bindings[1];
        this.mSearchEdit.setTag(null);
        this.mDateEdit = (CustomEditText) bindings[2];
        this.mDateEdit.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[4];
        this.mProgressBar.setTag(null);
        this.mStatusText = (CustomTextView) bindings[5];
        this.mStatusText.setTag(null);
        // The base class holds the list, but this class binds it because its visibility follows
        // the loading flag.
        this.transactionList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        // Slot 0 holds the end date field and slot 1 the start date field, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return handleDateChange((ObservableField<String>) object, fieldId);
            case 1:
                return handleSearchChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean handleDateChange(ObservableField<String> endDate, int fieldId) {
        // Only field id 0, the id that ObservableField.set reports, sets the end date bit; other
        // ids return false and request nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which makes executeBindings re-read the start date field into the second edit
     * field.
     */
    private boolean handleSearchChange(ObservableField<String> startDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Set the {@link StatementActions} item binding.
     *
     * @param transactionItem View model.
     */
    @Override
    public void setTransactionItem(@Nullable StatementActions transactionItem) {
        this.transactionItem = transactionItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners the item changed; listeners and date texts are refreshed in
        // executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> endDate = null;
        ItemClickListener searchClickListener = null;
        EditClickListener dateClickListener = null;
        ObservableField<String> startDate = null;
        int transactionListAndroidVisIndexLoading = 0;
        Boolean loading = this.loading;
        StatementActions transactionItem = this.transactionItem;
        int progressBarAndroidVisIndexLoading = 0;
        boolean loadingJavaLangObjectNull = false;
        Boolean empty = this.empty;
        int statusTextAndroidVisIndexEmpty = 0;
        boolean emptyJavaLangObjectNull = false;

        // 0x24 is the loading and refresh bits; unboxing maps a null loading flag to false.
        if ((dirtyFlags & 0x24L) != 0) {
            loadingJavaLangObjectNull = (ViewDataBinding.safeUnbox(loading));
            if ((dirtyFlags & 0x24L) != 0) {
                if (loadingJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // For example, loading true shows the progress bar and hides the list, while false or
            // null does the opposite, so each pass leaves exactly one of the two visible.
            progressBarAndroidVisIndexLoading = loadingJavaLangObjectNull ? View.VISIBLE : View.GONE;
            transactionListAndroidVisIndexLoading = loadingJavaLangObjectNull ? View.GONE : View.VISIBLE;
        }
        // 0x2b joins both date bits with the item and refresh bits. The listeners only need 0x28
        // because they depend on the item, not on the field values.
        if ((dirtyFlags & 0x2bL) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (transactionItem != null) {
                    searchClickListener = mSearchClickListener;
                    if (searchClickListener == null) {
                        searchClickListener = new ItemClickListener();
                        mSearchClickListener = searchClickListener;
                    }
                    // bind points the reused listener at the new item; a null item leaves both
                    // listener locals null.
                    searchClickListener = searchClickListener.bind(transactionItem);
                }
                if (transactionItem != null) {
                    dateClickListener = mDateClickListener;
                    if (dateClickListener == null) {
                        dateClickListener = new EditClickListener();
                        mDateClickListener = dateClickListener;
                    }
                    dateClickListener = dateClickListener.bind(transactionItem);
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                endDate = transactionItem != null ? transactionItem.getEndDateField() : null;
                // Moves slot 0's observer to the new item's end date field, or removes it for a
                // null item, so later changes to that field reach handleDateChange.
                updateRegistration(0, endDate);
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                startDate = transactionItem != null ? transactionItem.getStartDateField() : null;
                updateRegistration(1, startDate);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null empty flag counts as false, which hides the status text.
            emptyJavaLangObjectNull = (ViewDataBinding.safeUnbox(empty));
            if ((dirtyFlags & 0x30L) != 0) {
                if (emptyJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            statusTextAndroidVisIndexEmpty = emptyJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The first edit field shows the end date field's value; a null item or field clears
            // its text.
            TextViewBindingAdapter.setText(this.mSearchEdit, endDate != null ? endDate.get() : null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The first edit field calls onSearch and the second calls onFilter; null listeners
            // remove any earlier handlers.
            this.mSearchEdit.setOnClickListener(searchClickListener);
            this.mDateEdit.setOnClickListener(dateClickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The second edit field shows the start date field's value.
            TextViewBindingAdapter.setText(this.mDateEdit, startDate != null ? startDate.get() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mProgressBar.setVisibility(progressBarAndroidVisIndexLoading);
            this.transactionList.setVisibility(transactionListAndroidVisIndexLoading);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mStatusText.setVisibility(statusTextAndroidVisIndexEmpty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this one bit refreshes all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Set the {@link Boolean} loading binding.
     *
     * @param loading View model.
     */
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners about the change; the progress bar and list visibility change
        // later in executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Set the {@link Boolean} empty binding.
     *
     * @param empty View model.
     */
    @Override
    public void setEmpty(@Nullable Boolean empty) {
        this.empty = empty;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners about the change; the status text visibility changes later in
        // executeBindings.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public static class ItemClickListener implements View.OnClickListener {
        private StatementActions mViewModel;

        public ItemClickListener bind(StatementActions viewModel) {
            this.mViewModel = viewModel;
            // Returns null for a null model, so the result can go directly to setOnClickListener.
            return this.mViewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the bound model's search action.
            this.mViewModel.onSearch(arg0);
        }
    }

    public static class EditClickListener implements View.OnClickListener {
        private StatementActions mViewModel;

        public EditClickListener bind(StatementActions viewModel) {
            this.mViewModel = viewModel;
            return this.mViewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the bound model's filter action.
            this.mViewModel.onFilter(arg0);
        }
    }
}
