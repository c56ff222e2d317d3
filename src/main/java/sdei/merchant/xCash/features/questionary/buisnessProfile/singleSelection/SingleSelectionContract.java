/*
 * Step contract for the selection presenter, adding nothing beyond QuestionaryStepView.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.singleSelection;

import sdei.merchant.xCash.features.questionary.QuestionaryStepView;

public interface SingleSelectionContract extends QuestionaryStepView {

}
