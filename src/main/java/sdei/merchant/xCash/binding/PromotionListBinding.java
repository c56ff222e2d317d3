/*
 * Abstract data-binding base for a promotion detail screen with an image pager and a bindable
 * PromotionListModel, which a concrete subclass receives through setPromotionList.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.web.model.PromotionListModel;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.viewPagers.images.ImagesViewPager;

/**
 * Exposes the pager, the container, the included dark toolbar, and the start and end date texts.
 * detailHeader is accepted but not stored.
 */
public abstract class PromotionListBinding extends ViewDataBinding {
  @NonNull
  public final ImagesViewPager imagesPager;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ToolbarXcashDarkBinding includedLayout;
  @NonNull
  public final CustomTextView startDateText;
  @NonNull
  public final CustomTextView endDateText;
  /**
   * Protected so the concrete subclass's binding pass can read the model, and callers change it
   * only through setPromotionList.
   */
  @Bindable
  protected PromotionListModel promotionList;

  protected PromotionListBinding(Object bindingComponent, View root, int localFieldCount,
      ImagesViewPager imagesPager, CardView detailHeader, LinearLayout container,
      ToolbarXcashDarkBinding includedLayout, CustomTextView startDateText, CustomTextView endDateText) {
    super(bindingComponent, root, localFieldCount);
    this.imagesPager = imagesPager;
    this.container = container;
    this.includedLayout = includedLayout;
    // setContainedBinding makes the included toolbar binding part of this one, so rebinds that the
    // toolbar requests are run through this binding and it executes along with it.
    setContainedBinding(this.includedLayout);
    this.startDateText = startDateText;
    this.endDateText = endDateText;
  }

  public abstract void setPromotionList(@Nullable PromotionListModel promotionList);

}
