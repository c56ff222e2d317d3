/*
 * Loads the tags for a profile's categories, tracks which ones the user picks, and forwards the
 * profile to the story and tag-line step. selectedTags changes only through selectTag and
 * deselectTag. The activity calls both with chip indexes into categories, so they need
 * loadCategories to have succeeded first.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.tagSelection;

import android.view.View;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.features.questionary.buisnessProfile.storyTagLine.StoryTagLineQuestionsActivity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessProfileModel;
import sdei.merchant.xCash.web.model.CategoryModel;

public class TagSelectionPresenter extends BasePresenter<TagSelectionView> implements QuestionaryStepView {

    public ObservableField<Boolean> enabled = new ObservableField<>();
    private List<CategoryModel> categories;
    private BusinessProfileModel businessProfile;
    private List<CategoryModel> selectedTags;

    public TagSelectionPresenter() {
        enabled.set(false);
        selectedTags = new ArrayList<>();
    }

    public void loadCategories(BusinessProfileModel data) {
        getView().showEmptyState();
        this.businessProfile = data;
        QuestionaryAPI api = createApi(QuestionaryAPI.class);
        subscribeApi(api.getCategoriesTags(data.getCategoryIds()), new ApiCallBack<BaseModel<List<CategoryModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<CategoryModel>> responseModel) {
                getView().hideLoading();
                categories = responseModel.getData();

                for (CategoryModel model : categories) {
                    // Names are changed in place to start with "#", so the view and any later use
                    // of these models see the prefixed name.
                    model.setName("#" + model.getName());
                }

                getView().showCategories(categories);
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    @Override
    public int getProgress() {
        return 75;
    }

    public void deselectTag(int index) {
        CategoryModel clicked = categories.get(index);

        // Only the first entry with the clicked id is removed, and returning right after the
        // removal stops the loop from iterating the changed list.
        for (CategoryModel model : selectedTags) {
            if (clicked.getId().equals(model.getId())) {
                selectedTags.remove(model);
                return;
            }
        }
    }


    public void selectTag(int index) {
        enabled.set(true);
        // Each call appends without a duplicate check, and this class never sets enabled back to
        // false.
        selectedTags.add(categories.get(index));
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    @Override
    public void nextClicked(View v) {

        // Joins the selected ids with commas and trims the trailing one, in selection order: ids 3
        // and 7 give "3," then "3,7," and finally "3,7".
        String ids = "";

        for (CategoryModel categoryModel : selectedTags) {
            ids += categoryModel.getId() + ",";
        }

        if (!ids.isEmpty()) {
            ids = ids.substring(0, ids.length() - 1);
        }

        if (ids.isEmpty()) {
            getView().showMessage(getView().getContext().getString(R.string.please_select_tag));
            return;
        }
        businessProfile.setTag_ids(ids);

        StoryTagLineQuestionsActivity.start(getView().getContext(), businessProfile);
    }
}
