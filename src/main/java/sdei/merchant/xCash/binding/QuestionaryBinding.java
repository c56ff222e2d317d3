/*
 * Abstract data-binding base for one questionnaire step, bound to a QuestionaryStepView. It
 * exposes the chip cloud, the progress bar and the title view, which QuestionaryBindingImpl fills
 * from mapped view slots.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.adroitandroid.chipcloud.ChipCloud;

import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class QuestionaryBinding extends ViewDataBinding {
  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView titleView;

  /**
   * Set through setViewModel and read by QuestionaryBindingImpl when it binds.
   */
  @Bindable
  protected QuestionaryStepView mViewModel;

  protected QuestionaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipCloud chipCloud, ProgressBar progressBar, CustomTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipCloud = chipCloud;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable QuestionaryStepView viewModel);
}
