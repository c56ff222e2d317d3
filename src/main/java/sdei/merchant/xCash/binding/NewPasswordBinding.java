/*
 * Connects a new-password form to a SetNewPasswordPresenter in both directions. The two edit texts
 * show the presenter's password and confirmPassword values and write edits back through two
 * InverseBindingListener watchers. buttonEnabled decides whether the submit button is enabled, and
 * a click calls onSubmitClick. setViewModel and the three field-change handlers only set bits in
 * dirtyFlags; executeBindings later reads those bits to decide which observables to re-register
 * and which views to update.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.loginRegistration.registration.newPassword.SetNewPasswordPresenter;

public class NewPasswordBinding extends NewPasswordBaseBinding{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 3 are the root, both edit texts and the submit button; slots 4 and 5, the two
    // input layouts, are found by these ids only.
    sViewsWithIds.put(R.id.inputLayoutNewPswd, 4);
    sViewsWithIds.put(R.id.inputLayoutConfirmPswd, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final EditText newPasswordEdit;

  @NonNull
  private final EditText confirmPasswordEdit;

  @NonNull
  private final FloatingActionButton submitButton;

  /**
   * Created on first need and reused on later passes, each time re-pointed at the current view
   * model.
   */
  private SubmitClickListener submitListener;

  // Writes the edited password back into the view model.
  private androidx.databinding.InverseBindingListener newPasswordWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String newPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEdit);
      SetNewPasswordPresenter newPasswordModel = viewModel;
      // The watcher reads viewModel when the text changes, so one watcher serves every view model;
      // with no view model, or a null password field, the typed text is dropped.
      boolean hasViewModel = newPasswordModel != null;
      if (hasViewModel) {
        ObservableField<String> newPassword_ = newPasswordModel.password;
        boolean hasNewPasswordField = newPassword_ != null;
        if (hasNewPasswordField) {
          newPassword_.set(newPassword);
        }
      }
    }
  };

  // Writes the edited confirmation back into the view model.
  private androidx.databinding.InverseBindingListener confirmPasswordWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String confirmPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEdit);
      SetNewPasswordPresenter newPasswordModel = viewModel;
      // As with the password watcher, a missing view model or confirmPassword field means the edit
      // is not stored.
      boolean hasViewModel = newPasswordModel != null;
      if (hasViewModel) {
        ObservableField<String> confirmPassword_ = newPasswordModel.confirmPassword;
        boolean hasConfirmPasswordField = confirmPassword_ != null;
        if (hasConfirmPasswordField) {
          confirmPassword_.set(confirmPassword);
        }
      }
    }
  };

  // Bit set of bindings that still have to be executed.
  private long dirtyFlags = -1L;

  public NewPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private NewPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,  Object[] bindings) {
    // Three observed local fields: 0 is buttonEnabled, 1 password and 2 confirmPassword. These ids
    // must match onFieldChange and the updateRegistration calls in executeBindings.
    super(bindingComponent, root, 3 , (TextInputLayout) bindings[5], (TextInputLayout) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.newPasswordEdit = (EditText) bindings[1];
    this.newPasswordEdit.setTag(null);
    this.confirmPasswordEdit = (EditText) bindings[2];
    this.confirmPasswordEdit.setTag(null);
    this.submitButton = (FloatingActionButton) bindings[3];
    this.submitButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Only this binding's own flags count, since the layout has no included bindings.
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the full-rebind bit. It lies inside every mask in executeBindings, so the next
      // pass refreshes every view and attaches the text watchers.
      this.dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SetNewPasswordPresenter viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x8 marks a new view model. It hits masks 0x18, 0x19, 0x1a and 0x1c but not 0x10, so
      // everything except the text watchers is rebound.
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(27);
    // requestRebind schedules a later executeBindings pass rather than running it here.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onValidChanged((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onNewPasswordChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onConfirmPasswordChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onConfirmPasswordChanged(ObservableField<String> confirmPassword, int fieldId) {
    // ObservableField reports value changes with field id 0; any other id is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onNewPasswordChanged(ObservableField<String> newPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onValidChanged(ObservableField<Boolean> valid, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock keeps any change that arrives during this pass for the
      // next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String viewModelConfirmPasswordGet = null;
    SubmitClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
    SetNewPasswordPresenter viewModel = this.viewModel;
    String viewModelNewPasswordGet = null;
    boolean viewModelValidGet = false;

    // Bits: 0x1 is buttonEnabled, 0x2 password, 0x4 confirmPassword, 0x8 the view model and 0x10
    // everything.
    if ((dirtyFlags & 0x1f) != 0) {

        // Example: typing a new password sets 0x2. Then 0x2 & 0x18 and 0x2 & 0x19 are zero, but
        // 0x2 & 0x1a is nonzero, so only the password field's text is refreshed.
        if ((dirtyFlags & 0x18) != 0) {

                if (viewModel != null) {
                    if (submitListener == null) {
                        submitListener = new SubmitClickListener();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = submitListener.withNewPassword(viewModel);
                }
        }
        if ((dirtyFlags & 0x19) != 0) {

                ObservableField<Boolean> valid = viewModel != null ? viewModel.buttonEnabled : null;
                // Re-registering moves local field 0's listener onto the current buttonEnabled, so
                // a new view model's field is observed from then on; with no view model nothing is
                // observed.
                updateRegistration(0, valid);

                // A null field or a null value unboxes to false, which disables the submit button.
                viewModelValidGet = ViewDataBinding.safeUnbox(valid != null ? valid.get() : null);
        }
        if ((dirtyFlags & 0x1a) != 0) {

                ObservableField<String> newPassword = viewModel != null ? viewModel.password : null;
                updateRegistration(1, newPassword);

                if (newPassword != null) {
                    viewModelNewPasswordGet = newPassword.get();
                }
        }
        if ((dirtyFlags & 0x1c) != 0) {

                ObservableField<String> confirmPassword = viewModel != null ? viewModel.confirmPassword : null;
                updateRegistration(2, confirmPassword);

                if (confirmPassword != null) {
                    viewModelConfirmPasswordGet = confirmPassword.get();
                }
        }
    }
    if ((dirtyFlags & 0x1a) != 0) {

        // TextViewBindingAdapter.setText leaves the field untouched when its text already matches,
        // so writing back the value the watcher just stored does not loop.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelNewPasswordGet);
    }
    if ((dirtyFlags & 0x10) != 0) {

        // Watchers are attached only on a full rebind (0x10). A new view model needs no
        // reattachment, because each watcher reads viewModel when it fires.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, null, null, null, newPasswordWatcher);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, null, null, null, confirmPasswordWatcher);
    }
    if ((dirtyFlags & 0x1c) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelConfirmPasswordGet);
    }
    if ((dirtyFlags & 0x19) != 0) {

        this.submitButton.setEnabled(viewModelValidGet);
    }
    if ((dirtyFlags & 0x18) != 0) {

        // With no view model the listener stays null, so the button has no click handler.
        this.submitButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
    }
  }

  public static class SubmitClickListener implements android.view.View.OnClickListener{
      private SetNewPasswordPresenter newPasswordModel;

      // Returns null when there is no view model, which clears the click listener.
      public SubmitClickListener withNewPassword(SetNewPasswordPresenter newPasswordModel) {
          this.newPasswordModel = newPasswordModel;
          return (newPasswordModel == null) ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {
        // Relies on withNewPassword having been given a non-null model, the only case in which
        // executeBindings installs this listener.
        newPasswordModel.onSubmitClick(view);
      }
  }
}
