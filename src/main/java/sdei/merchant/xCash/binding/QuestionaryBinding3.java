/*
 * Base for a questionnaire layout binding with three bindable values: a click callback, the
 * questionnaire model and a loading flag. The setters are abstract and left to a concrete
 * subclass.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.questionary.main.QuestionaryItemClickListener;
import sdei.merchant.xCash.web.model.MainQuestionaryModel;

public abstract class QuestionaryBinding3 extends ViewDataBinding {
    @Bindable
    protected QuestionaryItemClickListener mClickCallback;
    @Bindable
    protected MainQuestionaryModel mQuestionary;
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    @Bindable
    protected Boolean mLoading;

    protected QuestionaryBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setQuestionary(@Nullable MainQuestionaryModel questionary);

    public abstract void setQuestionaryViewModel(@Nullable QuestionaryItemClickListener questionaryViewModel);

    public abstract void setLoading(@Nullable Boolean loading);
}
