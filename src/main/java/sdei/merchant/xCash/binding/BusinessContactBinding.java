/*
 * Declares the views and bindable variables for a form page with website and Facebook text inputs.
 * Public final fields hold the next button, those two inputs, a progress bar, a text view and a
 * bottom line view. The branch and viewModel variables hold the state that a subclass turns into
 * what those views show. A concrete subclass passes the views to the protected constructor and
 * implements the two setters.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.questionary.businessContact.page2.BusinessContactPage2Presenter;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class BusinessContactBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final FloatingActionButton nextButton;

  @NonNull
  public final CustomEditText facebookInput;

  @NonNull
  public final CustomEditText websiteInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView fbStartingText;

  /**
   * BusinessContactBindingImpl unboxes a null branch to false, so null gives the same label
   * wording as false.
   */
  @Bindable
  protected Boolean branch;

  /**
   * Supplies the enabled flag, progress, click handler and three text fields.
   * BusinessContactBindingImpl reads them only while this is non-null.
   */
  @Bindable
  protected BusinessContactPage2Presenter viewModel;

  /**
   * websiteInput comes before facebookInput here, unlike the field order. Both are CustomEditText,
   * so a swapped call still compiles and connects each input to the other's field.
   */
  protected BusinessContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, FloatingActionButton nextButton, CustomEditText websiteInput,
      CustomEditText facebookInput, TextInputLayout facebookLayout, TextInputLayout websiteLayout,
      ProgressBar progressBar, View toolbar, CustomTextView fbStartingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.nextButton = nextButton;
    this.websiteInput = websiteInput;
    this.facebookInput = facebookInput;
    this.progressBar = progressBar;
    this.fbStartingText = fbStartingText;
  }

  public abstract void setBranch(@Nullable Boolean branch);

  public abstract void setViewModel(@Nullable BusinessContactPage2Presenter viewModel);
}
