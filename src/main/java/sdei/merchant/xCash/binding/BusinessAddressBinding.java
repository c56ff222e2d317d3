/*
 * Abstract data-binding base whose constructor stores the edit button, back button and time-slot
 * list as public final fields. A BusinessAddressModel sits in a bindable field that the generated
 * subclass assigns through setModel.
 */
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
 * Binding for the shop preview, with back and edit buttons, a time slot list and a bindable model.
 */
public abstract class BusinessAddressBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton editButton;

    @NonNull
    public final ImageButton backButton;

    @Bindable
    protected BusinessAddressModel model;

    @NonNull
    public final RecyclerView timeSlotList;

    protected BusinessAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton editButton, ImageButton backButton, RecyclerView timeSlotList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.backButton = backButton;
        this.timeSlotList = timeSlotList;
    }

    /**
     * Implemented by the generated subclass. The model may be null, as the annotation allows.
     */
    public abstract void setModel(@Nullable BusinessAddressModel model);
}
