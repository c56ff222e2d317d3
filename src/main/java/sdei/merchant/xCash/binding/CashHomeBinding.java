/*
 * Binds the cash home screen to a HomeHandlers view model, a title string and a loading flag. Each
 * setter and each of three observed fields sets a bit in dirtyFlags and requests a rebind;
 * executeBindings reads the bits, recomputes only the dependent values and writes them to the
 * views. The bits are 0x1 balance label, 0x2 warning visibility, 0x4 balance text, 0x8 loading,
 * 0x10 view model, 0x20 title and 0x40 full refresh. Five listener objects are created on first
 * need and re-pointed at the current view model, routing clicks on the title, subtitle and three
 * icons to handler methods.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.transactions.HomeHandlers;
import sdei.merchant.xCash.widgets.CashView;
import sdei.merchant.xCash.widgets.CustomTextView;

public class CashHomeBinding extends CashListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INTS;

    static {
        INCLUDES = null;
        SPARSE_INTS = new SparseIntArray();
        // These four views carry no binding tag, so they are looked up by id and stored in slots
        // 13 to 16 of the bindings array.
        SPARSE_INTS.put(R.id.spinner, 13);
        SPARSE_INTS.put(R.id.cashView, 14);
        SPARSE_INTS.put(R.id.layoutAlert, 15);
        SPARSE_INTS.put(R.id.swiperefresh, 16);
    }

    // click listeners, created once and reused
    private FilterClickListener detailsListener;
    private ListClickListener listListener;
    private YesClickListener yesListener;
    private CallClickListener callListener;
    private ActionClickListener actionListener;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomTextView subtitleText;
    @NonNull
    private final CustomTextView amountText;
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final ImageView secondIcon;
    @NonNull
    private final ImageView thirdIcon;
    @NonNull
    private final CustomTextView labelText;
    @NonNull
    private final LinearLayout alertLayout;
    @NonNull
    private final CustomTextView alertText;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with the
     * full-refresh bit 0x40.
     */
    private long dirtyFlags = -1L;

    public CashHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Seventeen view slots are mapped: tagged views in slots 0 to 12 and the four id-mapped
        // views in 13 to 16.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17,
                INCLUDES, SPARSE_INTS));
    }

    private CashHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three observable slots are reserved: 0 the balance label, 1 the warning visibility and 2
        // the balance text, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, view, 3,
                (CardView)bindings[5],
                (CashView) bindings[14],
                (FrameLayout) bindings[15],
                (RecyclerView) bindings[11],
                (AppCompatSpinner) bindings[13],
                (SwipeRefreshLayout) bindings[16],
                (SwipeRefreshLayout) bindings[7]
        );

        listCard.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (CustomTextView) bindings[1];
        titleText.setTag(null);
        subtitleText = (CustomTextView) bindings[10];
        subtitleText.setTag(null);
        amountText = (CustomTextView) bindings[12];
        amountText.setTag(null);
        firstIcon = (ImageView) bindings[2];
        firstIcon.setTag(null);
        secondIcon = (ImageView) bindings[3];
        secondIcon.setTag(null);
        thirdIcon = (ImageView) bindings[4];
        thirdIcon.setTag(null);
        labelText = (CustomTextView) bindings[6];
        labelText.setTag(null);
        alertLayout = (LinearLayout) bindings[8];
        alertLayout.setTag(null);
        alertText = (CustomTextView) bindings[9];
        alertText.setTag(null);

        recyclerView.setTag(null);

        emptyRefreshLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 0 observes the balance label field, so field id 0 sets bit 0x1 and the next pass
     * re-reads the label into titleText.
     */
    private boolean onTitleChanged(ObservableField<String> enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 observes the warning visibility field; bit 0x2 re-runs the alert and empty layout
     * visibility.
     */
    private boolean onVisibleChanged(ObservableField<Boolean> filterVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 observes the balance text field; bit 0x4 re-reads it into alertText.
     */
    private boolean onLabelChanged(ObservableField<String> filterLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x20 re-evaluates the list card visibility and the text of labelText.
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeHandlers viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 lies in masks 0x50, 0x51, 0x52 and 0x54, so a new view model rebinds every
            // click listener and re-registers all three observed fields against it.
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int subModuleIndex, Object callable, int fieldId) {
        // Dispatches by observable slot; an unknown slot reports the change as not handled.
        switch (subModuleIndex) {
            case 0: {
                return onTitleChanged((ObservableField<String>) callable, fieldId);
            }
            case 1: {
                return onVisibleChanged((ObservableField<Boolean>) callable, fieldId);
            }
            case 2: {
                return onLabelChanged((ObservableField<String>) callable, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x8 only touches the amount and list visibility, since 0x8 & 0x57 and 0x8 & 0x60
            // are both zero.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so changes arriving during binding set
            // new bits for the next pass.
            this.dirtyFlags = 0;
        }
        Boolean loadingPrivate = this.loading;
        HomeHandlers viewModelPrivate = this.viewModel;
        String titlePublic = this.title;

        int recyclerVisibility = 0;
        int amountVisibility = 0;
        if ((dirtyFlags & 0x48L) != 0) {

            // A null loading value unboxes to false, which shows the list and hides the amount.
            boolean loadingUnboxed = ViewDataBinding.safeUnbox(loadingPrivate);
            if ((dirtyFlags & 0x48L) != 0) {
                if (loadingUnboxed) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // Loading and the list are exclusive: true gives the recycler GONE and the amount
            // VISIBLE, false the reverse.
            recyclerVisibility = loadingUnboxed ? View.GONE : View.VISIBLE;
            amountVisibility = loadingUnboxed ? View.VISIBLE : View.GONE;
        }

        FilterClickListener collectionsBalanceViewModelOnBalanceClickAndroidViewViewAndroidViewViewOnClickListener = null;
        ListClickListener collectionsBalanceViewModelOnViewDetailsClickAndroidViewViewAndroidViewViewOnClickListener2 = null;
        YesClickListener collectionsBalanceViewModelOnHistoryClickAndroidViewViewAndroidViewViewOnClickListener = null;
        CallClickListener collectionsBalanceViewModelRAndroidViewViewAndroidViewViewOnClickListener = null;
        ActionClickListener collectionsBalanceViewModelR1AndroidViewViewAndroidViewViewOnClickListener = null;
        String collectionsBalanceViewModelBalanceLabelGet1 = null;
        String collectionsBalanceViewModelBalanceTextGet1 = null;
        int alertVisibility = 0;
        int emptyVisibility = 0;

        if ((dirtyFlags & 0x57L) != 0) {
            // Listeners are rebuilt only on a view model change or full refresh; with no view
            // model every listener variable stays null, and the later setOnClickListener calls
            // then clear the views' listeners.
            if ((dirtyFlags & 0x50L) != 0 && viewModelPrivate != null) {
                if (detailsListener == null) {
                    detailsListener = new FilterClickListener();
                }
                collectionsBalanceViewModelOnBalanceClickAndroidViewViewAndroidViewViewOnClickListener =
                        detailsListener.setPresenter(viewModelPrivate);
                if (listListener == null) {
                    listListener = new ListClickListener();
                }
                collectionsBalanceViewModelOnViewDetailsClickAndroidViewViewAndroidViewViewOnClickListener2 =
                        listListener.setPresenter(viewModelPrivate);
                if (yesListener == null) {
                    yesListener = new YesClickListener();
                }
                collectionsBalanceViewModelOnHistoryClickAndroidViewViewAndroidViewViewOnClickListener =
                        yesListener.setPresenter(viewModelPrivate);
                if (callListener == null) {
                    callListener = new CallClickListener();
                }
                collectionsBalanceViewModelRAndroidViewViewAndroidViewViewOnClickListener =
                        callListener.setPresenter(viewModelPrivate);
                if (actionListener == null) {
                    actionListener = new ActionClickListener();
                }
                collectionsBalanceViewModelR1AndroidViewViewAndroidViewViewOnClickListener =
                        actionListener.setPresenter(viewModelPrivate);
            }
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableField<String> collectionsBalanceViewModelBalanceLabelGet = null;
                if (viewModelPrivate != null) {
                    collectionsBalanceViewModelBalanceLabelGet =
                            viewModelPrivate.getBalanceLabel();
                }

                // Replaces whatever field slot 0 observed before; with a null view model nothing
                // is observed and the label shown becomes null.
                updateRegistration(0, collectionsBalanceViewModelBalanceLabelGet);

                if (collectionsBalanceViewModelBalanceLabelGet != null) {
                    collectionsBalanceViewModelBalanceLabelGet1 =
                            collectionsBalanceViewModelBalanceLabelGet.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableField<Boolean> warningVisibleField = null;
                if (viewModelPrivate != null) {
                    warningVisibleField =
                            viewModelPrivate.getWarningVisible();
                }

                updateRegistration(1, warningVisibleField);

                // A missing field and a field holding null both unbox to false.
                boolean warningVisible =
                        ViewDataBinding.safeUnbox(warningVisibleField != null ? warningVisibleField.get() : null);
                if ((dirtyFlags & 0x52L) != 0) {
                    if (warningVisible) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The two layouts are exclusive: warning visible gives the empty refresh layout
                // VISIBLE and the alert layout GONE, and false gives the reverse.
                emptyVisibility = warningVisible ? View.VISIBLE : View.GONE;
                alertVisibility = warningVisible ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableField<String> collectionsBalanceViewModelBalanceTextGet = null;
                if (viewModelPrivate != null) {
                    collectionsBalanceViewModelBalanceTextGet =
                            viewModelPrivate.getBalanceText();
                }

                updateRegistration(2, collectionsBalanceViewModelBalanceTextGet);

                if (collectionsBalanceViewModelBalanceTextGet != null) {
                    collectionsBalanceViewModelBalanceTextGet1 =
                            collectionsBalanceViewModelBalanceTextGet.get();
                }
                // balance text is shown in parentheses
                String openedBalanceText = "(" + collectionsBalanceViewModelBalanceTextGet1;
                // Example: a balance text of "120.00" is shown in alertText as "(120.00)".
                collectionsBalanceViewModelBalanceTextGet1 =
                        openedBalanceText + ")";
            }
        }

        int listCardVisibility = 0;
        if ((dirtyFlags & 0x60L) != 0) {
            // A null title hides the whole list card; any non-null title, an empty one included,
            // shows it.
            boolean titleMissing = titlePublic == null;
            if ((dirtyFlags & 0x60L) != 0) {
                if (titleMissing) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            listCardVisibility = titleMissing ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.listCard.setVisibility(listCardVisibility);
            // The title string is shown in labelText; titleText instead receives the balance
            // label.
            TextViewBindingAdapter.setText(this.labelText, titlePublic);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Click routing: titleText goes to onBalanceClick, subtitleText to onViewDetailsClick,
            // firstIcon to onShowDepositClick, secondIcon to onHistoryClick and thirdIcon to
            // onDepositClick.
            this.titleText.setOnClickListener(collectionsBalanceViewModelOnBalanceClickAndroidViewViewAndroidViewViewOnClickListener);
            this.subtitleText.setOnClickListener(collectionsBalanceViewModelOnViewDetailsClickAndroidViewViewAndroidViewViewOnClickListener2);
            this.firstIcon.setOnClickListener(collectionsBalanceViewModelRAndroidViewViewAndroidViewViewOnClickListener);
            this.secondIcon.setOnClickListener(collectionsBalanceViewModelOnHistoryClickAndroidViewViewAndroidViewViewOnClickListener);
            this.thirdIcon.setOnClickListener(collectionsBalanceViewModelR1AndroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, collectionsBalanceViewModelBalanceLabelGet1);
        }
        // Both views change together so that exactly one of the amount and the list is visible at
        // a time.
        if ((dirtyFlags & 0x48L) != 0) {
            this.amountText.setVisibility(amountVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.alertLayout.setVisibility(alertVisibility);
            this.emptyRefreshLayout.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.alertText, collectionsBalanceViewModelBalanceTextGet1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 0x40 is enough: it lies in every mask executeBindings tests (0x48,
            // 0x57, 0x50, 0x51, 0x52, 0x54, 0x60), so the next pass refreshes every view and
            // re-registers every observed field.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class FilterClickListener implements View.OnClickListener{
        /**
         * The presenter is replaced on each rebind, so one instance serves successive view models.
         */
        private HomeHandlers presenter;

        /**
         * Returns null for a null presenter so the caller's setOnClickListener clears the listener
         * instead of installing one with no presenter.
         */
        public FilterClickListener setPresenter(HomeHandlers presenter) {
            this.presenter = presenter;
            if (presenter == null ) return null;
            else return this;
        }


        public void onClick(View arg0) {
            // Passes the clicked view on to the handler.
            this.presenter.onBalanceClick(arg0);
        }
    }

    /**
     * Same pattern as FilterClickListener; installed on subtitleText and forwarding to
     * onViewDetailsClick.
     */
    public static class ListClickListener implements View.OnClickListener{
        private HomeHandlers presenter;

        public ListClickListener setPresenter(HomeHandlers presenter) {
            this.presenter = presenter;
            if (presenter == null ) return null;
            else return this;
        }


        public void onClick(View arg0) {
            this.presenter.onViewDetailsClick(arg0);
        }
    }

    /**
     * Same pattern; installed on secondIcon and forwarding to onHistoryClick.
     */
    public static class YesClickListener implements View.OnClickListener{
        private HomeHandlers presenter;

        public YesClickListener setPresenter(HomeHandlers presenter) {
            this.presenter = presenter;
            if (presenter == null ) return null;
            else return this;
        }


        public void onClick(View arg0) {
            this.presenter.onHistoryClick(arg0);
        }
    }

    /**
     * Same pattern; installed on firstIcon and forwarding to onShowDepositClick.
     */
    public static class CallClickListener implements View.OnClickListener{
        private HomeHandlers presenter;

        public CallClickListener setPresenter(HomeHandlers presenter) {
            this.presenter = presenter;
            if (presenter == null ) return null;
            else return this;
        }


        public void onClick(View arg0) {
            this.presenter.onShowDepositClick(arg0);
        }
    }

    /**
     * Same pattern; installed on thirdIcon and forwarding to onDepositClick.
     */
    public static class ActionClickListener implements View.OnClickListener{
        private HomeHandlers presenter;

        public ActionClickListener setPresenter(HomeHandlers presenter) {
            this.presenter = presenter;
            if (presenter == null ) return null;
            else return this;
        }


        public void onClick(View arg0) {
            this.presenter.onDepositClick(arg0);
        }
    }

}
