/*
 * Declares the abstract binding for a rating section: a header from an included text-pair binding,
 * a progress bar and a radio group of options, with an XCashRatePresenter as its one bindable
 * variable, set through setModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.questionary.xCashRate.XCashRatePresenter;

public abstract class RateProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextPairBaseBinding header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup options;

  @Bindable
  protected XCashRatePresenter model;

  protected RateProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextPairBaseBinding header, ProgressBar progress, RadioGroup options) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the header binding as a child, so it rebinds together with this one and shares its
    // lifecycle owner.
    setContainedBinding(this.header);
    this.progress = progress;
    this.options = options;
  }

  public abstract void setModel(@Nullable XCashRatePresenter model);
}
