/*
 * Declares the abstract binding for a contact form layout: title, subtitle and action text views,
 * an input field and an included dark toolbar binding, plus bindable hint, title and
 * PaymentViewModel presenter variables whose setters subclasses implement.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.home.present.PaymentViewModel;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class ContactFormBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomEditText inputField;

  @NonNull
  public final ToolbarXcashDarkBinding includedLayout;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView actionText;

  @Bindable
  protected String hint;

  @Bindable
  protected String title;

  @Bindable
  protected PaymentViewModel presenter;

  protected ContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView titleText, CustomEditText inputField, ToolbarXcashDarkBinding includedLayout,
      CustomTextView subtitleText, CustomTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.inputField = inputField;
    this.includedLayout = includedLayout;
    // Marks the toolbar binding as a child of this one, so its pending bindings run along with the
    // parent's and it follows the parent's lifecycle owner.
    setContainedBinding(this.includedLayout);
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  public abstract void setHint(@Nullable String hint);

  public abstract void setTitle(@Nullable String title);

  public abstract void setPresenter(@Nullable PaymentViewModel presenter);
}
