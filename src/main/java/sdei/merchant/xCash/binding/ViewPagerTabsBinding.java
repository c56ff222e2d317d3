/*
 * Abstract data-binding base for a tabbed screen that exposes a card, a ViewPager, its TabLayout
 * and an included dark toolbar binding, and has no bindable variables.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ToolbarXcashDarkBinding includedLayout;

  protected ViewPagerTabsBinding(Object bindingComponent, View root, int localFieldCount,
      CardView cardView, ViewPager viewPager, TabLayout tabLayout,
      ToolbarXcashDarkBinding includedLayout) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.includedLayout = includedLayout;
    // Registers the toolbar binding as contained, so its pending rebinds run through this binding.
    setContainedBinding(this.includedLayout);
  }

}
