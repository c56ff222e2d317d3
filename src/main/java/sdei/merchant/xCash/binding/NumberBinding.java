/*
 * Abstract data-binding base with one bindable nullable Integer; subclasses implement setValue.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NumberBinding extends ViewDataBinding {
  @Bindable
  protected Integer mValue;

  protected NumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setValue(@Nullable Integer value);
}
