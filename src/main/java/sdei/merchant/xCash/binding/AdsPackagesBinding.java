/*
 * Declares the abstract binding for a packages layout: it exposes the empty-state text view and
 * holds two bindable variables, a PackagesDataSource and an AdsPackagesModel, which concrete
 * subclasses store and apply to the views through the two abstract setters.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.promotionAds.ads.packagesList.PackagesDataSource;
import sdei.merchant.xCash.web.model.AdsPackagesModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class AdsPackagesBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView emptyText;

  @Bindable
  protected PackagesDataSource packagesViewModel;

  @Bindable
  protected AdsPackagesModel packagesModel;

  protected AdsPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  public abstract void setPackagesViewModel(@Nullable PackagesDataSource packagesViewModel);

  public abstract void setPackagesModel(@Nullable AdsPackagesModel packagesModel);
}
