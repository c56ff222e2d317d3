/*
 * Binds one promotion list entry to a row with a title, a subtitle styled by expiry, and an image
 * that acts as the click target. setPromotionList supplies the displayed model and marks bit 0x2,
 * while setPromotion supplies the click handler, which is read only when a click arrives.
 * executeBindings derives the name, the image value and the expiry styling from the model, and on
 * the first pass attaches an ItemClickListener to the image. That listener calls back into
 * onItemClick, which forwards the view and the current model to the promotion handler.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Implementing the callback lets the ItemClickListener created in the constructor route clicks
 * back to this binding.
 */
public class PromotionItemBinding extends PromotionsBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomTextView subtitleText;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // dirty flags
    private long dirtyFlags = -1L;

    public PromotionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots with no includes and no id map; the private constructor reads them as root,
        // title, subtitle and image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PromotionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange has nothing to route and returns
        // false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new sdei.merchant.xCash.listeners.ItemClickListener(this, 1);
        // clickListener is assigned before this call so that the initial pass in executeBindings() has it to
        // attach.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the initial-pass bit: it falls inside the 0x6 mask for the model-driven views
            // and is the only bit that attaches the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public void setPromotion(@Nullable sdei.merchant.xCash.features.promotionAds.promotions.list.PromotionListDataSource promotion) {
        this.promotion = promotion;
        synchronized(this) {
            // 0x1 is not in any mask tested in executeBindings(), so a new promotion redraws nothing.
            // onItemClick reads the field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPromotionList(@Nullable sdei.merchant.xCash.web.model.PromotionListModel promotionList) {
        this.promotionList = promotionList;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so a new model rewrites the title, the subtitle styling
            // and the image.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // promotionList != null ? promotionList.image : null
        java.lang.String promotionListImage = null;
        // promotionList.expiringIn() != null && promotionList.expiringIn().contains("-")
        boolean promotionListExpiringInContainsJava = false;
        // promotionList != null
        boolean promotionListJavaLangObjectNull = false;
        // promotionListExpiringInContainsJava ? blue_border_rounded : pink_border_rounded
        android.graphics.drawable.Drawable promotionListExpiringInContainsJavaAndroidDrawableBlueBorderRoundedAndroidDrawablePinkBorderRounded = null;
        // promotionList != null ? promotionList.name : null
        java.lang.String promotionListName = null;
        // promotionList != null ? promotionList.expiringIn() : null
        java.lang.String promotionListExpiringIn = null;
        // promotionList
        sdei.merchant.xCash.web.model.PromotionListModel promotionList = this.promotionList;
        // promotionExpiringInJavaColorAccentJavaColorPink
        int promotionExpiringInJavaColorAccentJavaColorPink = 0;

        // 0x6 covers the model (0x2) and the initial pass (0x4).
        if ((dirtyFlagsLocal & 0x6L) != 0) {


                promotionListJavaLangObjectNull = (promotionList) != (null);
            if (promotionListJavaLangObjectNull) {


                promotionListImage = promotionList.getImage();
                promotionListName = promotionList.getName();
                promotionListExpiringIn = promotionList.expiringIn();
            }
            // A null model or a null expiry string leaves the flag false, which selects the pink
            // styling.
            if (promotionListExpiringIn != null) {


                promotionListExpiringInContainsJava = promotionListExpiringIn.contains("-");
            }
            if((dirtyFlagsLocal & 0x6L) != 0) {
                if(promotionListExpiringInContainsJava) {
                        dirtyFlagsLocal |= 0x10L;
                                dirtyFlagsLocal |= 0x40L;
                }
                else {
                        dirtyFlagsLocal |= 0x8L;
                                dirtyFlagsLocal |= 0x20L;
                }
            }


                // Example: an expiry string of "-3" contains "-", giving the blue_border_rounded
                // background and colorAccent text; "3" or null gives pink_border_rounded and pink.
                // Both resources are read through subtitleText.
                promotionListExpiringInContainsJavaAndroidDrawableBlueBorderRoundedAndroidDrawablePinkBorderRounded = promotionListExpiringInContainsJava ? ViewDataBinding.getDrawableFromResource(subtitleText, R.drawable.blue_border_rounded) : ViewDataBinding.getDrawableFromResource(subtitleText, R.drawable.pink_border_rounded);
                promotionExpiringInJavaColorAccentJavaColorPink = promotionListExpiringInContainsJava ? ViewDataBinding.getColorFromResource(subtitleText, R.color.colorAccent) : ViewDataBinding.getColorFromResource(subtitleText, R.color.pink);
        }
        if ((dirtyFlagsLocal & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, promotionListName);
            // On subtitleText the background is set before showPaidBy runs, and the text colour is
            // set after it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleText, promotionListExpiringInContainsJavaAndroidDrawableBlueBorderRoundedAndroidDrawablePinkBorderRounded);
            sdei.merchant.xCash.web.model.PromotionListModel.showPaidBy(this.subtitleText, promotionList);
            this.subtitleText.setTextColor(promotionExpiringInJavaColorAccentJavaColorPink);
            sdei.merchant.xCash.utilsG.image.ImageLoader.loadRoundedImage(this.imageView, promotionListImage);
        }
        if ((dirtyFlagsLocal & 0x4L) != 0) {

            // Attached only when 0x4 is set, so this happens once per invalidateAll; model changes
            // do not re-attach it.
            this.imageView.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // promotionList
        sdei.merchant.xCash.web.model.PromotionListModel promotionList = this.promotionList;
        // promotion
        sdei.merchant.xCash.features.promotionAds.promotions.list.PromotionListDataSource promotion = this.promotion;
        // promotion != null
        boolean promotionJavaLangObjectNull = false;



        promotionJavaLangObjectNull = (promotion) != (null);
        if (promotionJavaLangObjectNull) {


            promotion.onItemClick(view, promotionList);
        }
    }
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): promotionList
        flag 2 (0x4L): null
    flag mapping end*/
}
