/*
 * Abstract binding base for a tabbed pager screen. It exposes the ViewPager and TabLayout, a card,
 * a frame, a floating action menu with two buttons, and an included toolbar binding. It also has a
 * bindable title that subclasses set through setTitle. The constructor stores the views passed by
 * the subclass and registers the toolbar as a contained binding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;

public abstract class MainPagerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ToolbarXcashDarkBinding toolbarBinding;

    @Bindable
    protected String title;

    @NonNull
    public final FloatingActionMenu fabMenu;

    @NonNull
    public final FloatingActionButton fabPrimary;

    @NonNull
    public final FloatingActionButton fabSecondary;

    /**
     * The subclass's super call must pass views in exactly this parameter order. Several
     * parameters share a type (two CardViews, two FloatingActionButtons), so a swapped argument
     * would still compile but bind the wrong view.
     */
    protected MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView btnHistory,
                               ViewPager viewPager,
                               CardView cardView,
                               FloatingActionMenu fabMenu,
                               FloatingActionButton fabPrimary,
                               FloatingActionButton fabSecondary,
                               TabLayout tabLayout,
                               ToolbarXcashDarkBinding toolbarBinding,
                               FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.viewPager = viewPager;
        this.cardView = cardView;

        this.fabMenu = fabMenu;
        this.fabPrimary = fabPrimary;
        this.fabSecondary = fabSecondary;

        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
        this.frameLayout = frameLayout;
    }

    public abstract void setTitle(@Nullable String item);

}
