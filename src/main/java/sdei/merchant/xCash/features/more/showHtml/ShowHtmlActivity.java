/*
 * Shows a server-provided HTML page in a WebView. The key given to start travels in the "data"
 * extra and reaches the presenter when showLoading runs. The presenter's callbacks then fill the
 * screen: showContent loads the HTML body, and showPage sets the toolbar title and the "last
 * updated" line. The binding flag is set true by showEmptyState and false by hideLoading.
 */
package sdei.merchant.xCash.features.more.showHtml;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.WebViewBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public class ShowHtmlActivity extends DataBindingActivity<WebViewBinding, ShowHtmlPresenter> implements ShowHtmlView {
    /**
     * Set in showPage before the toolbar view model is installed, so getScreenTitle returns the
     * title of the page shown last.
     */
    private String pageTitle;


    /**
     * The key must be read back under the same "data" extra name that showLoading uses.
     */
    public static void start(Context context, String key) {
        Intent starter = new Intent(context, ShowHtmlActivity.class);
        starter.putExtra("data", key);
        context.startActivity(starter);
    }

    @Override
    public void showLoading() {
        getPresenter().loadPage(getIntent().getStringExtra("data"));
    }

    @Override
    public void hideLoading() {
        getBinding().setFlag(false);
    }


    @Override
    public void showPage(HtmlPagesModel model) {
        pageTitle = model.getTitle();
        // The anonymous callbacks give the included toolbar a back action that finishes this
        // screen, the current page title, and a not-active state.
        getBinding().includedLayout.setViewModel(new ScreenCallbacks() {

            @Override
            public void backPressed(View view) {
                finish();
            }

            @Override
            public String getScreenTitle() {
                return pageTitle;
            }

            @Override
            public boolean isActive() {
                return false;
            }
        });
        // The update time is formatted first and then substituted into the last_updated_on format
        // string.
        String formatedDate = DateFormatter.getInstance().formatDate(model.getUpdated_at());
        String title = String.format(getString(R.string.last_updated_on), formatedDate);
        getBinding().setTitle(title);

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showEmptyState() {
        getBinding().setFlag(true);

    }

    @Override
    public void showContent(String content) {
        // Base and history URLs are empty, and the content is passed as text/html in UTF-8.
        getBinding().webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

    }

    @Override
    protected void initInjection() {
        setPresenter(new ShowHtmlPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_html;
    }

}
