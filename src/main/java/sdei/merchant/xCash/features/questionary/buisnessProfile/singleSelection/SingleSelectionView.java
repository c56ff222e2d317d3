/*
 * View contract for the selection screen, adding nothing to ListView2.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.singleSelection;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface SingleSelectionView extends ListView2<SingleSelectionViewModel> {
}
