/*
 * Abstract data-binding base for a shop details form. It exposes two text input layouts to callers
 * and holds a bindable AddSubDistrictContract, which a concrete subclass binds through
 * setViewModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.AddSubDistrictContract;

public abstract class ShopDetailsBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    @Bindable
    protected AddSubDistrictContract viewModel;


    protected ShopDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextInputLayout firstLayout,
                                     TextInputLayout secondLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both layouts are stored in argument order, so the first layout argument always becomes
        // firstLayout. They are final and set only here.
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;

    }

    public abstract void setViewModel(@Nullable AddSubDistrictContract viewModel);
}
