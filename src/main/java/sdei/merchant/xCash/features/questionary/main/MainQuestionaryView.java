/*
 * Contract the list presenter uses to show items, update the progress bar, show completion and
 * leave for the main tabs.
 */
package sdei.merchant.xCash.features.questionary.main;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.MainQuestionaryModel;

public interface MainQuestionaryView extends ListView2<MainQuestionaryPresenter> {

    void navigateToMainTabs();

    void showCompletedProgress();

    void showQuestionaries(List<MainQuestionaryModel> questionaries);

    void refreshProgress(List<MainQuestionaryModel> questionaries);
}
