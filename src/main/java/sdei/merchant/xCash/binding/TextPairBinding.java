/*
 * Pairs two CustomTextView handles with two bindable strings, firstText and secondText. Subclasses
 * set those strings through the two setters.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView firstLabel;

  @NonNull
  public final CustomTextView secondLabel;

  /**
   * Both strings are nullable, and what a null shows depends on the subclass's setters.
   */
  @Bindable
  protected String firstText;

  @Bindable
  protected String secondText;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView firstLabel, CustomTextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);
}
