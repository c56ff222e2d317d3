/*
 * Binds a promotion preview screen: a PromotionListModel supplies the name, message, details and
 * start and end dates, and a PromotionActions presenter receives clicks on two buttons. An
 * included dark toolbar layout has its own binding, which this one invalidates, queries for
 * pending work and executes on each pass. Setters record changes as bits in dirtyFlags (0x1
 * toolbar, 0x2 presenter, 0x4 promotion, 0x8 full refresh) and request a rebind that applies only
 * the affected parts.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.promotionAds.promotions.previewPromotion.PromotionActions;
import sdei.merchant.xCash.web.model.PromotionListModel;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.viewPagers.images.ImagesViewPager;

public class PromotionPreviewBinding2 extends PromotionPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INTS;

    static {
        // Sized for the eleven binding slots; the root view at index 0 includes the toolbar
        // layout, whose binding is placed in slot 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0,
                new String[]{"layout_toolbarwith_xcash_dark"},
                new int[]{8},
                new int[]{R.layout.layout_toolbarwith_xcash_dark});
        SPARSE_INTS = new SparseIntArray();
        // The image card and pager carry no binding tag, so they are found by id into slots 9 and
        // 10.
        SPARSE_INTS.put(R.id.image_video_card, 9);
        SPARSE_INTS.put(R.id.imagePager, 10);
    }

    private DetailsClickListener detailsListener;

    private ShareClickListener shareListener;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView nameText;
    @NonNull
    private final CustomTextView messageText;
    @NonNull
    private final CustomTextView detailsText;
    @NonNull
    private final CustomTextView startDateText;
    @NonNull
    private final CustomTextView endDateText;
    @NonNull
    private final CustomButton actionButton;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with the
     * full-refresh bit.
     */
    private long dirtyFlags = -1L;

    public PromotionPreviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11,
                INCLUDES, SPARSE_INTS));
    }

    private PromotionPreviewBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable slot is reserved, which onFieldChange handles as the toolbar binding.
        super(bindingComponent, view, 1,
                (CustomButton)bindings[7], (ImagesViewPager) bindings[10],
                (CardView) bindings[9], (ToolbarXcashDarkBinding) bindings[8]
        );

        submitButton.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        nameText = (CustomTextView) bindings[1];
        nameText.setTag(null);
        messageText = (CustomTextView) bindings[2];
        messageText.setTag(null);
        detailsText = (CustomTextView) bindings[3];
        detailsText.setTag(null);
        startDateText = (CustomTextView) bindings[4];
        startDateText.setTag(null);
        endDateText = (CustomTextView) bindings[5];
        endDateText.setTag(null);

        actionButton = (CustomButton) bindings[6];
        actionButton.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Field id 0 from the toolbar sets bit 0x1 and other ids are reported as unhandled. Bit 0x1 is
     * in neither mask 0xa nor 0xc, so it rewrites none of this binding's own views.
     */
    private boolean onToolbarChanged(ToolbarXcashDarkBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPreviewViewModel(@Nullable PromotionActions previewViewModel) {
        this.previewViewModel = previewViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass rebuild both button listeners.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPromotion(@Nullable PromotionListModel promotion) {
        this.promotion = promotion;
        synchronized (this) {
            // Bit 0x4 makes the next pass rewrite the five text views. Example: after setPromotion
            // alone the flags are 0x4, 0x4 & 0xc is nonzero and 0x4 & 0xa is zero, so the texts
            // refresh and the listeners stay as they are.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int subModuleIndex, Object callable, int fieldId) {
        if (subModuleIndex == 0) {
            return onToolbarChanged((ToolbarXcashDarkBinding) callable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock lets changes that arrive during binding set new
            // bits for the next pass.
            this.dirtyFlags = 0;
        }
        PromotionActions presenter = this.previewViewModel;
        DetailsClickListener previewViewModelOnEditClickAndroidViewViewAndroidViewViewOnClickListener = null;
        ShareClickListener previewViewModelOnRenewClickAndroidViewViewAndroidViewViewOnClickListener = null;

        PromotionListModel promotion = this.promotion;
        String promotionDetails = null;
        String promotionMessage = null;
        String promotionEndDate = null;
        String promotionName = null;
        String promotionStartDate = null;

        // Mask 0xa means a presenter change or full refresh; with a null presenter both listener
        // variables stay null and the buttons lose their listeners.
        if ((dirtyFlags & 0xaL) != 0) {
            if (presenter != null) {

                if (detailsListener == null) {
                    detailsListener = new DetailsClickListener();
                }
                previewViewModelOnEditClickAndroidViewViewAndroidViewViewOnClickListener =
                        detailsListener.setPresenter(presenter);
            }
            if (presenter != null) {
                if (shareListener == null) {
                    shareListener = new ShareClickListener();
                }
                previewViewModelOnRenewClickAndroidViewViewAndroidViewViewOnClickListener = shareListener.setPresenter(presenter);
            }
        }

        // Mask 0xc means a promotion change or full refresh; a null promotion leaves every string
        // null, which clears all five text views.
        if ((dirtyFlags & 0xcL) != 0) {
            if (promotion != null) {
                //promotion message
                promotionMessage = promotion.getMessage();
                //promotion name
                promotionName = promotion.getName();
                //promotion details
                promotionDetails = promotion.getPromotionDetails();
                //promotion end date
                promotionEndDate = promotion.getPromotionEndDate();
                //promotion start date
                promotionStartDate = promotion.getPromotionStartDate();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // submitButton triggers the presenter's onRenewClicked and actionButton its
            // onEditClicked.
            this.submitButton.setOnClickListener(previewViewModelOnRenewClickAndroidViewViewAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(previewViewModelOnEditClickAndroidViewViewAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, promotionName);
            TextViewBindingAdapter.setText(this.messageText, promotionMessage);
            TextViewBindingAdapter.setText(this.detailsText, promotionDetails);
            //start date
            TextViewBindingAdapter.setText(this.startDateText, promotionStartDate);
            //end date
            TextViewBindingAdapter.setText(this.endDateText, promotionEndDate);
        }
        // Runs any pending bindings of the included toolbar on every pass, even when none of this
        // binding's bits were set.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a rebind is scheduled for it as
        // well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in both masks 0xa and 0xc, so the next pass rewrites listeners and
            // texts; the toolbar is invalidated separately because it keeps its own flags.
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public static class DetailsClickListener implements View.OnClickListener {
        /**
         * Re-pointed at the current presenter on each rebind, so one instance is reused.
         */
        private PromotionActions presenter;

        /**
         * Returns null for a null presenter so the button's listener is cleared instead of set.
         */
        public DetailsClickListener setPresenter(PromotionActions presenter) {
            this.presenter = presenter;
            if (presenter == null ) return null;
            else return this;
        }

        public void onClick(View arg0) {
            this.presenter.onEditClicked(arg0);
        }
    }

    public static class ShareClickListener implements View.OnClickListener {
        private PromotionActions presenter;

        /**
         * Returns null for a null presenter so the button's listener is cleared instead of set.
         */
        public ShareClickListener setPresenter(PromotionActions presenter) {
            this.presenter = presenter;
            if (presenter == null ) return null;
            else return this;
        }

        public void onClick(View arg0) {
            this.presenter.onRenewClicked(arg0);
        }
    }
}
