/*
 * Binds a PIN entry screen's title and next button to a SetPinView model. setPinModel stores the
 * model and marks a rebind. executeBindings reads the title and a click handler from the model and
 * subscribes to the model's enabled observable. Later changes to that field then enable or disable
 * the button without another setPinModel call. Taps on the button reach the model's nextClicked
 * through a NextClickListener that is reused across passes.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.setPin.SetPinView;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.PinviewG;

public class PinEntryBinding extends PinBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.pinview, 3);
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final CustomTextView titleText;
  @NonNull
  private final FloatingActionButton nextButton;
  // Bit mask of bindings that still have to be executed
  private long dirtyFlags = -1L;

  public PinEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
  }

  private PinEntryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // One observed local field: field 0, the enabled observable registered in executeBindings.
    super(bindingComponent, view, 1, (PinviewG) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (CustomTextView) bindings[1];
    this.titleText.setTag(null);
    this.nextButton = (FloatingActionButton) bindings[2];
    this.nextButton.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  private boolean onEnabledChanged(ObservableField<Boolean> Enabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 is covered only by mask 0x7, so an enabled change refreshes the button's enabled
        // state but not the title or the listener.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setPinModel(@Nullable SetPinView pin) {
    this.pin = pin;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    java.lang.String pinModelTitle = null;
    boolean EnabledPinBinding = false;
    SetPinView pin = this.pin;
    ObservableField<Boolean> Enabled = null;
    Boolean PinBindingEnabledGet = null;
    NextClickListener pinClickListenerAndroidViewViewOnClickListener = null;
    // Mask 0x7 is any change: enabled (0x1), model (0x2) or full rebind (0x4).
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        if (pin != null) {
          // Created once and reused, so each rebind only swaps the model it forwards to.
          if (this.clickHandler == null) {
            this.clickHandler = new NextClickListener();
          }
          pinClickListenerAndroidViewViewOnClickListener = this.clickHandler.withListener(pin);
          pinModelTitle = pin.getToolbarTitle();
        }
      }
      if (pin != null) {
        Enabled = pin.isEnabled();
      }
        // Registers the current observable, or null when there is no model, as local field 0 so
        // its changes arrive through onEnabledChanged.
        updateRegistration(0, Enabled);
      if (Enabled != null) {
        PinBindingEnabledGet = Enabled.get();
      }
      // A null model, a null observable or a null value all leave the button disabled.
      EnabledPinBinding = ViewDataBinding.safeUnbox(PinBindingEnabledGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, pinModelTitle);
      // A null model leaves the listener null, which clears the button's click handler.
      this.nextButton.setOnClickListener(pinClickListenerAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.nextButton.setEnabled(EnabledPinBinding);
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
        dirtyFlags = 0x4L;
    }
    // Bit 0x4 lies in both masks, so the first pass sets the title, listener and enabled state.
    requestRebind();
  }
  private NextClickListener clickHandler;
  public static class NextClickListener implements android.view.View.OnClickListener{
    private SetPinView listener;
    public NextClickListener withListener(SetPinView listener) {
      this.listener = listener;
      // Returning null for a null model means no handler is attached, rather than one with nothing
      // to call.
      return listener == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the model set on the most recent rebind.
      this.listener.nextClicked(arg0);
    }
  }
}
