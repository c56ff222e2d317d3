/*
 * Keeps the state of the category step: loads categories for the profile's organisation type,
 * records the id of the chosen chip and, on next, writes that id into the profile and opens the
 * tag selection step. enabled starts false and becomes true once a chip is selected. The loaded
 * list is kept so that chip positions from the view can be turned into category ids.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.categorySelection;

import android.view.View;

import androidx.databinding.ObservableField;

import java.util.List;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.features.questionary.buisnessProfile.tagSelection.TagSelectionActivity;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.BusinessProfileModel;
import sdei.merchant.xCash.web.model.CategoryModel;

public class CategoriesSelectionPresenter extends BasePresenter<CategoriesSelectionView> implements QuestionaryStepView {

    /**
     * Returned by isEnabled; starts false in the constructor and is set true on the first chip
     * selection.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>();

    private BusinessProfileModel businessProfile;
    /**
     * List from the last successful load; onChipSelected indexes it, so it must be loaded before
     * any chip can be picked.
     */
    private List<CategoryModel> categories;
    private String selectedCategoryId;

    public CategoriesSelectionPresenter() {
        enabled.set(false);
    }

    public void loadCategories(BusinessProfileModel profile) {
        getView().showEmptyState();
        businessProfile = profile;
        // The profile's organisation type selects which categories the API returns; on success the
        // loading state is cleared and the list is shown, and on failure only the message is
        // shown.
        subscribeApi(createApi(QuestionaryAPI.class).getOrganisationCategories(profile.getOrganizationType()),
                new ApiCallBack<BaseModel<List<CategoryModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<CategoryModel>> model) {
                        getView().hideLoading();
                        categories = model.getData();
                        getView().showCategories(categories);

                    }

                    @Override
                    public void onFailure(String message) {
                        getView().showMessage(message);
                    }
                }
        );


    }

    @Override
    public int getProgress() {
        // Progress value this step reports to the questionnaire.
        return 50;
    }

    public void onChipDeselected(int i) {
        selectedCategoryId = null;
    }

    public void onChipSelected(int i) {
        enabled.set(true);
        // The chip position is looked up in the loaded list, e.g. selecting chip 1 stores
        // categories.get(1).getId().
        selectedCategoryId = categories.get(i).getId();

    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    @Override
    public void nextClicked(View view) {
        // The id is stored as it stands, so after a deselection without a new selection the
        // profile receives null.
        businessProfile.setCategoryIds(selectedCategoryId);
        TagSelectionActivity.start(getView().getContext(), businessProfile);

    }
}
