/*
 * Abstract binding base for a list screen. It has an included toolbar binding, held in a field
 * named accountList, a RecyclerView, and bindable text, hint and isLoading fields. Subclasses
 * implement the text and hint setters. The constructor stores both views and registers the toolbar
 * as a contained binding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarXcashDarkBinding accountList;

    @NonNull
    public final RecyclerView list;

    @Bindable
    protected String text;

    @Bindable
    protected Boolean isLoading;

    @Bindable
    protected String hint;


    /**
     * The parameter order (list before accountList) differs from the field order; a subclass's
     * super call must follow the parameters.
     */
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView list,
                          ToolbarXcashDarkBinding accountList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.accountList = accountList;
        setContainedBinding(this.accountList);
    }

    public abstract void setText(@Nullable String text);

    public abstract void setHint(@Nullable String hint);

}
