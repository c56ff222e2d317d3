/*
 * Abstract data-binding base for a web page screen with a WebView, a ProgressBar and an included
 * dark toolbar binding, and no bindable variables.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {
  @NonNull
  public final WebView webView;
  @NonNull
  public final ToolbarXcashDarkBinding includedLayout;
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Arguments come as progress bar, toolbar, then web view, an order that differs from the field
   * declarations.
   */
  protected WebViewBinding2(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, ToolbarXcashDarkBinding includedLayout, WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.progressBar = progressBar;
    this.includedLayout = includedLayout;
    setContainedBinding(this.includedLayout);
    this.webView = webView;
  }

}
