/*
 * View contract for the HTML page screen: showPage receives the page metadata and showContent
 * receives its HTML body.
 */
package sdei.merchant.xCash.features.more.showHtml;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public interface ShowHtmlView extends ListView2<ShowHtmlPresenter> {

    void showPage(HtmlPagesModel page);

    void showContent(String content);
}
