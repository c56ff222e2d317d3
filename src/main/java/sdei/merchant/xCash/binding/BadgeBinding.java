/*
 * Declares the abstract binding for a badge layout: it exposes the BadgeViewG view and holds two
 * bindable variables, a TopCollectedAdsModel and a ResultCallback, which concrete subclasses store
 * through the two abstract setters.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.promotionAds.ads.myListing.TopCollectedAdsModel;
import sdei.merchant.xCash.utilsG.BadgeViewG;
import sdei.merchant.xCash.utilsG.ResultCallback;

public abstract class BadgeBinding extends ViewDataBinding {
  @NonNull
  public final BadgeViewG badge;

  @Bindable
  protected TopCollectedAdsModel adsModel;

  @Bindable
  protected ResultCallback viewModel;

  protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeViewG badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
  }

  public abstract void setAdsModel(@Nullable TopCollectedAdsModel adsModel);

  public abstract void setViewModel(@Nullable ResultCallback viewModel);
}
