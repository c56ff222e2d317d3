package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import sdei.merchant.xCash.widgets.CustomButton;

/**
 * Abstract base for a screen with a list, a loading indicator and a refresh button.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {

    @NonNull
    public final CustomButton refreshButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final RecyclerView itemList;

    /**
     * The subclass passes in views it has already located. Only the four fields declared above are
     * kept.
     */
    protected RecyclerScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CustomButton refreshButton, CoordinatorLayout errorLayout, CollapsingToolbarLayout collapsingToolbar, LinearLayout contentLayout, ProgressBar loadingProgress, RecyclerView itemList, Toolbar actionBarToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.refreshButton = refreshButton;
        this.contentLayout = contentLayout;
        this.loadingProgress = loadingProgress;
        this.itemList = itemList;
    }

}
