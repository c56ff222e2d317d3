package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.shops.shopsList.ShopListener;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Binding for a shop address shown with a map; only the address text view is exposed.
 */
public abstract class ShopMapBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView addressText;

  @Bindable
  protected ShopListener shopViewModel;

  @Bindable
  protected BusinessAddressModel address;

  /**
   * mapView is received but not stored as a field.
   */
  protected ShopMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, CustomTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
  }

  public abstract void setShopViewModel(@Nullable ShopListener shopViewModel);

  public abstract void setAddress(@Nullable BusinessAddressModel address);
}
