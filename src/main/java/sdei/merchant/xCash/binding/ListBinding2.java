/*
 * Abstract binding base exposing a RecyclerView and a nullable loading flag, which subclasses
 * store by implementing setLoading.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Boolean rather than boolean, so null is a value that subclasses must handle.
     */
    @Bindable
    protected Boolean loading;
    protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setLoading(@Nullable Boolean loading);

}
