/*
 * Binds a tabbed main screen to a single title value. The screen has a view pager, a floating
 * action menu, a title and an included toolbar. setTitle stores the title and marks bit 0x2.
 * executeBindings writes the title when that bit or the full-rebind bit is set, then runs the
 * toolbar binding's pending work. The remaining views are only located by id and handed to the
 * parent class.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomTextView;

public class TabMenuBinding extends MainPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // The include is registered on slot 1, the frame passed as frameLayout, not on the root. Its
    // binding lands in bindings[3].
    includedLayouts.setIncludes(1,
        new java.lang.String[] {"layout_toolbarwith_xcash_dark"},
        new int[] {3},
        new int[] {R.layout.layout_toolbarwith_xcash_dark});
    // The other views are found by id into slots 4 to 10.
    viewIdMap.put(R.id.layoutTitle, 4);
    viewIdMap.put(R.id.cardViewTab, 5);
    viewIdMap.put(R.id.tabs, 6);
    viewIdMap.put(R.id.container, 7);
    viewIdMap.put(R.id.menu, 8);
    viewIdMap.put(R.id.menu_promotion, 9);
    viewIdMap.put(R.id.menu_ads, 10);
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final CustomTextView titleText;
  // Bit mask of bindings that still have to be executed
  private long dirtyFlags = -1L;

  public TabMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewIdMap));
  }

  private TabMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 1 is the one observed local field, the toolbar binding in slot 3; slot 1 is the frame
    // that holds the include.
    super(bindingComponent, view, 1, (CardView) bindings[5], (ViewPager) bindings[7], (CardView) bindings[4], (FloatingActionMenu) bindings[8], (FloatingActionButton) bindings[10], (FloatingActionButton) bindings[9], (TabLayout) bindings[6], (ToolbarXcashDarkBinding) bindings[3], (FrameLayout) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (CustomTextView) bindings[2];
    this.titleText.setTag(null);
    // Clears the frame's binding tag, as is done for the root and title.
    this.frameLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  private boolean onToolbarChanged(ToolbarXcashDarkBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 lies outside mask 0x6, so a toolbar change only makes the pass rebind the
        // toolbar.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Informs property observers of the change under id 11 before the rebind runs.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarXcashDarkBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String title = this.title;
    // Mask 0x6 is a title change (0x2) or a full rebind (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    // Runs on every pass, so toolbar changes apply even when only bit 0x1 was set.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work counts as pending when either this binding's bits or the toolbar binding's are set.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces earlier bits with the full-rebind bit; the toolbar is invalidated too, so both
        // are redrawn on the next pass.
        dirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }
}
