/*
 * Binds a screen layout to the text, hint and isLoading values of its parent binding. The layout
 * holds a title, an amount line, a progress bar, a list and an included toolbar. Each setter
 * stores a value, sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose bits were set. Bit 0x10 stands
 * for a full rebind, so the constructor's call to invalidateAll makes the first pass set every
 * view. The nested toolbar binding is rebound and invalidated along with this one.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomTextView;

public class AmountBinding extends ListBinding {
  /**
   * Six view slots; slot 0, the root, carries one include whose binding is placed in slot 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
  @Nullable
  private static final SparseIntArray viewIdMap = null;
  static {
    includedLayouts.setIncludes(0,
        new java.lang.String[] {"layout_toolbarwith_xcash_dark"},
        new int[] {5},
        new int[] {R.layout.layout_toolbarwith_xcash_dark});
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final CustomTextView titleText;
  @NonNull
  private final ProgressBar progressBar;
  @NonNull
  private final CustomTextView amountText;
  // Bit mask of bindings that still have to be executed
  private long dirtyFlags = -1L;

  public AmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings walks the inflated view tree and returns the six slot objects, which the private
    // constructor unpacks by index.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
  }

  private AmountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 1 is the count of observed local fields; local field 0 is the toolbar, which
    // onFieldChange handles. Slot 2 holds the list and slot 5 the toolbar binding.
    super(bindingComponent, view, 1, (RecyclerView) bindings[2], (ToolbarXcashDarkBinding) bindings[5]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (CustomTextView) bindings[1];
    this.titleText.setTag(null);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    this.amountText = (CustomTextView) bindings[4];
    this.amountText.setTag(null);
    this.list.setTag(null);
    setRootTag(view);
    // Without this first invalidation nothing would be drawn until a setter runs.
    invalidateAll();
  }

  private boolean onToolbarChanged(ToolbarXcashDarkBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 is in none of the masks tested in executeBindings, so a toolbar change only
        // triggers a pass that rebinds the nested binding.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setText(@Nullable String text) {
    this.text = text;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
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
  public void setHint(@Nullable String hint) {
    this.hint = hint;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.text;
    String thb_text = null;
    String hint = this.hint;
    Boolean isLoading = this.isLoading;
    boolean TMP_VALUE_1 = false;
    int visibility_visibilityViewGone_visibilityVisible = 0;
    int visibility_view_visibilityVisible = 0;

    if ((dirtyFlags & 0x14L) != 0) {
      // Mask 0x14 means the hint changed (0x4) or a full rebind is due (0x10). For a hint of
      // "100", the amount reads the thai_baht string followed by "100".
      thb_text = amountText.getResources().getString(R.string.thai_baht) + hint;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // safeUnbox turns a null isLoading into false, so with no value the list shows and the
      // progress bar is hidden.
      TMP_VALUE_1 = ViewDataBinding.safeUnbox(isLoading);
      if ((dirtyFlags & 0x18L) != 0) {
        if(TMP_VALUE_1) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        } else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
      }
        // The two visibilities are always opposites: loading shows the progress bar and hides the
        // list, and not loading does the reverse.
        visibility_visibilityViewGone_visibilityVisible = (TMP_VALUE_1) ? View.GONE : View.VISIBLE;
        visibility_view_visibilityVisible = (TMP_VALUE_1) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // Mask 0x12 is a text change (0x2) or a full rebind.
      TextViewBindingAdapter.setText(this.titleText, text);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.progressBar.setVisibility(visibility_view_visibilityVisible);
      this.list.setVisibility(visibility_visibilityViewGone_visibilityVisible);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.amountText, thb_text);
    }
    // Pending changes of the nested binding are applied in this same pass, whatever bits were set
    // here.
    ViewDataBinding.executeBindingsOn(this.accountList);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work counts as pending when either this binding's bits or the nested binding's are set.
    if (accountList.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are replaced by the single full-rebind bit,
        // which every mask in executeBindings includes.
        dirtyFlags = 0x10L;
    }
    accountList.invalidateAll();
    requestRebind();
  }
}
