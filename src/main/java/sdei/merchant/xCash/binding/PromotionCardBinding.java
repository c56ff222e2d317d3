/*
 * Shows one PromotionListModel, its message, start date, end date and details text, under an
 * included dark toolbar. The details container turns invisible when the details are null.
 * setPromotionList stores the model and sets bit 0x2, and the toolbar child is local field 0,
 * whose changes set bit 0x1. Invalidation, pending checks and execution all reach the toolbar as
 * well as this binding. executeBindings rewrites all the texts together whenever the model changed
 * or a full pass is due.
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

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.web.model.PromotionListModel;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.viewPagers.images.ImagesViewPager;

public class PromotionCardBinding extends PromotionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the dark toolbar is included at the root (slot 0) into slot 6. The image
        // card, image pager and shops layout are found by id into slots 7, 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                0
                , new String[]{"layout_toolbarwith_xcash_dark"}
                , new int[]{6}
                , new int[]{R.layout.layout_toolbarwith_xcash_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_video_card, 7);
        sViewsWithIds.put(R.id.imagePager, 8);
        sViewsWithIds.put(R.id.layoutShops, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView messageText;
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final CustomTextView detailsText;
    // 0x1: included toolbar, 0x2: promotionList, 0x4: invalidate all
    private long dirtyFlags = -1L;

    public PromotionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PromotionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the toolbar child. The other views passed here become super-class
        // fields: the pager, card, shops layout, toolbar and the two date texts in slots 5 and 4.
        super(bindingComponent, root, 1
                , (ImagesViewPager) bindings[8]
                , (CardView) bindings[7]
                , (LinearLayout) bindings[9]
                , (ToolbarXcashDarkBinding) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[1];
        this.messageText.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[2];
        this.detailsLayout.setTag(null);
        this.detailsText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[3];
        this.detailsText.setTag(null);
        // The date texts belong to the super class but are bound here, so their lookup tags are
        // cleared as well.
        this.endDateText.setTag(null);
        this.startDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar counts as pending for this card too.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x6 mask, so the first pass fills every text and sets the
            // details visibility.
            dirtyFlags = 0x4L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    private boolean onIncludedChanged(ToolbarXcashDarkBinding Included, int fieldId) {
        // Only a change of the whole toolbar binding (fieldId 0) sets bit 0x1. That bit is outside
        // 0x6, so it reruns the toolbar but leaves the texts alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPromotionList(@Nullable sdei.merchant.xCash.web.model.PromotionListModel PromotionList) {
        this.promotionList = PromotionList;
        synchronized (this) {
            // Bit 0x2 selects the text section of executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((ToolbarXcashDarkBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String promotionListStartDate = null;
        java.lang.String promotionListPromotionDetails = null;
        int promotionListPromotionDetailsEanNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.String promotionListEndDate = null;
        PromotionListModel promotionList = null;
        java.lang.String promotionListMessage = null;
        boolean promotionListPromotionDetailsEanNull = false;

        promotionList = this.promotionList;

        // 0x6 is a new model (0x2) or a full pass (0x4). A null model leaves every string null, so
        // all five texts are cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            if (promotionList != null) {
                // read promotionList.startDate
                promotionListStartDate = promotionList.getStartDate();
                // read promotionList.promotionDetails
                promotionListPromotionDetails = promotionList.getPromotionDetails();
                // read promotionList.endDate
                promotionListEndDate = promotionList.getEndDate();
                // read promotionList.message
                promotionListMessage = promotionList.getMessage();
            }


            // Only null hides the details: an empty string keeps the layout VISIBLE with empty
            // text, while null makes it INVISIBLE, which keeps its space in the layout.
            promotionListPromotionDetailsEanNull = (promotionListPromotionDetails) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (promotionListPromotionDetailsEanNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            promotionListPromotionDetailsEanNullViewINVISIBLEViewVISIBLE = promotionListPromotionDetailsEanNull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, promotionListMessage);
            this.detailsLayout.setVisibility(promotionListPromotionDetailsEanNullViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, promotionListPromotionDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, promotionListEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, promotionListStartDate);
        }
        // The toolbar child's pending bindings run on every pass, whichever bit was set.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
}
