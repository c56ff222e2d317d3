package sdei.merchant.xCash.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The browser engine behind the top activity's WebView, which Robolectric does not have: it loads
 * the page the app asked for from its server, tells the app's WebViewClient of each page started
 * and finished, and follows a page that moves on (meta refresh) as WebView does, through the
 * client's shouldOverrideUrlLoading.
 */
public final class Browser {

    private static final Pattern REFRESH = Pattern.compile("http-equiv=\"refresh\" content=\"\\d+; url=([^\"]+)\"");

    private Browser() {
    }

    /** Loads the pages until one stays or the activity ends, and returns the activity the app settles on. */
    public static Activity load() {
        Activity activity = AppHost.top();
        WebView view = Screen.find(WebView.class);
        WebViewClient client = shadowOf(view).getWebViewClient();
        for (int pages = 0; pages < 10 && !activity.isFinishing(); pages++) {
            String url = shadowOf(view).getLastLoadedUrl();
            client.onPageStarted(view, url, null);
            if (activity.isFinishing()) {
                break;
            }
            String page;
            try (InputStream in = new URL(url).openStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            client.onPageFinished(view, url);
            Matcher next = REFRESH.matcher(page);
            if (!next.find()) {
                break;
            }
            String target = URI.create(url).resolve(next.group(1)).toString();
            if (!client.shouldOverrideUrlLoading(view, target)) {
                view.loadUrl(target);
            }
        }
        return AppHost.follow();
    }
}
