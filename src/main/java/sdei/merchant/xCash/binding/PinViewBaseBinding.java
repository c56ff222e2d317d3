/*
 * Declares the binding for a PIN entry layout tied to a promo code view model. Only the PinviewG
 * is kept as a field. A subclass implements setPromoItem to store the model and rebind.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase.PromoCodeViewModel;
import sdei.merchant.xCash.widgets.PinviewG;

public abstract class PinViewBaseBinding extends ViewDataBinding {
    @Bindable
    protected PromoCodeViewModel promoItem;
    // views
    @NonNull
    public final PinviewG pinView;
    protected PinViewBaseBinding(Object bindingComponent, View view, int localFieldCount
        , Space sp0
        , LinearLayout errorPanel
        , PinviewG pinView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.pinView = pinView;
    }
    public abstract void setPromoItem(@Nullable PromoCodeViewModel promoItem);
}
