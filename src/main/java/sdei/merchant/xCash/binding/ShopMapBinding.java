/*
 * Holds a ShopListener handler and a BusinessAddressModel address as bindable variables, and keeps
 * the shop name text view that the subclass passes in. Subclasses implement both setters to feed
 * these values into the layout.
 */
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
 * Binding for a shop address shown with a map; only the shop name text view is exposed.
 */
public abstract class ShopMapBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView shopNameText;

  /**
   * The handler the subclass wires to the layout; setShopViewModel accepts null.
   */
  @Bindable
  protected ShopListener shopViewModel;

  /**
   * The address to show. It is nullable, and what a null address looks like depends on the
   * subclass.
   */
  @Bindable
  protected BusinessAddressModel address;

  protected ShopMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, CustomTextView shopNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopNameText = shopNameText;
  }

  public abstract void setShopViewModel(@Nullable ShopListener shopViewModel);

  public abstract void setAddress(@Nullable BusinessAddressModel address);
}
