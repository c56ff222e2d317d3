/*
 * Shows a page in a WebView and reports the outcome through the activity result, under request
 * code 900. The URL comes from the "data" intent extra. Links stay inside the WebView. As each
 * page starts loading, its URL is checked for success and error markers, which end the screen with
 * RESULT_OK or RESULT_CANCELED. The optional "title" extra, defaulting to the deposit string, sets
 * the close icon and whether closing sets a result. A progress bar shows from the start of each
 * page until it finishes.
 */
package sdei.merchant.xCash.features.showWebPage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.WebViewBinding2;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.BaseActivity;

public class ShowWebPageActivity extends BaseActivity<WebViewBinding2> implements ScreenCallbacks {
    /**
     * The context must be an Activity for the cast; the caller recognises the outcome by request
     * code 900.
     */
    public static void start(Context context, String data) {

        Intent intent = new Intent(context, ShowWebPageActivity.class);
        intent.putExtra("data", data);
        ((Activity) context).startActivityForResult(intent, 900);

    }

    /**
     * Same as start, plus a title that getScreenTitle returns instead of the default.
     */
    public static void startWithTitle(Context context, String data, String title) {

        Intent intent = new Intent(context, ShowWebPageActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("title", title);
        ((Activity) context).startActivityForResult(intent, 900);

    }


    @Override
    protected void setupViews() {
        // JavaScript and DOM storage are on for the loaded pages, and the custom client keeps
        // navigation in this view.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.setWebViewClient(new ShowWebPageClient());

        getBinding().webView.getSettings().setLoadWithOverviewMode(true);
        getBinding().webView.getSettings().setSupportZoom(true);
        getBinding().webView.getSettings().setBuiltInZoomControls(false);
        getBinding().webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Every load goes to the network, so a revisited page is not served from cache.
        getBinding().webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getBinding().webView.getSettings().setDomStorageEnabled(true);

        getBinding().webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        getBinding().webView.setScrollbarFadingEnabled(true);

        // A hardware layer is used from KitKat on and a software layer below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getBinding().webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            getBinding().webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, a secure page may not load insecure subresources.
            getBinding().webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The URL comes only from the data extra set by start or startWithTitle.
        getBinding().webView.loadUrl(getIntent().getStringExtra("data"));
        getBinding().includedLayout.setViewModel(this);
        getBinding().includedLayout.cashView.setTextCash(getDialogHelper().getTotalPointsFormatted());
        // Every title except the add-account one swaps the close icon for a home icon; backPressed
        // applies the same test to decide whether to set a result.
        if(!getScreenTitle().equals(getString(R.string.add_account))){
            getBinding().includedLayout.closeButton.setImageResource(R.drawable.ic_home_white_24dp);
        }

    }

    @Override
    public void backPressed(View view) {
        // Closing from the add-account flow sets no result, so the caller gets the default
        // RESULT_CANCELED; any other title returns RESULT_OK.
        if(!getScreenTitle().equals(getString(R.string.add_account)))
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public String getScreenTitle() {
        // startWithTitle sets this extra; start leaves it null, which maps to the deposit string.
        String title = getIntent().getStringExtra("title");
        return title == null ? getString(R.string.deposit) : title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_web_page;
    }

    private class ShowWebPageClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same WebView and returns true so the system does not hand
            // the URL elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            getBinding().progressBar.setVisibility(View.VISIBLE);
            // The payment flow reports its outcome through the URLs it navigates to
            if (url.startsWith("http")) {
                // Both markers are matched as substrings anywhere in the URL; the success marker
                // is tested first, so it wins if both appear.
                if (url.contains("customer/thanks")) {
                    setResult(RESULT_OK);
                    finish();
                }
                else if (url.contains("responseofEasyNet?response=error")) {
                    // The error marker ends the screen as cancelled; URLs that are not http(s) or
                    // carry neither marker simply load.
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the bar shown in onPageStarted; INVISIBLE keeps its space in the layout.
            getBinding().progressBar.setVisibility(View.INVISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {


            AlertDialog.Builder builder = new AlertDialog.Builder(ShowWebPageActivity.this);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton(R.string.continue_string, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
