/*
 * Base binding for a layout with a tab strip and a pager. It exposes the pager, tab layout, tab
 * container and two text views. A ScreenCallbacks presenter and a title string are its bindable
 * inputs, each supplied through an abstract setter.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.widgets.AutoResizeTextView;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class TabsBinding extends ViewDataBinding {

    @Bindable
    protected ScreenCallbacks viewModel;
    @Bindable
    protected String title;
    /**
     * TabsBindingImpl writes no values to pager or tabLayout, so any wiring of tabs to pages has
     * to be done by code that holds this binding.
     */
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final LinearLayout tabsContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final AutoResizeTextView subtitleText;

    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardViewTab, ViewPager pager, ImageButton backButton, LinearLayout tabsContainer, TabLayout tabLayout, CustomTextView titleText, AutoResizeTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabsContainer = tabsContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * This text goes straight to titleText. The subtitle comes from viewModel.getScreenTitle() instead.
     */
    public abstract void setTitle(@Nullable String title);

    /**
     * In TabsBindingImpl the presenter supplies subtitleText through getScreenTitle and handles
     * clicks on the private history layout through backPressed.
     */
    public abstract void setViewModel(@Nullable ScreenCallbacks viewModel);
}
