package sdei.merchant.xCash.features.more.showHtml;

import sdei.merchant.xCash.features.base.mvp.view.BaseView;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public interface ShowHtmlView extends BaseView<ShowHtmlPresenter> {

    /**
     * Receives the page's metadata (title, update date). The HTML body arrives separately through
     * showContent.
     */
    void showPage(HtmlPagesModel page);

    void showContent(String content);
}
