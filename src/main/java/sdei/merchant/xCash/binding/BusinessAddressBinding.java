package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;

/**
 * Binding for the business address list, with back and add buttons and a bindable model.
 */
public abstract class BusinessAddressBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton addButton;

    @Bindable
    protected BusinessAddressModel model;

    @NonNull
    public final RecyclerView addressList;

    /**
     * Argument order has to match the order in which the subclass passes the views.
     */
    protected BusinessAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageButton addButton, RecyclerView addressList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.addButton = addButton;
        this.addressList = addressList;
    }

    /**
     * Null is accepted.
     */
    public abstract void setModel(@Nullable BusinessAddressModel model);
}
