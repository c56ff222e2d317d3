/*
 * Abstract data-binding base for the login layout, bound to a LoginModel. It exposes the floating
 * action button, two TextInputLayouts and a LinearLayout as final non-null fields, each assigned
 * once in the constructor.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.loginRegistration.login.LoginModel;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionButton;

  /**
   * etPassword is a TextInputLayout, not an EditText.
   */
  @NonNull
  public final TextInputLayout etPassword;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @Bindable
  protected LoginModel viewModel;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionButton, TextInputLayout etPassword, TextInputLayout inputLayout,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.etPassword = etPassword;
    this.inputLayout = inputLayout;
    this.linearLayout = linearLayout;
  }

  /**
   * Implemented by the generated subclass; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable LoginModel viewModel);
}
