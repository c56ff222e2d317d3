/*
 * Contract each questionary step presenter offers its screen: next action, enable state and
 * progress.
 */
package sdei.merchant.xCash.features.questionary;

import android.view.View;

import androidx.databinding.ObservableField;

public interface QuestionaryStepView {
    void nextClicked(View v);
    ObservableField<Boolean> isEnabled();
    int getProgress();

}
