/*
 * Presenter for the cashback-rate step. loadCustomerRates fetches the options, and the view turns
 * them into radio buttons whose ids are the rate ids. loadSavedRate then checks the saved one, so
 * it must run after the buttons exist. setRadioGroup has to be called before the loads or Next,
 * because both use radioGroup. Any checked change enables Next, Next saves the checked id and
 * closes the step on success, and loadPageDetails separately fills the header text.
 */
package sdei.merchant.xCash.features.questionary.xCashRate;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import java.util.List;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.OtherAPI;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public class XCashRatePresenter extends BasePresenter<XCashRateView> implements QuestionaryStepView {
    public ObservableField<Boolean> enabled = new ObservableField<>();
    /**
     * Group of rate options whose button ids equal the numeric rate ids.
     */
    private RadioGroup radioGroup;

    public XCashRatePresenter() {
        enabled.set(false);
    }

    /**
     * The id is sent wrapped in XCashModel; only success closes the step, and a failure shows the
     * message and leaves the screen open.
     */
    private void saveCashbackRate(String id) {
        getView().showEmptyState();
        subscribeApi(
                createApi(QuestionaryAPI.class).saveCashBackRate(new XCashModel(id)),
                new ApiCallBack<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(BaseModel<Object> data) {
                        getView().hideLoading();
                        getView().finishWithSuccess();
                    }

                    @Override
                    public void onFailure(String error) {
                        getView().showMessage(error);
                    }
                }
        );
    }

    public void setRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
        // Any change enables Next, including the check made by loadSavedRate, so a saved rate lets
        // the user continue straight away.
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                enabled.set(true);
            }
        });
    }

    @Override
    public int getProgress() {
        return 100;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    /**
     * A missing, null or empty saved id leaves nothing checked; otherwise the id is parsed as an
     * int and the button with that id is checked, and a non-numeric id throws
     * NumberFormatException.
     */
    public void loadSavedRate() {
        subscribeApi(
                createApi(QuestionaryAPI.class).getCashBackRate(),
                new ApiCallBack<BaseModel<XCashModel>>() {
                    @Override
                    public void onSuccess(BaseModel<XCashModel> data) {
                        if (data.getData() == null)
                            return;
                        if (data.getData().getCashbackRateId() == null)
                            return;
                        if (!data.getData().getCashbackRateId().isEmpty()) {
                            radioGroup.check(Integer.parseInt(data.getData().getCashbackRateId()));
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }
        );
    }

    public void loadCustomerRates() {
        getView().showEmptyState();
        subscribeApi(
                createApi(QuestionaryAPI.class).getCustomerCashBackRate(),
                new ApiCallBack<BaseModel<List<XcashRateListModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<XcashRateListModel>> data) {
                        getView().showRateOptions(data.getData());
                        // Chained after the options arrive so the button with the saved id already
                        // exists when it is checked.
                        loadSavedRate();//load data after loading ui
                    }

                    @Override
                    public void onFailure(String error) {
                        getView().showMessage(error);
                    }
                }
        );
    }

    @Override
    public void nextClicked(View v) {
        // Sends the checked button's id as a string, which RadioGroup reports as -1 when nothing
        // is checked.
        saveCashbackRate(String.valueOf(radioGroup.getCheckedRadioButtonId()));
    }

    /**
     * Errors are ignored, so the header keeps the default texts the activity set.
     */
    public void loadPageDetails() {
        subscribeApi(
                createApi(OtherAPI.class).xCashRatePullUp(),
                new ApiCallBack<BaseModel<HtmlPagesModel>>() {
                    @Override
                    public void onSuccess(BaseModel<HtmlPagesModel> data) {
                        getView().showPageDetails(data.getData());
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }
        );
    }
}
