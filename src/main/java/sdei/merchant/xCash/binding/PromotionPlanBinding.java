/*
 * Binds the detail screen for a promotion ad plan: plan name, duration, amount, HTML description
 * and terms, an image and a purchase button. It also drives an included dark toolbar layout whose
 * bindings are run from this one. setPlanDetailsModel marks bit 2 and schedules a rebind.
 * executeBindings then reads the model once, converts description and terms through
 * CustomTagHandler.fromHtml and pushes the results to the views. The purchase button uses one
 * cached PurchaseClickListener, pointed at the current model on each rebind, so a tap calls
 * purchaseClicked on that model.
 */
package sdei.merchant.xCash.binding;

import android.text.Spanned;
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

import sdei.merchant.xCash.features.promotionAds.ads.planDetails.AdPlanDetailsView;
import sdei.merchant.xCash.utilsG.CustomTagHandler;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomTextView;

public class PromotionPlanBinding extends PlanDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (index 0) includes one layout, whose binding lands in slot 8 of the nine-entry
        // bindings array. That slot becomes the toolbar binding passed to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] { "layout_toolbarwith_xcash_dark" }, new int[] { 8 }, new int[] { R.layout.layout_toolbarwith_xcash_dark });
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomTextView subtitleText;
    @NonNull
    private final CustomTextView descriptionText;
    @NonNull
    private final CustomTextView benefitsText;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final CustomTextView priceText;
    @NonNull
    private final CustomButton purchaseButton;

    /**
     * Created on the first bind that has a model and reused afterwards, so rebinding does not
     * allocate a new listener.
     */
    private PurchaseClickListener mListener;

    /**
     * Dirty bits: 1 means the included toolbar changed, 2 means the plan model changed, 4 means a
     * full rebind. The field is -1 until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public PromotionPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PromotionPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included toolbar binding, which
        // onFieldChange routes to onIncludeChanged.
        super(bindingComponent, root, 1, (ToolbarXcashDarkBinding) bindings[8]);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (CustomTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.descriptionText = (CustomTextView) bindings[3];
        this.descriptionText.setTag(null);
        this.benefitsText = (CustomTextView) bindings[4];
        this.benefitsText.setTag(null);
        this.iconImage = (ImageView) bindings[5];
        this.iconImage.setTag(null);
        this.priceText = (CustomTextView) bindings[6];
        this.priceText.setTag(null);
        this.purchaseButton = (CustomButton) bindings[7];
        this.purchaseButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onIncludeChanged(ToolbarXcashDarkBinding toolbarBinding, int changeId) {
        // Only change id 0 marks bit 1 and returns true. Any other id is reported as not handled.
        if (changeId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPlanDetailsModel(@Nullable AdPlanDetailsView data) {
        this.planDetailsModel = data;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((ToolbarXcashDarkBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        java.lang.String adPlanDetailsViewDescription = null;
        Spanned descriptionSpanned = null;
        java.lang.String adPlanDetailsViewImage = null;
        java.lang.String terms = null;
        Spanned termsSpanned = null;
        java.lang.String adPlanDetailsViewPlanName = null;
        java.lang.String amountText = null;
        java.lang.String durationText = null;
        AdPlanDetailsView planDetailsModel = this.planDetailsModel;
        PurchaseClickListener purchaseListener = null;
        // Mask 6 covers model bit 2 or full bit 4. A toolbar change alone skips every plan view,
        // because flags 1 & 6 = 0.
        if ((dirtyFlags & 6) != 0) {

            if (planDetailsModel != null) {

                PurchaseClickListener listener = this.mListener;
                if (listener == null) {
                    listener = new PurchaseClickListener();
                    this.mListener = listener;
                }
                // The model is non-null here, so withPlanDetails returns the listener itself.
                // Without a model, purchaseListener stays null and the button's listener is
                // cleared below.
                purchaseListener = listener.withPlanDetails(planDetailsModel);
                adPlanDetailsViewDescription = planDetailsModel.getDescription();
                amountText = planDetailsModel.getAmountText();
                adPlanDetailsViewImage = planDetailsModel.getImage();
                terms = planDetailsModel.getTerms();
                adPlanDetailsViewPlanName = planDetailsModel.getPlanName();

                durationText = planDetailsModel.getDurationText();
            }


            // Runs even when the model is null, with null input, so both spans are rebuilt on
            // every model change or full rebind.
            descriptionSpanned = CustomTagHandler.fromHtml(adPlanDetailsViewDescription);

            termsSpanned = CustomTagHandler.fromHtml(terms);
        }
        if ((dirtyFlags & 6) != 0) {

            // Targets by view: title gets the plan name, subtitle the duration text,
            // descriptionText the amount text, benefitsText the HTML description, and priceText
            // the HTML terms.
            TextViewBindingAdapter.setText(this.titleText,
                    adPlanDetailsViewPlanName);
            TextViewBindingAdapter.setText(this.subtitleText,
                    durationText);
            TextViewBindingAdapter.setText(this.descriptionText,
                    amountText);
            TextViewBindingAdapter.setText(this.benefitsText,
                    descriptionSpanned);
            ImageLoader.loadBitmap(this.iconImage, adPlanDetailsViewImage);
            TextViewBindingAdapter.setText(this.priceText,
                    termsSpanned);
            this.purchaseButton.setOnClickListener(purchaseListener);
        }
        // Runs outside the mask checks, so the toolbar's own pending bindings are flushed on every
        // pass, including a pass caused only by bit 1.
        ViewDataBinding.executeBindingsOn(this.includedLayout);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the included toolbar has unbound changes, since
        // executeBindings here flushes it.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidating the toolbar as well makes a full rebind cover both layouts.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Click handler shared across rebinds of the purchase button. It keeps the last model given to
     * withPlanDetails and forwards taps to that model's purchaseClicked.
     */
    public static class PurchaseClickListener implements View.OnClickListener {
        private AdPlanDetailsView planDetails;

        public PurchaseClickListener withPlanDetails(AdPlanDetailsView planDetails) {
            this.planDetails = planDetails;
            // Returns null for a null model, so the button gets no listener rather than one
            // without a model.
            return planDetails == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Expects a non-null model. In this class the listener only reaches the button after
            // withPlanDetails received one.
            this.planDetails.purchaseClicked(v);
        }
    }

}
