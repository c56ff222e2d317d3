/*
 * Fetches FAQs from the API and keeps them for the view. It handles row taps by closing every
 * other stored item, then telling the view to flip the tapped one.
 */
package sdei.merchant.xCash.features.more.faq;

import android.view.View;

import java.util.List;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.FAQModel;

public class FAQViewModel extends BasePresenter<FAQView> implements FAQItemClickListener {

    private List<FAQModel> faqList;

    /**
     * Compares by reference, so only the exact tapped object is left alone. Before the first
     * successful fetch faqList is null, and no item is closed.
     */
    @Override
    public void onFaqItemClick(View view, FAQModel item) {
        if(faqList!=null)
            for (FAQModel faqModel:faqList){
                if(item!=faqModel)
                    faqModel.setOpen(false);
            }
        getView().onItemToggled(item);
    }

    public List<FAQModel> getDisposable() {
        return faqList;
    }


    /**
     * Sets the empty state before the request starts. On success the list is stored and passed to
     * the view; on failure only a message is shown.
     */
    public void fetchContactInfo() {
        getView().showEmptyState();
        LoginSignupAPI loginSignupAPI = createApi(LoginSignupAPI.class);
        subscribeApi(loginSignupAPI.getFAQ(), new ApiCallBack<BaseModel<List<FAQModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<FAQModel>> model) {
                faqList = model.getData();
                getView().showFaqs(model.getData());
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }
}
