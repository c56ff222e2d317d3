/*
 * Loads the bank list from the questionary API and passes the result or the error message to the
 * view. It is also the row click listener and turns a tap into a selection on the view.
 */
package sdei.merchant.xCash.features.questionary.bankDetails.bankList;

import android.view.View;

import java.util.List;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class BankListPresenter extends BasePresenter<BankListView> implements OnBankClickListener {

    @Override
    public void onItemClick(View view, Object item) {
        // The item is cast to ValueIdModel, so the adapter must pass bank models as the clicked
        // item.
        getView().selectBank((ValueIdModel) item);
    }


    public void getDisposable(){

        QuestionaryAPI api = createApi(QuestionaryAPI.class);
        subscribeApi(api.getBankList(), new ApiCallBack<BaseModel<List<ValueIdModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<ValueIdModel>> model) {
                // The response data goes to the view unchecked, even when it is null.
                getView().showBanks(model.getData());
            }

            @Override
            public void onFailure(String failureMessage) {
                // On failure only a message is shown; no adapter is set, so no list appears.
                getView().showMessage(failureMessage);
            }

        });

    }



}
