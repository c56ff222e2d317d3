/*
 * Holds the headline and subtitle for the get-started card and fills them from the questionnaire
 * completion percentage returned by the API. setHeadlineAndRefresh resets both texts and starts
 * the request, and the callback picks the text for the result.
 */
package sdei.merchant.xCash.features.more.getStarted;

import android.widget.Toast;

import androidx.databinding.ObservableField;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStatusModel;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class GetStartedViewModel extends BasePresenter<GetStartedView> {
    public ObservableField<String> headline = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();

    /**
     * Starts both texts empty rather than null, so the bindings have a value before any request
     * finishes.
     */
    public GetStartedViewModel() {
        headline.set("");
        subtitle.set("");
    }

    /**
     * Requests completion status and reports the percentage to the view. Above 95 the subtitle
     * asks for submission. At exactly 0 the headline is replaced and the subtitle stays empty.
     * Otherwise the percentage is formatted into the subtitle, so 40 fills its placeholder with
     * 40.
     */
    private void getDisposable() {
        QuestionaryAPI questionaryAPI = createApi(QuestionaryAPI.class);
        subscribeApi(questionaryAPI.checkQuestionnaires(), new ApiCallBack<BaseModel<QuestionaryStatusModel>>() {
            @Override
            public void onSuccess(BaseModel<QuestionaryStatusModel> model) {
                getView().hideLoading();
                int progress = model.getData().getCompletionPercent();
                getView().setProgress(progress);
                if(progress>95)
                    subtitle.set(getView().getContext().getString(R.string.well_done_please_submitt_your_info));
                else if(progress==0)
                    headline.set(getView().getContext().getString(R.string.let_s_get_you_ready_to_become_our_partner));
                else
                    subtitle.set(String.format(getView().getContext().getString(R.string.you_have_completed),progress));
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(getView().getContext(), message, Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Clears the subtitle so text from an earlier result does not stay on screen while the new
     * request runs.
     */
    public void setHeadlineAndRefresh(String headline) {
        this.headline.set(headline);
        subtitle.set("");
        getDisposable();
    }
}
