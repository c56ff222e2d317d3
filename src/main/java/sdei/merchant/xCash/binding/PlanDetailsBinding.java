/*
 * Abstract data-binding base for an ad plan details screen. It binds an AdPlanDetailsView and
 * exposes the included dark toolbar as its own binding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.promotionAds.ads.planDetails.AdPlanDetailsView;

public abstract class PlanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarXcashDarkBinding includedLayout;

  @Bindable
  protected AdPlanDetailsView planDetailsModel;

  protected PlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarXcashDarkBinding includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    // Registers the toolbar's binding as contained in this one, so the included layout is bound
    // together with its parent.
    setContainedBinding(this.includedLayout);
  }

  public abstract void setPlanDetailsModel(@Nullable AdPlanDetailsView planDetailsModel);
}
