/*
 * Declares a promotion preview binding that exposes a submit button, an ImagesViewPager and a
 * nested ToolbarXcashDarkBinding. It also holds bindable promotion data and a PromotionActions
 * handler. The constructor registers the toolbar binding as contained, so it is bound as part of
 * this one.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.promotionAds.promotions.previewPromotion.PromotionActions;
import sdei.merchant.xCash.web.model.PromotionListModel;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.viewPagers.images.ImagesViewPager;

public abstract class PromotionPreviewBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final ImagesViewPager imagesPager;

  @NonNull
  public final ToolbarXcashDarkBinding toolbar;

  @Bindable
  protected PromotionListModel promotion;

  @Bindable
  protected PromotionActions previewViewModel;

  protected PromotionPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton submitButton, ImagesViewPager imagesPager, CardView previewCard,
      ToolbarXcashDarkBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.imagesPager = imagesPager;
    this.toolbar = toolbar;
    // setContainedBinding attaches the toolbar binding to this binding, so the toolbar's rebind
    // requests pass through this one. toolbar must be assigned first, which is why this call comes
    // after the field store.
    setContainedBinding(this.toolbar);
  }

  public abstract void setPromotion(@Nullable PromotionListModel promotion);

  public abstract void setPreviewViewModel(@Nullable PromotionActions previewViewModel);
}
