/*
 * Binding base for a questionnaire form screen. Its constructor stores eleven of the sixteen views
 * it receives in final fields, some under new names. It passes the binding component, root and
 * observed-field count on to ViewDataBinding. The BankFieldsView variable is set through
 * setViewModel, which a subclass implements.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.questionary.bankFields.BankFieldsView;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomRadioButton;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Binding base for the questionnaire form bound to a BankFieldsView. It exposes the action button,
 * the first and second edit texts, both input layouts, the radio group, the progress bar and the
 * title, content and footer texts.
 */
public abstract class QuestionaryFormBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final CustomEditText firstEditText;

  @NonNull
  public final CustomEditText secondEditText;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputLayout firstLayout;

  /**
   * container holds the view passed in as linearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * titleView holds the view passed in as title.
   */
  @NonNull
  public final CustomTextView titleView;

  /**
   * subtitleView receives the view passed in as tvContent, not tvSubtitle.
   */
  @NonNull
  public final CustomTextView subtitleView;

  /**
   * footerView holds the view passed in as tvFooter.
   */
  @NonNull
  public final CustomTextView footerView;

  /**
   * Bindable variable that the generated subclass sets in setViewModel.
   */
  @Bindable
  protected BankFieldsView viewModel;

  protected QuestionaryFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionButton, CustomEditText firstEditText, CustomEditText secondEditText,
      TextInputLayout secondLayout, TextInputLayout firstLayout, LinearLayout linearLayout,
      ProgressBar progressBar, CustomRadioButton rbBranch, RadioGroup radioGroup,
      CustomRadioButton rbHeadOffice, CustomTextView title, CustomTextView tvContent,
      CustomTextView tvFirst, View view1, CustomTextView tvFooter, CustomTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.secondLayout = secondLayout;
    this.firstLayout = firstLayout;
    this.container = linearLayout;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.titleView = title;
    this.subtitleView = tvContent;
    this.footerView = tvFooter;
  }

  /**
   * A null view model is accepted.
   */
  public abstract void setViewModel(@Nullable BankFieldsView viewModel);
}
