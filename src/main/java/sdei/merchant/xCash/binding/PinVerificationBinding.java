/*
 * Binds a PIN verification layout to a PinVerificationPresenter and a pin string. Three text views
 * show the presenter's messageText, the pin and resendText; the floating button is enabled from
 * isButtonEnabled, and clicks go to onResendClicked and nextClicked. The PIN entry widget is found
 * by id and handed to the superclass rather than bound here. setViewModel, setPin, observable
 * changes and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * takes and clears them under the lock to update only the matching views. Nothing writes view
 * state back into the presenter.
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

import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.PinviewG;

/**
 * Bits of mDirtyFlags: 0x1 message text, 0x2 resend text, 0x4 button enabled, 0x8 a new presenter,
 * 0x10 a new pin, 0x20 a full invalidation.
 */
public class PinVerificationBinding extends PinViewBinding {private static final ViewDataBinding.IncludedLayouts includes;private static final SparseIntArray viewIdsMap;private long mDirtyFlags;private final LinearLayout mboundView0;private final CustomTextView mboundView1;private final CustomTextView mboundView2;private final CustomTextView mboundView3;private final FloatingActionButton mboundView4;private SecondClickListenerImpl mPinViewPinVerificationPresenterOnResendClickedAndroidViewViewOnClickListener;private NextClickListenerImpl mPinViewPinVerificationPresenterNextClickedAndroidViewViewOnClickListener;
public PinVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// mapBindings fills 6 slots. Slot 5 is the widget with id pinview, located through viewIdsMap and
// passed to the superclass. The 3 is the number of observable slots.
this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdsMap));}private PinVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 3
, (PinviewG) bindings[5]);this.mDirtyFlags = -1L;
this.mboundView0 = (LinearLayout) bindings[0];
this.mboundView0.setTag(null);this.mboundView1 = (CustomTextView) bindings[1];
this.mboundView1.setTag(null);this.mboundView2 = (CustomTextView) bindings[2];
this.mboundView2.setTag(null);this.mboundView3 = (CustomTextView) bindings[3];
this.mboundView3.setTag(null);this.mboundView4 = (FloatingActionButton) bindings[4];
// invalidateAll replaces the -1 flags with bit 0x20, so the first pass updates every view.
this.mboundView4.setTag(null);setRootTag(root);invalidateAll();}
@Override
public boolean hasPendingBindings() {synchronized(this) {if (this.mDirtyFlags != 0) {return true;}}
return false;}
@Override
public void invalidateAll() {synchronized(this) {this.mDirtyFlags = 0x20L;}
requestRebind();}
/**
 * Slots match the updateRegistration calls: 0 messageText, 1 resendText, 2 isButtonEnabled.
 */
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {switch (localFieldId) {case 0 :return onChangeMessageText((ObservableField<String>) object, fieldId);case 1 :return onChangeResendText((ObservableField<String>) object, fieldId);case 2 :return onChangeIsButtonEnabled((ObservableField<Boolean>) object, fieldId);}
return false;}
// fieldId 0 stands for a change of all properties
private boolean onChangeMessageText(ObservableField<String> messageText, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x1L;}return true;}}
return false;}
private boolean onChangeResendText(ObservableField<String> resendText, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x2L;}return true;}}
return false;}
private boolean onChangeIsButtonEnabled(ObservableField<Boolean> isButtonEnabled, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x4L;}return true;}}
return false;}
/**
 * The outer 0x2f test leaves out 0x10, so a pin change alone skips all presenter reads and only
 * updates the pin text under 0x30. For example, setViewModel gives 0x8, which passes 0x29, 0x28,
 * 0x2a and 0x2c, so both texts, both listeners and the enabled state are rebound. It does not pass
 * 0x30, so the pin text stays as it is. A null isButtonEnabled field leaves the button disabled,
 * because the flag keeps its false default.
 */
@Override
protected void executeBindings() {long dirtyFlags = 0;String pinViewResendTextGet = null;boolean pinViewIsButtonEnabledGetPinViewIsButtonEnabledAndroidDatabindingViewDataBindingSafeUnboxPinViewIsButtonEnabledGet = false;String pinViewMessageTextGet = null;sdei.merchant.xCash.features.pinVerification.PinVerificationPresenter presenter = this.viewModel;NextClickListenerImpl pinViewPinVerificationPresenterNextClickedAndroidViewViewOnClickListener = null;ObservableField<String> pinViewResendText = null;String stringTitle = this.pin;ObservableField<Boolean> pinViewIsButtonEnabled = null;ObservableField<String> pinViewMessageText = null;SecondClickListenerImpl pinViewPinVerificationPresenterOnResendClickedAndroidViewViewOnClickListener = null;synchronized(this) {dirtyFlags = this.mDirtyFlags;this.mDirtyFlags = 0L;}if ((dirtyFlags & 0x2fL) != 0L) {if ((dirtyFlags & 0x29L) != 0L) {if (presenter != null) {pinViewMessageText = presenter.messageText;}updateRegistration(0, pinViewMessageText);if (pinViewMessageText != null) {pinViewMessageTextGet = pinViewMessageText.get();}}if ((dirtyFlags & 0x28L) != 0L) {if (presenter != null) {if (mPinViewPinVerificationPresenterOnResendClickedAndroidViewViewOnClickListener == null) {mPinViewPinVerificationPresenterOnResendClickedAndroidViewViewOnClickListener = new SecondClickListenerImpl();}pinViewPinVerificationPresenterOnResendClickedAndroidViewViewOnClickListener = mPinViewPinVerificationPresenterOnResendClickedAndroidViewViewOnClickListener.withViewModel(presenter);if (mPinViewPinVerificationPresenterNextClickedAndroidViewViewOnClickListener == null) {mPinViewPinVerificationPresenterNextClickedAndroidViewViewOnClickListener = new NextClickListenerImpl();}pinViewPinVerificationPresenterNextClickedAndroidViewViewOnClickListener = mPinViewPinVerificationPresenterNextClickedAndroidViewViewOnClickListener.withViewModel(presenter);}}if ((dirtyFlags & 0x2aL) != 0L) {if (presenter != null) {pinViewResendText = presenter.resendText;}updateRegistration(1, pinViewResendText);if (pinViewResendText != null) {pinViewResendTextGet = pinViewResendText.get();}}if ((dirtyFlags & 0x2cL) != 0L) {if (presenter != null) {pinViewIsButtonEnabled = presenter.isButtonEnabled;}updateRegistration(2, pinViewIsButtonEnabled);if (pinViewIsButtonEnabled != null) {pinViewIsButtonEnabledGetPinViewIsButtonEnabledAndroidDatabindingViewDataBindingSafeUnboxPinViewIsButtonEnabledGet = ViewDataBinding.safeUnbox(pinViewIsButtonEnabled.get());}}}if (((dirtyFlags & 0x30L) != 0)) {TextViewBindingAdapter.setText(this.mboundView2, stringTitle);}if ((dirtyFlags & 0x29L) != 0) {TextViewBindingAdapter.setText(this.mboundView1, pinViewMessageTextGet);}if ((dirtyFlags & 0x28L) != 0) {this.mboundView3.setOnClickListener(pinViewPinVerificationPresenterOnResendClickedAndroidViewViewOnClickListener);this.mboundView4.setOnClickListener(pinViewPinVerificationPresenterNextClickedAndroidViewViewOnClickListener);}if ((dirtyFlags & 0x2aL) != 0) {TextViewBindingAdapter.setText(this.mboundView3, pinViewResendTextGet);}if ((dirtyFlags & 0x2cL) != 0) {this.mboundView4.setEnabled(pinViewIsButtonEnabledGetPinViewIsButtonEnabledAndroidDatabindingViewDataBindingSafeUnboxPinViewIsButtonEnabledGet);}}
/**
 * Stores the presenter in the viewModel field, marks 0x8, announces property id 27 and requests a
 * rebind.
 */
@Override
public void setViewModel(@Nullable sdei.merchant.xCash.features.pinVerification.PinVerificationPresenter presenter) {this.viewModel = presenter;synchronized(this) {this.mDirtyFlags |= 0x8L;}notifyPropertyChanged(27);super.requestRebind();}
/**
 * Stores the pin, marks 0x10 and announces property id 38; only the second text view is refreshed
 * for it.
 */
@Override
public void setPin(@Nullable String pin) {this.pin = pin;synchronized(this) {this.mDirtyFlags |= 0x10L;}notifyPropertyChanged(38);super.requestRebind();}
/**
 * Forwards clicks on the resend text view to onResendClicked. withViewModel returns null for a
 * null presenter, so the view then has no listener.
 */
public static class SecondClickListenerImpl implements android.view.View.OnClickListener{private sdei.merchant.xCash.features.pinVerification.PinVerificationPresenter presenter;
public SecondClickListenerImpl withViewModel(sdei.merchant.xCash.features.pinVerification.PinVerificationPresenter value) {this.presenter = value;return ( value == null) ? null : this ;}
@Override
public void onClick(android.view.View arg0) {this.presenter.onResendClicked(arg0);}
}
/**
 * Forwards clicks on the floating button to nextClicked, with the same null rule. Whether the
 * button can be pressed is set separately from isButtonEnabled.
 */
public static class NextClickListenerImpl implements android.view.View.OnClickListener{private sdei.merchant.xCash.features.pinVerification.PinVerificationPresenter presenter;
public NextClickListenerImpl withViewModel(sdei.merchant.xCash.features.pinVerification.PinVerificationPresenter value) {this.presenter = value;return ( value == null) ? null : this ;}
@Override
public void onClick(android.view.View arg0) {this.presenter.nextClicked(arg0);}
}
static {includes = null;viewIdsMap = new SparseIntArray();viewIdsMap.put(R.id.pinview, 5);}}
