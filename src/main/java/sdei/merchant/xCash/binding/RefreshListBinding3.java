/*
 * Abstract data-binding base that holds a bindable Boolean refreshing flag for the layout's
 * expressions and exposes the layout's RecyclerView as the public list field.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {
    @Bindable
    protected Boolean refreshing;

    @NonNull
    public final RecyclerView list;


    protected RefreshListBinding3(Object o, View v, int i, RecyclerView list, SwipeRefreshLayout refresh) {
        super(o, v, i);
        this.list = list;

    }

}
