/*
 * Abstract data-binding base for a layout of six action buttons plus title, toggle, list and
 * plus-text views; it declares no bindable variables. Its constructor hands only the binding
 * component, the root view and the observed-field count on to ViewDataBinding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.widgets.AutoResizeButton;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoResizeButton btnFourthAction, RelativeLayout buttonsContainer,
      RelativeLayout listLayout, CustomTextView secondActionText, CustomTextView title,
      ImageView toggleIcon, AutoResizeButton btnFirstAction, LinearLayout listsLayout,
      AutoResizeButton btnThirdAction, AutoResizeButton btnSecondAction, ImageView listIcon,
      AutoResizeButton btnFifthAction, CustomTextView plusText,
      AutoResizeButton btnSixthAction) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
