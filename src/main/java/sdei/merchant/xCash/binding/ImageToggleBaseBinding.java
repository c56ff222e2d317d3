/*
 * Declares an image toggle layout made of a button and an icon, with a nullable Boolean checked
 * state. A subclass supplies the views and implements setChecked.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageToggleBaseBinding extends ViewDataBinding {
    @Bindable
    protected Boolean checked;
    // views
    @NonNull
    public final ImageButton button;
    @NonNull
    public final ImageView icon;
    protected ImageToggleBaseBinding(Object bindingComponent, View view, int localFieldCount
        , ImageButton button
        , ImageView icon
    ) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.icon = icon;
    }
    /**
     * Accepts null, so implementations must decide how a missing checked value is shown.
     */
    public abstract void setChecked(@Nullable Boolean checked);
}
