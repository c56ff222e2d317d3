/*
 * Declares the bindable view action listener and history listing for a history list item, plus its
 * root row. A subclass implements the two setters.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.history.HistoryListingModel;
import sdei.merchant.xCash.utilsG.ViewActionListener;

public abstract class HistoryListBaseBinding extends ViewDataBinding {
    /**
     * Protected so the implementing subclass can read it when binding; it is changed through
     * setTheme.
     */
    @Bindable
    protected ViewActionListener theme;
    @Bindable
    protected HistoryListingModel listing;
    // views
    @NonNull
    public final LinearLayout root;
    protected HistoryListBaseBinding(Object bindingComponent, View view, int localFieldCount
        , LinearLayout root
    ) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
    }
    /**
     * Implementations store the listing and schedule a rebind.
     */
    public abstract void setListing(@Nullable HistoryListingModel listing);
    public abstract void setTheme(@Nullable ViewActionListener theme);
}
