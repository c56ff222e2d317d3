/*
 * Binds one list row that shows a district's English and Thai names and forwards taps on the row
 * to a click callback. setDistrictModel and setBankItem each store their value, mark a dirty bit
 * and request a rebind. executeBindings builds the row text from the model and, on a full rebind,
 * attaches the row's click listener. That listener calls back into onItemClick, which reads the
 * model and callback fields at tap time. A newly set callback therefore takes effect without any
 * view being rebound.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sdei.merchant.xCash.features.questionary.bankDetails.bankList.OnBankClickListener;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.listSelection.DistrictSelectionModel;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Implements the item-click callback so the listener built in the constructor can call back into
 * this row.
 */
public class DistrictItemBinding extends BankDistrictBinding implements ItemClickListener.ItemClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = null;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final CustomTextView addressText;

  @Nullable
  private final android.view.View.OnClickListener rootClickListener;
  // Bit mask of bindings that still have to be executed
  private long dirtyFlags = -1L;

  public DistrictItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // Two slots: 0 is the root row, 1 the text view.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIdMap));
  }

  private DistrictItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.addressText = (CustomTextView) bindings[1];
    this.addressText.setTag(null);
    setRootTag(view);
      // ItemClickListener receives this binding as its callback, together with the id 1.
      this.rootClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int position, android.view.View view) {
    DistrictSelectionModel districtModel = this.districtModel;
    OnBankClickListener bankItem = this.bankItem;
    boolean bankItemJavaLangObjectNull = false;

    // With a null callback the tap does nothing; the model passed on may itself be null.
    bankItemJavaLangObjectNull = (bankItem) != (null);
    if (bankItemJavaLangObjectNull) {
      bankItem.onItemClick(view, districtModel);
    }
  }

  @Override
  public void setBankItem(@Nullable OnBankClickListener bankItem) {
    this.bankItem = bankItem;
    synchronized(this) {
      // Bit 0x1 is in no mask tested in executeBindings, since the callback is read only when the
      // row is tapped.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setDistrictModel(@Nullable DistrictSelectionModel districtModel) {
    this.districtModel = districtModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is no field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String districtModelNameInThai = null;
    java.lang.String districtModelNameInEnglishNameInThai = null;
    java.lang.String districtModelNameInEnglish = null;
    DistrictSelectionModel districtModel = this.districtModel;
    boolean districtModelNameInEnglishEmpty = false;

    // Mask 0x6 means the model changed (0x2) or a full rebind is due (0x4). With a null model,
    // both names stay null.
    if ((dirtyFlags & 0x6L) != 0) {
      if(districtModel != null) {
        districtModelNameInThai = districtModel.getNameInThai();
        districtModelNameInEnglish = districtModel.getNameInEnglish();
      }
      // A null English name counts as not empty here.
      districtModelNameInEnglishEmpty = (districtModelNameInEnglish) == null ? false : districtModelNameInEnglish.isEmpty();
      if ((dirtyFlags & 0x6L) != 0) {
        if(districtModelNameInEnglishEmpty) {
            // Bits 0x8 and 0x10 record which branch was taken; 0x8, meaning the English name is
            // non-empty, is what enables the Thai check below.
            dirtyFlags |= 0x10L;
        } else {
            dirtyFlags |= 0x8L;
        }
      }
    }

    java.lang.String districtModelNameInEnglishNameInThaiJavaLangStringEmpty = "";
    boolean districtModelNameInThaiEmpty = false;
    java.lang.String districtModelNameInEnglishNameInThaiNameInThai = null;
    // The Thai name is tested for emptiness only when the English name is non-empty, so an empty
    // English name alone decides the separator.
    if ((dirtyFlags & 0x8L) != 0) {
      if(districtModel != null) {
        districtModelNameInThai = districtModel.getNameInThai();
      }
      districtModelNameInThaiEmpty = (districtModelNameInThai) == null ? false : districtModelNameInThai.isEmpty();
    }
    boolean districtModelNameInThaiEmptyDistrictModelNameInEnglishEmpty = false;
    if ((dirtyFlags & 0x6L) != 0) {
      // The separator is only shown when both names are present
      districtModelNameInThaiEmptyDistrictModelNameInEnglishEmpty = districtModelNameInEnglishEmpty ? true : districtModelNameInThaiEmpty;
      if ((dirtyFlags & 0x6L) != 0) {
        if(districtModelNameInThaiEmptyDistrictModelNameInEnglishEmpty) {
            dirtyFlags |= 0x40L;
        } else {
            dirtyFlags |= 0x20L;
        }
      }
      // Example: English "A" with Thai "B" gives "A/B"; English "" with Thai "B" gives just "B";
      // English "A" with Thai "" gives "A".
      districtModelNameInEnglishNameInThaiJavaLangStringEmpty = districtModelNameInThaiEmptyDistrictModelNameInEnglishEmpty ? "" : "/";
      districtModelNameInEnglishNameInThai = districtModelNameInEnglish + districtModelNameInEnglishNameInThaiJavaLangStringEmpty;
      districtModelNameInEnglishNameInThaiNameInThai = districtModelNameInEnglishNameInThai + districtModelNameInThai;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener field is final, so it only needs attaching on a full rebind.
      this.rootLayout.setOnClickListener(this.rootClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.addressText, districtModelNameInEnglishNameInThaiNameInThai);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x4, which both the 0x4 and 0x6 masks include, so the first pass sets both
        // the listener and the text.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
