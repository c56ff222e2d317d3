/*
 * Binds a two-field form to an AddSubDistrictContract. The name and code edit texts show the
 * ObservableFields from getSubDistrictName and getPostalCode and write edits back through
 * nameWatcher and codeWatcher. The save button calls save. setViewModel, invalidateAll and the two
 * field-change handlers only record bits in dirtyFlags; executeBindings reads and clears them,
 * re-registers the fields it needs and updates only the affected views.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.AddSubDistrictContract;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;

public class ShopDetailsBinding extends ShopDetailsBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 3 are the root, the name edit, the code edit and the save button; slots 4 and 5,
    // the two text input layouts, are found by these ids only.
    sViewsWithIds.put(R.id.layoutName, 4);
    sViewsWithIds.put(R.id.layoutCode, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final CustomEditText nameEdit;

  @NonNull
  private final CustomEditText codeEdit;

  @NonNull
  private final CustomButton saveButton;

  /**
   * Created once and reused, each time re-pointed at the current view model.
   */
  private SaveClickListener saveListener;

  // Writes the edited name back into the view model.
  private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String shopName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
      // The view model is read at the moment of the edit, so one watcher serves every view model;
      // with none, or a null name field, the text is dropped.
      AddSubDistrictContract shopDetails = ShopDetailsBinding.this.viewModel;
      boolean hasViewModel = shopDetails != null;
      if (hasViewModel) {
        ObservableField<String> shopName_ = shopDetails.getSubDistrictName();
        boolean hasShopNameField = shopName_ != null;
        if (hasShopNameField) {
          shopName_.set(shopName);
        }
      }
    }
  };

  // Writes the edited code back into the view model.
  private androidx.databinding.InverseBindingListener codeWatcher = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String shopCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
      AddSubDistrictContract shopDetails = ShopDetailsBinding.this.viewModel;
      boolean hasViewModel = shopDetails != null;
      if (hasViewModel) {
        ObservableField<String> shopCode_ = shopDetails.getPostalCode();
        boolean hasShopCodeField = shopCode_ != null;
        if (hasShopCodeField) {
          shopCode_.set(shopCode);
        }
      }
    }
  };

  // Bit set of bindings that still have to be executed.
  private long dirtyFlags = -1L;

  public ShopDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ShopDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: 0 is the name field and 1 the code field, matching onFieldChange
    // and the updateRegistration calls.
    super(bindingComponent, root, 2 , (TextInputLayout) bindings[5], (TextInputLayout) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameEdit = (CustomEditText) bindings[1];
    this.nameEdit.setTag(null);
    this.codeEdit = (CustomEditText) bindings[2];
    this.codeEdit.setTag(null);
    this.saveButton = (CustomButton) bindings[3];
    this.saveButton.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the full-rebind bit 0x8.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits: 0x1 is the name, 0x2 the code, 0x4 the view model and 0x8 everything. 0x8 lies
      // inside masks 0xd, 0xe, 0xc and 0x8, so every view is rebound and the watchers are
      // attached.
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AddSubDistrictContract viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x4 hits masks 0xd, 0xe and 0xc but not 0x8, so both fields and the listener are refreshed
      // while the watchers stay attached.
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onNameChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onCodeChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onNameChanged(ObservableField<String> name, int fieldId) {
    // ObservableField reports value changes with field id 0; other ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onCodeChanged(ObservableField<String> code, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock keeps changes made during this pass for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String viewModelShopNameGet = null;
    SaveClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
    AddSubDistrictContract viewModel = this.viewModel;
    String viewModelShopCodeGet = null;
    if ((dirtyFlags & 0xfL) != 0) {

        // Example: typing a code makes codeWatcher set the postal code, and onCodeChanged sets
        // 0x2. Then 0x2 & 0xd is zero while 0x2 & 0xe is 0x2, so only codeEdit's text is
        // refreshed.
        if ((dirtyFlags & 0xdL) != 0) {

                // getSubDistrictName() is called on each pass through this block, and
                // re-registering moves local field 0's listener onto what it returns.
                ObservableField<String> shopName = viewModel != null ? viewModel.getSubDistrictName() : null;
                updateRegistration(0, shopName);

                if (shopName != null) {
                    viewModelShopNameGet = shopName.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                ObservableField<String> shopCode = viewModel != null ? viewModel.getPostalCode() : null;
                updateRegistration(1, shopCode);

                if (shopCode != null) {
                    viewModelShopCodeGet = shopCode.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    if (saveListener == null) {
                        saveListener = new SaveClickListener();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = saveListener.withShopDetails(viewModel);
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // setText skips the write when the text already matches, so a value the watcher just
        // stored does not feed back.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelShopNameGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameWatcher);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeWatcher);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelShopCodeGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // With no view model the listener is null and the button has no click handler.
        this.saveButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
    }
  }

  public static class SaveClickListener implements android.view.View.OnClickListener{
      private AddSubDistrictContract shopDetails;

      // Returns null when there is no view model, which clears the click listener.
      public SaveClickListener withShopDetails(AddSubDistrictContract shopDetails) {
          this.shopDetails = shopDetails;
          return (shopDetails == null) ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {
        // Only reached after withShopDetails was given a non-null view model, the only case in
        // which executeBindings installs this listener.
        shopDetails.save(view);
      }
  }
}
