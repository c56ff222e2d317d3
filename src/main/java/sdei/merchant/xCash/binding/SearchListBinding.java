/*
 * Abstract binding base that keeps public references to a results RecyclerView and a search input,
 * plus a bindable enabled flag set through the subclass's setEnabled. The constructor also
 * receives an image button and a toolbar but keeps neither, and it stores its currencyList
 * argument as resultsList.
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

import sdei.merchant.xCash.widgets.CustomEditText;

public abstract class SearchListBinding extends  ViewDataBinding {

    /**
     * Boxed, so it can be null until setEnabled assigns it.
     */
    @Bindable
    protected Boolean enabled;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final CustomEditText searchInput;

    protected SearchListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton resultTitleImage
        , RecyclerView currencyList
        , CustomEditText searchInput
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.resultsList = currencyList;
        this.searchInput = searchInput;
    }
    public abstract void setEnabled(@Nullable Boolean enabled);

}
