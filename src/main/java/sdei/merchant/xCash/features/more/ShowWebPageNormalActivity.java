/*
 * Shows a web page full screen with a back header. start passes the URL and title. setupViews
 * loads the URL, binds this activity as the header's view model for title and back, and installs a
 * client. The client keeps link navigation inside the WebView and shows the progress bar while a
 * page loads. It also cancels any load that has a certificate error and shows a message.
 */
package sdei.merchant.xCash.features.more;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.WebViewBinding2;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.BaseActivity;

public class ShowWebPageNormalActivity extends BaseActivity<WebViewBinding2>
        implements ScreenCallbacks {

    public static void start(Context context, String link, String title) {
        Intent myIntent = new Intent(context, ShowWebPageNormalActivity.class);
        myIntent.putExtra("data", link);
        myIntent.putExtra("title", title);
        context.startActivity(myIntent);
    }

    @Override
    public void backPressed(View view) {
        finish();
    }

    @Override
    protected void setupViews() {
        // Hardware layer on API 19 and later, software layer below that.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getBinding().webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            getBinding().webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, an https page may not load http subresources.
            getBinding().webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        getBinding().webView.loadUrl(getIntent().getStringExtra("data"));
        getBinding().includedLayout.setViewModel(this);
        getBinding().webView.setWebViewClient(new WebPageClient());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_web_page;
    }

    @Override
    public String getScreenTitle() {
        String title = getIntent().getStringExtra("title");
        // A missing title falls back to the deposit string.
        if (title == null) return getString(R.string.deposit);
        return title;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    private class WebPageClient extends WebViewClient {
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // INVISIBLE hides the bar but keeps its space in the layout.
            getBinding().progressBar.setVisibility(View.INVISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            getBinding().progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // cancel() stops loading the page with the bad certificate; the dialog only informs,
            // and its cancel button just dismisses it.
            handler.cancel();
            final AlertDialog.Builder builder = new AlertDialog.Builder(ShowWebPageNormalActivity.this);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton(R.string.cancel, null);
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

}
