/*
 * Declares a two-line text layout with a bindable title and subtitle under a root LinearLayout. A
 * subclass implements the setters to store each string and rebind.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    // views
    @NonNull
    public final LinearLayout root;
    protected TextPairBaseBinding(Object bindingComponent, View view, int localFieldCount
        , LinearLayout root
    ) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
    }
    /**
     * Null is accepted; what a null title shows is left to the implementing subclass.
     */
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
}
