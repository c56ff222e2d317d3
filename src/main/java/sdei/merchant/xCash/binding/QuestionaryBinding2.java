/*
 * Declares the data-binding base for one questionnaire step, with a QuestionaryStepView as its
 * @Bindable value and the question RadioGroup exposed as a final field.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.questionary.QuestionaryStepView;

public abstract class QuestionaryBinding2 extends ViewDataBinding {

    @Bindable
    protected QuestionaryStepView viewModel;

    @NonNull
    public final RadioGroup questionRadioGroup;

    /**
     * Stores the passed radio group as questionRadioGroup once ViewDataBinding has been
     * initialised.
     */
    protected QuestionaryBinding2(Object component, View root, int fieldCount, RadioGroup radioGroup) {
        super(component, root, fieldCount);
        this.questionRadioGroup = radioGroup;
    }

    public abstract void setViewModel(@Nullable QuestionaryStepView viewModel);
}
