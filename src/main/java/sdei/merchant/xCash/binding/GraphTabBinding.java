/*
 * Ties a layout of a graph view, a tab layout and a text view to its parent binding class, with no
 * bindable values of its own. The three views are located by id into fixed slots and handed to the
 * parent constructor. executeBindings only clears the dirty bits, so this binding changes no view
 * after inflation.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.bargraph.GraphView;
import sdei.merchant.xCash.features.dashboard.TabLayout;
import sdei.merchant.xCash.widgets.CustomTextView;

public class GraphTabBinding extends DashboardGraphBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps each view id to its slot index; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.graph, 1);
    viewIdMap.put(R.id.tab_slot, 2);
    viewIdMap.put(R.id.textView, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  // Bit mask of bindings that still have to be executed
  private long dirtyFlags = -1L;

  public GraphTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
  }

  private GraphTabBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Zero observed local fields, so onFieldChange always returns false.
    super(bindingComponent, view, 0, (GraphView) bindings[1], (TabLayout) bindings[2], (CustomTextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No bit selects any view update here, so the pass only marks the work as done.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 only marks a pass as pending until executeBindings clears it.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
