/*
 * Callback through which the tag presenter hands the loaded categories, with names already
 * prefixed by "#", to the screen.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.tagSelection;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.CategoryModel;

public interface TagSelectionView extends ListView2<TagSelectionPresenter> {
    void showCategories(List<CategoryModel> categories);
}
