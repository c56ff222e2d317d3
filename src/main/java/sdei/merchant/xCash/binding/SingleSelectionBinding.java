/*
 * Declares a single-choice screen binding that exposes a progress bar and a RadioGroup of options.
 * It has one bindable SingleSelectionContract variable, which a subclass feeds into the layout
 * through setSelection.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.questionary.buisnessProfile.singleSelection.SingleSelectionContract;

public abstract class SingleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * RadioGroup keeps at most one checked RadioButton, which is what makes the choice single.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @Bindable
  protected SingleSelectionContract selection;

  protected SingleSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RadioGroup optionGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.optionGroup = optionGroup;
  }

  public abstract void setSelection(@Nullable SingleSelectionContract selection);
}
