/*
 * Abstract binding base for a PIN entry layout. It holds the PinviewG widget and a bindable
 * SetPinView named pin, which subclasses set through setPinModel. The constructor forwards the
 * standard binding arguments and stores pinView.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.setPin.SetPinView;
import sdei.merchant.xCash.widgets.PinviewG;

public abstract class PinBinding extends ViewDataBinding {

    @NonNull
    public final PinviewG pinView;


    @Bindable
    protected SetPinView pin;

    protected PinBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         PinviewG pinView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinView = pinView;
    }

    public abstract void setPinModel(@Nullable SetPinView pin);

}
