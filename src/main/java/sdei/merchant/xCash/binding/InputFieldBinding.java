/*
 * Abstract data-binding base for a labelled text input. It exposes the TextInputLayout, its
 * CustomEditText and the label view, and binds one nullable text string. The constructor keeps the
 * three views in final fields.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class InputFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final CustomEditText editText;

  @NonNull
  public final CustomTextView label;

  @Bindable
  protected String text;

  protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, CustomEditText editText, View requiredHighlight,
      CustomTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.editText = editText;
    this.label = label;
  }

  /**
   * Implemented by the generated subclass; null is allowed.
   */
  public abstract void setText(@Nullable String text);
}
