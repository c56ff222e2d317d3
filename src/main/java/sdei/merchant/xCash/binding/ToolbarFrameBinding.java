/*
 * Exposes a nested dark toolbar binding and registers it as contained, so rebinding this binding
 * also drives the toolbar.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFrameBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarXcashDarkBinding toolbar;

  protected ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout seeAllLayout, ToolbarXcashDarkBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Must follow the toolbar assignment, because it registers that same object.
    setContainedBinding(this.toolbar);
  }
}
