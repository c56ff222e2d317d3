/*
 * Binds a transaction-complete screen to a TransactionCompleteView model. It shows the amount with
 * a currency suffix and the transaction id with a leading hash. Taps on the button go to the
 * model's backToHome. setViewModel marks bit 0x1 and invalidateAll bit 0x2. Since the single mask
 * 0x3 covers both, any change rewrites all three bound views at once.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.promotionAds.ads.transactionComplete.TransactionCompleteView;
import sdei.merchant.xCash.widgets.CustomTextView;

public class TransactionCompleteBinding2 extends TransactionCompleteBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps four static views by id to slots 4 to 7; slots 1 to 3 hold the bound texts and the
   * button.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.imageView2, 4);
    viewIdMap.put(R.id.tvLabel, 5);
    viewIdMap.put(R.id.tvSucceed, 6);
    viewIdMap.put(R.id.tvTransactionidlabel, 7);
  }
  @NonNull
  private final LinearLayout rootLayout;
  // Bit mask of bindings that still have to be executed
  private long dirtyFlags = -1L;

  public TransactionCompleteBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
  }

  private TransactionCompleteBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // No observable fields are watched, hence the 0.
    super(bindingComponent, view, 0, (Button) bindings[3], (ImageView) bindings[4], (CustomTextView) bindings[5], (CustomTextView) bindings[6], (CustomTextView) bindings[1], (CustomTextView) bindings[2], (CustomTextView) bindings[7]);
    this.button.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.amountText.setTag(null);
    this.transactionIdText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable TransactionCompleteView viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so there is never a field change to act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelAmountTHB = null;
    TransactionCompleteView viewModel = this.viewModel;
    BackHomeClickListener backHomeListener = null;
    java.lang.String hashViewModelTransactionId = null;
    java.lang.String viewModelTransactionId = null;
    java.lang.String viewModelAmount = null;

    // Mask 0x3 is a model change (0x1) or a full rebind (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      if(viewModel != null) {
        if (this.clickHandler == null) {
            // Created once and reused; each rebind only changes the model it forwards to.
            this.clickHandler = new BackHomeClickListener();
        }
        backHomeListener = this.clickHandler.withListener(viewModel);
        viewModelAmount = viewModel.getAmount();
        viewModelTransactionId = viewModel.getTransactionId();
      }
      // Example: amount "250" and id "A1" give "250 THB" and "#A1".
      viewModelAmountTHB = viewModelAmount + " THB";
      hashViewModelTransactionId = "#" + viewModelTransactionId;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves the listener null, which clears the button's click handler.
      this.button.setOnClickListener(backHomeListener);
      TextViewBindingAdapter.setText(this.amountText, viewModelAmountTHB);
      TextViewBindingAdapter.setText(this.transactionIdText, hashViewModelTransactionId);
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
        // Bit 0x2 falls inside mask 0x3, so the first pass sets the listener and both texts.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  private BackHomeClickListener clickHandler;
  public static class BackHomeClickListener implements android.view.View.OnClickListener{
    private TransactionCompleteView listener;
    public BackHomeClickListener withListener(TransactionCompleteView listener) {
      this.listener = listener;
      // A null model gives no handler, rather than one with nothing to call.
      return listener == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Calls the model set on the latest rebind.
      this.listener.backToHome(arg0);
    }
  }
}
