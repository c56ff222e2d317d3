/*
 * Fetches an HTML page by key from the server and pushes its content, update date and title to the
 * view; getDisposable requests the "terms" page.
 */
package sdei.merchant.xCash.features.loginRegistration.terms;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public class TermsAndConditionsPresenter extends BasePresenter<TermsAndConditionsView> {


    private void loadPages(String page_key) {
        getView().showEmptyState();
        subscribeApi(createApi(LoginSignupAPI.class).getPagesData(page_key), new ApiCallBack<BaseModel<HtmlPagesModel>>() {
            @Override
            public void onSuccess(BaseModel<HtmlPagesModel> result) {
                // A success updates content, then date, then title; a failure only shows the
                // message and leaves the page fields unchanged.
                getView().showContent(result.getData().getContent());
                getView().showUpdatedDate(result.getData().getUpdated_at());
                getView().showTitle(result.getData().getTitle());
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });

    }

    public void getDisposable() {
        loadPages("terms");
    }

}
