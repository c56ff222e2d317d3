/*
 * Abstract binding base that only exposes one LinearLayout, passed in by a subclass constructor,
 * as contentLayout.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    protected LinearContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

}
