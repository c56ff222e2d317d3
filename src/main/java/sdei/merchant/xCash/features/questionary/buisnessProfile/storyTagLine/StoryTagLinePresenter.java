/*
 * Holds the tag-line and story form for a business profile and saves both to the server. The
 * activity loads the profile into it, sets the two titles and binds the layout to it through the
 * BankFieldsView getters. The story can also be replaced by a result from the text editor. On
 * next, it checks both lengths, writes the texts into the profile, sends brand name, category ids,
 * tag ids, story and tag line in one request, and returns the profile to the view.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.storyTagLine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.bankFields.BankFieldsView;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public class StoryTagLinePresenter extends BasePresenter<StoryTagLineView> implements BankFieldsView {

    public ObservableField<String> tagLineTitle = new ObservableField<>();
    public ObservableField<String> storyTitle = new ObservableField<>();
    public ObservableField<String> tagLine = new ObservableField<>();
    public ObservableField<String> story = new ObservableField<>();
    public ObservableField<Boolean> enabled = new ObservableField<>();

    private BusinessProfileModel businessProfile;

    public StoryTagLinePresenter() {

        // Every text field starts as an empty string, so the length checks in nextClicked have a
        // value to measure even when the profile has no tag line or story.
        tagLine.set("");
        story.set("");
        tagLineTitle.set("");
        storyTitle.set("");
        enabled.set(true);
    }

    // 66 is the text editor's request code
    public void handleEditorResult(int requestCode, int resultCode, Intent intent) {
        // A result with any other request code, or one that is not RESULT_OK, leaves the story
        // untouched.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            story.set(intent.getStringExtra("data"));
        }
    }

    public void setTagLineTitle(String tagLineTitle) {
        this.tagLineTitle.set(tagLineTitle);
    }

    public void loadProfile(BusinessProfileModel data) {
        this.businessProfile = data;
        if (businessProfile.getTag_line() != null)
            tagLine.set(businessProfile.getTag_line());
        if (businessProfile.getStory() != null)
            story.set(businessProfile.getStory());
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle.set(storyTitle);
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
     * The shared form layout reads its fields through these BankFieldsView getters: the
     * maximum-amount slot shows the tag-line title, the bank-name slot the tag line, the
     * account-number slot the story and the account-name slot the story title.
     */
    @Override
    public ObservableField<String> getMaximumAmount() {
        return tagLineTitle;
    }

    @Override
    public ObservableField<String> getBankName() {
        return tagLine;
    }

    @Override
    public ObservableField<String> getAccountNumber() {
        return story;
    }

    @Override
    public ObservableField<String> getAccountName() {
        return storyTitle;
    }

    @Override
    public void nextClicked(View v) {
        // These limits match the counters the activity puts on the two inputs (35 and 1000
        // characters); a longer tag line or story makes the click do nothing.
        if (tagLine.get().length() > 35)
            return;

        if (story.get().length() > 1000)
            return;

        getView().showEmptyState();

        // The profile is updated before the request, so the object passed to onProfileSaved
        // carries the new texts.
        businessProfile.setTag_line(tagLine.get());
        businessProfile.setStory(story.get());

        QuestionaryAPI api = createApi(QuestionaryAPI.class);
        subscribeApi(api.saveBusinessProfile(
                businessProfile.getBrandName(),
                businessProfile.getCategoryIds(),
                businessProfile.getTag_ids(),
                businessProfile.getStory(),
                businessProfile.getTag_line()
        ), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> responseModel) {
                getView().hideLoading();
                getView().onProfileSaved(businessProfile);
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }
}
