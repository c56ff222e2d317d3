/*
 * Fetches one HTML page by key through LoginSignupAPI and pushes it to the view. showEmptyState
 * runs before the request; a failure message goes to showMessage.
 */
package sdei.merchant.xCash.features.more.showHtml;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public class ShowHtmlPresenter extends BasePresenter<ShowHtmlView> {


    public ShowHtmlPresenter() {
    }

    private void fetchPage(String key) {
        getView().showEmptyState();
        subscribeApi(createApi(LoginSignupAPI.class).getPagesData(key), new ApiCallBack<BaseModel<HtmlPagesModel>>() {
            @Override
            public void onSuccess(BaseModel<HtmlPagesModel> model) {

                // Content goes out before showPage, so the WebView starts loading before the title
                // and date are set.
                getView().showContent(model.getData().getContent());
                getView().showPage(model.getData());

            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    public void loadPage(String key) {
        fetchPage(key);

    }
}
