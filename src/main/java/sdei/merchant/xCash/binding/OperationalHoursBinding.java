/*
 * Records which parts of the operational-hours form need redrawing as bits in dirtyFlags. These
 * bits are set by setPresenter, invalidateAll and the four field-change handlers. executeBindings
 * consumes them: it re-registers the presenter observables it needs and updates only the views
 * whose bits were set. Typed names flow the other way, through nameWatcher into the presenter's
 * companyName. The progress value and the fab's listener are not observed, so they are refreshed
 * only when a presenter is set or everything is invalidated.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.OperationalHoursPresenter;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Binds the operational-hours form to an OperationalHoursPresenter. The name field is two-way;
 * address and name titles are shown as text; the presenter also drives the fab's enabled state and
 * click, and the progress bar.
 */
public class OperationalHoursBinding extends OperationalHoursBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: 0 is the root, 1 the progress bar, 2 the name title, 3 the name input, 4 the
    // address title and 5 the fab; slots 6 to 11 are found by these ids only.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.tvSubTitle, 7);
    sViewsWithIds.put(R.id.inputLayoutName, 8);
    sViewsWithIds.put(R.id.tvSubTitle2, 9);
    sViewsWithIds.put(R.id.inputLayoutHeadOffice, 10);
    sViewsWithIds.put(R.id.edHeadOffice, 11);
  }


  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final CustomTextView nameTitleText;

  @NonNull
  private final CustomTextView addressTitleText;

  /**
   * Created once and reused, each rebind only re-pointing it at the current presenter.
   */
  private NextClickListener nextListener;

  // Bit set of bindings that still have to be executed.
  private long dirtyFlags = -1L;

  // Writes the edited name back into the presenter.
  private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
      // The presenter is read when the text changes, so a later setPresenter takes effect without
      // reattaching the watcher; with no presenter or no companyName field, the edit is dropped.
      OperationalHoursPresenter presenter = OperationalHoursBinding.this.presenter;
      boolean hasPresenter = presenter != null;
      if (hasPresenter) {
        ObservableField<String> name_ = presenter.companyName;
        boolean hasNameField = name_ != null;
        if (hasNameField) {
          name_.set(name);
        }
      }
    }
  };

  public OperationalHoursBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated layout and fills the 12 slots before the private constructor
    // casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private OperationalHoursBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed fields: address title 0, name title 1, name 2 and enabled 3. These ids
    // must match onFieldChange and the updateRegistration calls.
    super(bindingComponent, root, 4
        , (FloatingActionButton) bindings[5]
        , (CustomEditText) bindings[11]
        , (CustomEditText) bindings[3]
        , (TextInputLayout) bindings[10]
        , (TextInputLayout) bindings[8]
        , (ProgressBar) bindings[1]
        , (android.view.View) bindings[6]
        , (CustomTextView) bindings[7]
        , (CustomTextView) bindings[9]
    );
    // fab, nameInput and progressBar are fields of the superclass; like the local views, their
    // lookup tags are cleared once they are captured.
    this.fab.setTag(null);
    this.nameInput.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameTitleText = (CustomTextView) bindings[2];
    this.nameTitleText.setTag(null);
    this.addressTitleText = (CustomTextView) bindings[4];
    this.addressTitleText.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass fills every view and attaches nameWatcher.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero flags mean executeBindings still has work; there are no included bindings to ask.
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 lies inside every mask used by executeBindings, so the next pass touches every view.
      this.dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public void setPresenter(@Nullable OperationalHoursPresenter presenter) {
    this.presenter = presenter;
    synchronized (this) {
      // A new presenter sets 0x10, which hits masks 0x111, 0x112, 0x110, 0x114 and 0x118 but not
      // 0x100, so every view is refreshed while nameWatcher stays attached.
      this.dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true tells ViewDataBinding that a rebind is needed; an unknown local id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onAddressTitleChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onNameTitleChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onNameChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onAddressTitleChanged(ObservableField<String> addressTitle, int fieldId) {
    // ObservableField reports value changes with field id 0; any other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onNameTitleChanged(ObservableField<String> nameTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onNameChanged(ObservableField<String> name, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onEnabledChanged(ObservableField<Boolean> enabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared together under the lock, so a change that lands during this
      // pass waits for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String operationalHoursNameGet = null;
    OperationalHoursPresenter operationalHours = this.presenter;
    String operationalHoursAddressTitleGet = null;
    String operationalHoursNameTitleGet = null;
    int operationalHoursValidValue = 0;
    NextClickListener operationalHoursOnClickAndroidViewViewOnClickListener = null;
    boolean operationalHoursEnabledGet = false;

    // Bits: 0x1 address title, 0x2 name title, 0x4 name, 0x8 enabled, 0x10 presenter and 0x100 all.
    // A name edit sets 0x4: 0x4 & 0x114 is nonzero but 0x4 & 0x111 is zero, so only nameInput is
    // refreshed.
    if ((dirtyFlags & 0x11f) != 0) {

        if ((dirtyFlags & 0x111) != 0) {

                ObservableField<String> addressTitle = operationalHours != null ? operationalHours.addressTitle : null;
                // Re-registering with the current addressTitle moves local field 0's listener onto
                // it; a null presenter leaves the field unobserved.
                updateRegistration(0, addressTitle);

                if (addressTitle != null) {
                    operationalHoursAddressTitleGet = addressTitle.get();
                }
        }
        if ((dirtyFlags & 0x112) != 0) {

                ObservableField<String> nameTitle = operationalHours != null ? operationalHours.nameTitle : null;
                updateRegistration(1, nameTitle);

                if (nameTitle != null) {
                    operationalHoursNameTitleGet = nameTitle.get();
                }
        }
        if ((dirtyFlags & 0x110) != 0) {

                if (operationalHours != null) {
                    // getProgress() is read here but not observed, so later changes reach the
                    // progress bar only after setPresenter or invalidateAll. With no presenter,
                    // the bar is set to 0.
                    operationalHoursValidValue = operationalHours.getProgress();

                    if (nextListener == null) {
                        nextListener = new NextClickListener();
                    }
                    operationalHoursOnClickAndroidViewViewOnClickListener = nextListener.withOperationalHours(operationalHours);
                }
        }
        if ((dirtyFlags & 0x114) != 0) {

                ObservableField<String> name = operationalHours != null ? operationalHours.companyName : null;
                updateRegistration(2, name);

                if (name != null) {
                    operationalHoursNameGet = name.get();
                }
        }
        if ((dirtyFlags & 0x118) != 0) {

                // isEnabled() is called again on each pass through this block, and its result is
                // registered as local field 3.
                ObservableField<Boolean> enabled = operationalHours != null ? operationalHours.isEnabled() : null;
                updateRegistration(3, enabled);

                // A null field or a null value unboxes to false, which disables the fab.
                operationalHoursEnabledGet = ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null);
        }
    }
    if ((dirtyFlags & 0x118) != 0) {

        this.fab.setEnabled(operationalHoursEnabledGet);
    }
    if ((dirtyFlags & 0x110) != 0) {

        this.fab.setOnClickListener(operationalHoursOnClickAndroidViewViewOnClickListener);
        this.progressBar.setProgress(operationalHoursValidValue);
    }
    if ((dirtyFlags & 0x114) != 0) {

        // setText skips the write when the text already matches, so the value nameWatcher just
        // stored does not feed back into the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, operationalHoursNameGet);
    }
    if ((dirtyFlags & 0x100) != 0) {

        // Attached only on a full rebind (0x100); setPresenter does not reattach it.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameWatcher);
    }
    if ((dirtyFlags & 0x112) != 0) {

        // The name title label changes only when nameTitle or the presenter changes.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTitleText, operationalHoursNameTitleGet);
    }
    if ((dirtyFlags & 0x111) != 0) {

        // addressTitleText shows the address title, which the presenter keeps in addressTitle.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTitleText, operationalHoursAddressTitleGet);
    }
  }

  public static class NextClickListener implements android.view.View.OnClickListener{
      private OperationalHoursPresenter operationalHours;

      // Returns null when there is no presenter, which clears the click listener.
      public NextClickListener withOperationalHours(OperationalHoursPresenter operationalHours) {
          this.operationalHours = operationalHours;
          return (operationalHours == null) ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {
        // Relies on withOperationalHours having been given a non-null presenter, the only case in
        // which executeBindings installs this listener.
        operationalHours.nextClicked(view);
      }
  }
}
