/*
 * Declares the abstract binding for a web page screen: an included dark toolbar binding, a label
 * and a WebView, with a bindable title and a Boolean flag set through abstract setters.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarXcashDarkBinding includedLayout;

  @NonNull
  public final CustomTextView label;

  @NonNull
  public final WebView webView;

  @Bindable
  protected String title;

  @Bindable
  protected Boolean flag;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarXcashDarkBinding includedLayout, CustomTextView label, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    // Makes the toolbar binding a child of this one, so it rebinds along with it and shares its
    // lifecycle owner.
    setContainedBinding(this.includedLayout);
    this.label = label;
    this.webView = webView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setFlag(@Nullable Boolean flag);
}
