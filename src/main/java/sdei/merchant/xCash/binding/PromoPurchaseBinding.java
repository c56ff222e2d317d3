/*
 * Binds a promo view model onto a promo panel: a title, a promo code text, an info section that
 * swaps with that text, and click handlers for the code text, purchase button and close button.
 * The model's three observable fields are watched in local slots 0, 1 and 2, whose changes come
 * through onFieldChange and set bits 0x1, 0x2 and 0x4. setPromoItem sets 0x8 and invalidateAll
 * sets 0x10. executeBindings clears the bits, re-reads only the marked inputs and updates just the
 * affected views. The three listener classes are cached and rebound to the current model.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.PinviewG;
import sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase.PromoCodeViewModel;

/**
 * DataBinding for promo purchase layout.
 */
public class PromoPurchaseBinding extends PinViewBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views are found by resource id and stored in slots 6, 7 and 8 of the mapped
        // array, which the constructor hands to the base class.
        sViewsWithIds.put(R.id.layoutSpace, 6);
        sViewsWithIds.put(R.id.mainLayout, 7);
        sViewsWithIds.put(R.id.pinview, 8);
    }

    @NonNull
    private final CoordinatorLayout mRootLayout;

    @NonNull
    private final CustomTextView mTitleView;

    @NonNull
    private final CustomTextView mCodeView;

    @NonNull
    private final LinearLayout mInfoLayout;

    @NonNull
    private final CustomButton mPurchaseButton;

    @NonNull
    private final ImageButton mCloseButton;

    /**
     * Each listener instance is created on first use and reused across rebinds; only its bound
     * view model changes.
     */
    private PurchaseClickListener mPurchaseClickListener;

    private CodeClickListener mCodeClickListener;

    private ApplyClickListener mApplyClickListener;

    private long mDirtyFlags = -1;

    public PromoPurchaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: 0 to 5 are the views this class keeps, and 6 to 8 are the id-mapped views
        // passed to the base class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PromoPurchaseBinding(DataBindingComponent bindingComponent,
                                 View view,
                                 Object[] bindings) {
        // The 3 reserves one observable-field slot each for the hint, amount text and expanded
        // fields registered in executeBindings.
        super(bindingComponent, view, 3
                , (Space) bindings[6]
                , (LinearLayout) bindings[7]
                , (PinviewG) bindings[8]
        );
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (CustomTextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mCodeView = (CustomTextView) bindings[2];
        this.mCodeView.setTag(null);
        this.mInfoLayout = (LinearLayout) bindings[3];
        this.mInfoLayout.setTag(null);
        this.mPurchaseButton = (CustomButton) bindings[4];
        this.mPurchaseButton.setTag(null);
        this.mCloseButton = (ImageButton) bindings[5];
        this.mCloseButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        // localFieldId is the slot given to updateRegistration, so it tells which of the three
        // watched fields changed.
        switch (localFieldId) {
            case 0:
                return handleCodeChange((ObservableField<String>) object, fieldId);
            case 1:
                return handleTitleChange((ObservableField<String>) object, fieldId);
            case 2:
                return handleEnabledChange((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean handleCodeChange(ObservableField<String> promoCode, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that whole-value change sets the
        // code bit; any other id returns false and asks for no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean handleTitleChange(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean handleEnabledChange(ObservableField<Boolean> enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Set the {@link PromoCodeViewModel} item binding.
     * @param promoItem View model.
     */
    @Override
    public void setPromoItem(@Nullable PromoCodeViewModel promoItem) {
        this.promoItem = promoItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners the item changed; the views update later in executeBindings.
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
        ObservableField<Boolean> promoEnabled = null;
        int promoCodeVisibility = 0;
        ObservableField<String> promoTitle = null;
        ObservableField<String> promoCode = null;
        PurchaseClickListener purchaseClickListener = null;
        String amount = null;
        boolean promoEnabledJavaLangObjectNull = false;
        int promoCodeViewInfoLayoutAndroidVis = 0;
        PromoCodeViewModel promoItem = this.promoItem;
        CodeClickListener codeClickListener = null;
        String promoCodeString = null;
        ApplyClickListener applyClickListener = null;

        // 0x1f covers all five bits, so the whole block is skipped when nothing relevant is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is the code field, item and refresh bits. An item change must re-read here
            // because a new item brings a different field object.
            if ((dirtyFlags & 0x19L) != 0) {
                promoCode = promoItem != null ? promoItem.getPromoHint() : null;
                // Moves slot 0's observer from the previous field to this one, or drops it when
                // the item is null, so later set calls on the hint field reach handleCodeChange.
                updateRegistration(0, promoCode);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                promoTitle = promoItem != null ? promoItem.getAmountText() : null;
                updateRegistration(1, promoTitle);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                promoEnabled = promoItem != null ? promoItem.getPromoExpanded() : null;
                updateRegistration(2, promoEnabled);
                // A missing item, field or value all unbox to false.
                promoEnabledJavaLangObjectNull = (ViewDataBinding.safeUnbox(promoEnabled != null ? promoEnabled.get() : null));
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (promoEnabledJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // The two visibilities are always opposite: expanded true hides the code text and
                // shows the info layout, while false or null does the reverse.
                promoCodeVisibility = promoEnabledJavaLangObjectNull ? View.GONE : View.VISIBLE;
                promoCodeViewInfoLayoutAndroidVis = promoEnabledJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            // 0x18 is only the item and refresh bits, because the listeners depend on the item and
            // not on any field value.
            if ((dirtyFlags & 0x18L) != 0) {
                if (promoItem != null) {
                    applyClickListener = mApplyClickListener;
                    if (applyClickListener == null) {
                        applyClickListener = new ApplyClickListener();
                        mApplyClickListener = applyClickListener;
                    }
                    // bind returns the same instance, now pointing at promoItem; with a null item
                    // the local stays null.
                    applyClickListener = applyClickListener.bind(promoItem);
                }
                if (promoItem != null) {
                    codeClickListener = mCodeClickListener;
                    if (codeClickListener == null) {
                        codeClickListener = new CodeClickListener();
                        mCodeClickListener = codeClickListener;
                    }
                    codeClickListener = codeClickListener.bind(promoItem);
                }
                if (promoItem != null) {
                    purchaseClickListener = mPurchaseClickListener;
                    if (purchaseClickListener == null) {
                        purchaseClickListener = new PurchaseClickListener();
                        mPurchaseClickListener = purchaseClickListener;
                    }
                    purchaseClickListener = purchaseClickListener.bind(promoItem);
                }
            }
        }
        // The values are read after registration, so the text reflects the field that the observer
        // now watches.
        if ((dirtyFlags & 0x19L) != 0) {
            promoCodeString = promoCode != null ? promoCode.get() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            amount = promoTitle != null ? promoTitle.get() : null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Going by the method each listener calls: the code text calls onPromoToggleClick, the
            // purchase button calls onPurchaseClick and the close button calls onCloseClick. With
            // a null item each receives null, which removes any earlier handler.
            this.mCodeView.setOnClickListener(purchaseClickListener);
            this.mPurchaseButton.setOnClickListener(applyClickListener);
            this.mCloseButton.setOnClickListener(codeClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mCodeView, promoCodeString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, amount);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mCodeView.setVisibility(promoCodeVisibility);
            this.mInfoLayout.setVisibility(promoCodeViewInfoLayoutAndroidVis);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit, including one set by a watched field change, waits for
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x10 is part of every mask in executeBindings, so
            // this bit alone refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public static class PurchaseClickListener implements View.OnClickListener {
        private PromoCodeViewModel mViewModel;

        public PurchaseClickListener bind(PromoCodeViewModel viewModel) {
            this.mViewModel = viewModel;
            // Returns null for a null model, so the caller can pass the result straight to
            // setOnClickListener and clear the handler.
            return this.mViewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the bound model's promo toggle handler.
            this.mViewModel.onPromoToggleClick(arg0);
        }
    }

    public static class CodeClickListener implements View.OnClickListener {
        private PromoCodeViewModel mViewModel;

        public CodeClickListener bind(PromoCodeViewModel viewModel) {
            this.mViewModel = viewModel;
            return this.mViewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the bound model's close handler.
            this.mViewModel.onCloseClick(arg0);
        }
    }

    public static class ApplyClickListener implements View.OnClickListener {
        private PromoCodeViewModel mViewModel;

        public ApplyClickListener bind(PromoCodeViewModel viewModel) {
            this.mViewModel = viewModel;
            return this.mViewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the bound model's purchase handler.
            this.mViewModel.onPurchaseClick(arg0);
        }
    }
}
