/*
 * Keeps an app-settings screen in step with an AppSettingsActions object. Three switches mirror
 * the notification, fingerprint and PIN ObservableField<Boolean> values in both directions, a text
 * view shows the language name, and two views forward clicks to onChangeLanguage and onChangePin.
 * Observable changes, setSettings and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and pushes just
 * the affected values to the views, while switch toggles flow back through the
 * InverseBindingListener fields into the same observables. The included toolbar binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Bits of mDirtyFlags: 0x1 notifications, 0x2 toolbar binding, 0x4 language name, 0x8 PIN, 0x10
 * fingerprint, 0x20 a new settings object, 0x40 a full invalidation. The two click listener fields
 * are created on first use and reused across rebinds; only their target is swapped.
 */
public class AppSettingsBinding2 extends AppSettingsBinding {private static final ViewDataBinding.IncludedLayouts includes;private static final SparseIntArray viewIdsMap;private long mDirtyFlags;private final LinearLayout mboundView0;private final SwitchCompat mboundView1;private final SwitchCompat mboundView2;private final SwitchCompat mboundView3;private final LinearLayout mboundView4;private final CustomTextView mboundView5;private ClickListenerImpl mSettingsOnChangeLanguageAndroidViewViewOnClickListener;private ClickListenerImpl1 mSettingsOnChangePinAndroidViewViewOnClickListener;
public AppSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// mapBindings fills a 7-slot array from the tagged layout. Slots 0 to 5 are this layout's own
// views and slot 6 is the included toolbar binding, as declared in the static block. The 5 handed
// to the superclass is the number of observable slots, matching localFieldId 0 to 4 in
// onFieldChange.
this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdsMap));}private AppSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 5
, (ToolbarXcashDarkBinding) bindings[6]);this.mDirtyFlags = -1L;
this.mboundView0 = (LinearLayout) bindings[0];
this.mboundView0.setTag(null);this.mboundView1 = (SwitchCompat) bindings[1];
this.mboundView1.setTag(null);this.mboundView2 = (SwitchCompat) bindings[2];
this.mboundView2.setTag(null);this.mboundView3 = (SwitchCompat) bindings[3];
this.mboundView3.setTag(null);this.mboundView4 = (LinearLayout) bindings[4];
this.mboundView4.setTag(null);this.mboundView5 = (CustomTextView) bindings[5];
// Clearing each view's tag removes the binding tag that mapBindings used to find it, and
// setRootTag then ties the root view to this binding. invalidateAll replaces the -1 flags set
// above with the single full-invalidation bit and schedules the first executeBindings pass.
this.mboundView5.setTag(null);setRootTag(root);invalidateAll();}
/**
 * Reports pending work when any dirty bit is set here or when the included toolbar binding still
 * has pending work of its own.
 */
@Override
public boolean hasPendingBindings() {synchronized(this) {if (this.mDirtyFlags != 0) {return true;}}
if (this.toolbarBinding.hasPendingBindings()) {return true;}
return false;}
/**
 * Sets only bit 0x40, yet every mask in executeBindings contains 0x40, so one pass refreshes all
 * values. That pass also attaches the switch listeners, which no other bit does. The toolbar is
 * invalidated separately because its flags live in its own binding.
 */
@Override
public void invalidateAll() {synchronized(this) {this.mDirtyFlags = 64L;}
this.toolbarBinding.invalidateAll();
requestRebind();}
/**
 * localFieldId is the slot passed to updateRegistration: 0 notifications, 2 language name, 3 PIN
 * and 4 fingerprint, while 1 routes changes of the toolbar binding. Each handler returns true only
 * when it marked a dirty bit; an unknown slot returns false and causes no rebind.
 */
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {switch (localFieldId) {case 0 :return onChangeNotificationsEnabled((ObservableField<Boolean>) object, fieldId);case 1 :return onChangeToolbarBinding((ToolbarXcashDarkBinding) object, fieldId);case 2 :return onChangeLanguageName((ObservableField<String>) object, fieldId);case 3 :return onChangePinEnabled((ObservableField<Boolean>) object, fieldId);case 4 :return onChangeFingerprintEnabled((ObservableField<Boolean>) object, fieldId);}
return false;}
// fieldId 0 stands for a change of all properties
private boolean onChangeNotificationsEnabled(ObservableField<Boolean> notificationsEnabled, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x1L;}return true;}}
return false;}
/**
 * Any property id other than 0 returns false, so only a whole-object change of the toolbar marks
 * bit 0x2. Because 0x2 lies outside every other mask, executeBindings then only runs the toolbar's
 * own bindings.
 */
private boolean onChangeToolbarBinding(ToolbarXcashDarkBinding toolbarBinding, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x2L;}return true;}}
return false;}
private boolean onChangeLanguageName(ObservableField<String> languageName, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x4L;}return true;}}
return false;}
private boolean onChangePinEnabled(ObservableField<Boolean> pinEnabled, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x8L;}return true;}}
return false;}
private boolean onChangeFingerprintEnabled(ObservableField<Boolean> fingerprintEnabled, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x10L;}return true;}}
return false;}
/**
 * Snapshots and clears the flags under the lock, so a change arriving during the pass marks a
 * fresh bit and triggers another pass. Each value is refreshed when its own bit, bit 0x20 or bit
 * 0x40 is set. For example, a new settings object gives dirtyFlags 0x20, which passes the outer
 * 0x7d test and every inner mask, so all four values and both click listeners are rebound.
 * updateRegistration re-registers the observable in its slot, so replacing the settings object
 * moves change tracking to the new object's fields. safeUnbox turns a missing settings object or a
 * null Boolean into false, and a null language name empties the text.
 */
@Override
protected void executeBindings() {long dirtyFlags = 0;String settingsLanguageName = null;boolean settingsNotificationsEnabled = false;boolean settingsFingerprintEnabled = false;boolean settingsPinEnabled = false;sdei.merchant.xCash.features.appSettings.AppSettingsActions settings = this.settings;ObservableField<Boolean> settingsFingerprintEnabledB = null;ObservableField<Boolean> settingsNotificationsEnabled1 = null;ObservableField<String> settingsLanguageName1 = null;ClickListenerImpl settingsOnChangeLanguageAndroidViewViewOnClickListener = null;ClickListenerImpl1 settingsOnChangePinAndroidViewViewOnClickListener = null;ObservableField<Boolean> settingsPinEnabled1 = null;boolean androidxDatabindingViewDataBindingSafeUnboxSettingsPinEnabledGet = false;boolean androidxDatabindingViewDataBindingSafeUnboxSettingsNotificationsEnabledGet = false;boolean androidxDatabindingViewDataBindingSafeUnboxSettingsFingerprintEnabledGet = false;synchronized(this) {dirtyFlags = this.mDirtyFlags;this.mDirtyFlags = 0L;}if ((dirtyFlags & 0x7dL) != 0L) {if ((dirtyFlags & 0x61L) != 0L) {if (settings != null) {settingsNotificationsEnabled1 = settings.getNotificationsEnabled();}updateRegistration(0, settingsNotificationsEnabled1);androidxDatabindingViewDataBindingSafeUnboxSettingsNotificationsEnabledGet = ViewDataBinding.safeUnbox(settingsNotificationsEnabled1 != null ? settingsNotificationsEnabled1.get() : null);}if ((dirtyFlags & 0x60L) != 0L) {if (settings != null) {if (mSettingsOnChangeLanguageAndroidViewViewOnClickListener == null) {mSettingsOnChangeLanguageAndroidViewViewOnClickListener = new ClickListenerImpl();}settingsOnChangeLanguageAndroidViewViewOnClickListener = mSettingsOnChangeLanguageAndroidViewViewOnClickListener.withViewModel(settings);if (mSettingsOnChangePinAndroidViewViewOnClickListener == null) {mSettingsOnChangePinAndroidViewViewOnClickListener = new ClickListenerImpl1();}settingsOnChangePinAndroidViewViewOnClickListener = mSettingsOnChangePinAndroidViewViewOnClickListener.withViewModel(settings);}}if ((dirtyFlags & 0x64L) != 0L) {if (settings != null) {settingsLanguageName1 = settings.getLanguageName();}updateRegistration(2, settingsLanguageName1);if (settingsLanguageName1 != null) {settingsLanguageName = settingsLanguageName1.get();}}if ((dirtyFlags & 0x68L) != 0L) {if (settings != null) {settingsPinEnabled1 = settings.getPinEnabled();}updateRegistration(3, settingsPinEnabled1);androidxDatabindingViewDataBindingSafeUnboxSettingsPinEnabledGet = ViewDataBinding.safeUnbox(settingsPinEnabled1 != null ? settingsPinEnabled1.get() : null);}if ((dirtyFlags & 0x70L) != 0L) {if (settings != null) {settingsFingerprintEnabledB = settings.getFingerprintEnabled();}updateRegistration(4, settingsFingerprintEnabledB);androidxDatabindingViewDataBindingSafeUnboxSettingsFingerprintEnabledGet = ViewDataBinding.safeUnbox(settingsFingerprintEnabledB != null ? settingsFingerprintEnabledB.get() : null);}}if ((dirtyFlags & 0x61L) != 0L) {CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxSettingsNotificationsEnabledGet);}if ((dirtyFlags & 0x40L) != 0L) {CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, this.mboundView1androidCheckedAttrChanged);CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, this.mboundView2androidCheckedAttrChanged);CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, this.mboundView3androidCheckedAttrChanged);}if ((dirtyFlags & 0x70L) != 0L) {CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxSettingsFingerprintEnabledGet);}if ((dirtyFlags & 0x68L) != 0L) {CompoundButtonBindingAdapter.setChecked(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxSettingsPinEnabledGet);}if ((dirtyFlags & 0x60L) != 0L) {this.mboundView4.setOnClickListener(settingsOnChangePinAndroidViewViewOnClickListener);this.mboundView5.setOnClickListener(settingsOnChangeLanguageAndroidViewViewOnClickListener);}if ((dirtyFlags & 0x64L) != 0L) {TextViewBindingAdapter.setText(this.mboundView5, settingsLanguageName);}ViewDataBinding.executeBindingsOn(toolbarBinding);}
/**
 * Marks bit 0x20, announces property id 19 and requests a rebind; the views change only on the
 * later executeBindings pass. Passing null leaves every switch unchecked, the language text empty
 * and both click listeners removed.
 */
@Override
public void setSettings(@Nullable sdei.merchant.xCash.features.appSettings.AppSettingsActions settings) {this.settings = settings;synchronized(this) {this.mDirtyFlags |= 0x20L;}notifyPropertyChanged(19);super.requestRebind();}
/**
 * Forwards clicks on the language text view to onChangeLanguage. withViewModel stores the target
 * and returns null for a null target, so the view then receives no listener at all.
 */
public static class ClickListenerImpl implements android.view.View.OnClickListener{private sdei.merchant.xCash.features.appSettings.AppSettingsActions settings;
public ClickListenerImpl withViewModel(sdei.merchant.xCash.features.appSettings.AppSettingsActions value) {this.settings = value;return ( value == null) ? null : this ;}
@Override
public void onClick(android.view.View arg0) {this.settings.onChangeLanguage(arg0);}
}
/**
 * Uses the same pattern for the second LinearLayout, forwarding its clicks to onChangePin.
 */
public static class ClickListenerImpl1 implements android.view.View.OnClickListener{private sdei.merchant.xCash.features.appSettings.AppSettingsActions settings;
public ClickListenerImpl1 withViewModel(sdei.merchant.xCash.features.appSettings.AppSettingsActions value) {this.settings = value;return ( value == null) ? null : this ;}
@Override
public void onClick(android.view.View arg0) {this.settings.onChangePin(arg0);}
}
/**
 * Runs when the first switch's checked state changes and writes that state into
 * getNotificationsEnabled; nothing is written when the settings object or that field is null. The
 * write fires onFieldChange slot 0, so the next pass sets the switch to the value it already
 * shows.
 */
private  InverseBindingListener mboundView1androidCheckedAttrChanged = new  InverseBindingListener() {@Override
public void onChange() {boolean callbackArg0 = mboundView1.isChecked();sdei.merchant.xCash.features.appSettings.AppSettingsActions settings = AppSettingsBinding2.this.settings;boolean settingsNotificationsEnabledJavaLangObjectNull = false;boolean settingsNotificationsEnabledJavaLangObjectNullSettingsNotificationsEnabledBoolean1 = false;ObservableField<Boolean> settingsNotificationsEnabled = null;settingsNotificationsEnabledJavaLangObjectNull = (settings) != (null);if (settingsNotificationsEnabledJavaLangObjectNull) {settingsNotificationsEnabled = settings.getNotificationsEnabled();settingsNotificationsEnabledJavaLangObjectNullSettingsNotificationsEnabledBoolean1 = ((settingsNotificationsEnabled) != (null));if (settingsNotificationsEnabledJavaLangObjectNullSettingsNotificationsEnabledBoolean1) {settingsNotificationsEnabled.set(((boolean) (callbackArg0)));}}}};
/**
 * Applies the same write-back for the second switch, into getFingerprintEnabled.
 */
private  InverseBindingListener mboundView2androidCheckedAttrChanged = new  InverseBindingListener() {@Override
public void onChange() {boolean callbackArg0 = mboundView2.isChecked();sdei.merchant.xCash.features.appSettings.AppSettingsActions settings = AppSettingsBinding2.this.settings;boolean settingsFingerprintEnabledJavaLangObjectNull = false;boolean settingsFingerprintEnabledJavaLangObjectNullSettingsFingerprintEnabledBoolean1 = false;ObservableField<Boolean> settingsFingerprintEnabled = null;settingsFingerprintEnabledJavaLangObjectNull = (settings) != (null);if (settingsFingerprintEnabledJavaLangObjectNull) {settingsFingerprintEnabled = settings.getFingerprintEnabled();settingsFingerprintEnabledJavaLangObjectNullSettingsFingerprintEnabledBoolean1 = ((settingsFingerprintEnabled) != (null));if (settingsFingerprintEnabledJavaLangObjectNullSettingsFingerprintEnabledBoolean1) {settingsFingerprintEnabled.set(((boolean) (callbackArg0)));}}}};
/**
 * Applies the same write-back for the third switch, into getPinEnabled.
 */
private  InverseBindingListener mboundView3androidCheckedAttrChanged = new  InverseBindingListener() {@Override
public void onChange() {boolean callbackArg0 = mboundView3.isChecked();sdei.merchant.xCash.features.appSettings.AppSettingsActions settings = AppSettingsBinding2.this.settings;boolean settingsPinEnabledJavaLangObjectNull = false;boolean settingsPinEnabledJavaLangObjectNullSettingsPinEnabledBoolean1 = false;ObservableField<Boolean> settingsPinEnabled = null;settingsPinEnabledJavaLangObjectNull = (settings) != (null);if (settingsPinEnabledJavaLangObjectNull) {settingsPinEnabled = settings.getPinEnabled();settingsPinEnabledJavaLangObjectNullSettingsPinEnabledBoolean1 = ((settingsPinEnabled) != (null));if (settingsPinEnabledJavaLangObjectNullSettingsPinEnabledBoolean1) {settingsPinEnabled.set(((boolean) (callbackArg0)));}}}};
static {includes = new ViewDataBinding.IncludedLayouts(7);includes.setIncludes(0, new String[] {"layout_toolbarwith_xcash_dark"}, new int[] {6}, new int[] {R.layout.layout_toolbarwith_xcash_dark});viewIdsMap = null;}}
