/*
 * Binds a refreshable list screen to the isEmpty and isLoading flags held by its parent class. It
 * switches among a progress bar, a swipe-to-refresh list and an empty-state message. Each flag has
 * its own dirty bit, and executeBindings updates only the views tied to the bits that are set. The
 * included toolbar binding is rebound and invalidated together with this one.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomTextView;

public class RefreshListBinding2 extends RefreshListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    includedLayouts.setIncludes(0,
        new java.lang.String[] {"layout_toolbarwith_xcash_dark"},
        new int[] {4},
        new int[] {R.layout.layout_toolbarwith_xcash_dark});
    viewIdMap.put(R.id.recyclerView, 5);
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final ProgressBar progressBar;
  @NonNull
  private final CustomTextView emptyText;
  // Bit mask of bindings that still have to be executed
  private long dirtyFlags = -1L;

  public RefreshListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
  }

  private RefreshListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 1 is the swipe layout; slot 4 is the toolbar binding, observed as local field 0.
    super(bindingComponent, view, 1, (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[1], (ToolbarXcashDarkBinding) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.emptyText = (CustomTextView) bindings[3];
    this.emptyText.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  private boolean onToolbarChanged(ToolbarXcashDarkBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 is in none of the masks below, so a toolbar change only triggers a pass that
        // rebinds the toolbar.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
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

    java.lang.Boolean isEmpty = this.isEmpty;
    Boolean isLoading = this.isLoading;
    int progressVisibility = 0;
    int emptyTextVisibility = 0;
    int refreshLayoutVisibility = 0;

    // Mask 0xa is bit 0x2 or the full-rebind bit 0x8; a null isEmpty unboxes to false and hides
    // the message.
    if ((dirtyFlags & 0xaL) != 0) {
      boolean empty = ViewDataBinding.safeUnbox(isEmpty);
      if ((dirtyFlags & 0xaL) != 0) {
        dirtyFlags |= empty ? 0x80L : 0x40L;
      }
      emptyTextVisibility = empty ? View.VISIBLE : View.GONE;
    }
    // Mask 0xc is bit 0x4 or 0x8. Loading shows the progress bar and hides the swipe layout, so a
    // null isLoading leaves the list visible.
    if ((dirtyFlags & 0xcL) != 0) {
      boolean loading = ViewDataBinding.safeUnbox(isLoading);
      if ((dirtyFlags & 0xcL) != 0) {
        if(loading) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x200L;
        } else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x100L;
        }
      }
      refreshLayoutVisibility = loading ? View.GONE : View.VISIBLE;
      progressVisibility = loading ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.progressBar.setVisibility(progressVisibility);
      this.swipeRefreshLayout.setVisibility(refreshLayoutVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The empty message is set independently of loading, so it can show at the same time as the
      // progress bar.
      this.emptyText.setVisibility(emptyTextVisibility);
    }
    // The toolbar's pending changes are applied in the same pass, whatever bits were set here.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar binding counts as pending for this one.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is in both masks, so a full rebind sets all three visibilities.
        dirtyFlags = 0x8L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }
}
