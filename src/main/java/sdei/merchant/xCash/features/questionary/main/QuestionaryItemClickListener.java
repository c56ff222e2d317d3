/*
 * Receives taps on a questionnaire row; the list presenter implements it.
 */
package sdei.merchant.xCash.features.questionary.main;

import android.view.View;

import sdei.merchant.xCash.web.model.MainQuestionaryModel;

public interface QuestionaryItemClickListener {
    void onItemClick(View view, MainQuestionaryModel questionary);
}
