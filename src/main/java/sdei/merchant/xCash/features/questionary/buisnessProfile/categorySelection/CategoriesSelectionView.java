/*
 * Contract the category activity fulfils for its presenter, adding showCategories to ListView2;
 * the list's order fixes the chip positions.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.categorySelection;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.CategoryModel;

public interface CategoriesSelectionView extends ListView2<CategoriesSelectionPresenter> {

    void showCategories(List<CategoryModel> categories);

}
