/*
 * Ties an edit-profile form to an EditProfileViewModel. Four edit texts show and write back the
 * firstName, phoneNumber, email and lastName ObservableField<String> values, and a button forwards
 * clicks to onQuestionaryClicked. Observable changes, setEditProfile and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock and
 * updates just the matching views. Text typed by the user returns through the four
 * InverseBindingListener fields into the same observables, which then mark their bits again. There
 * are no included layouts, so no child bindings are invalidated or executed.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;

/**
 * Bits of mDirtyFlags: 0x1 email, 0x2 last name, 0x4 phone number, 0x8 first name, 0x10 a new view
 * model, 0x20 a full invalidation. The view slots do not follow the bit order: slot 1 shows the
 * first name, slot 2 the phone number, slot 3 the email and slot 4 the last name.
 */
public class EditProfileBinding2 extends EditProfileBinding {private static final ViewDataBinding.IncludedLayouts includes;private static final SparseIntArray viewIdsMap;private long mDirtyFlags;private final LinearLayout mboundView0;private final CustomEditText mboundView1;private final CustomEditText mboundView2;private final CustomEditText mboundView3;private final CustomEditText mboundView4;private final CustomButton mboundView5;private SubmitClickListenerImpl mEditProfileQuestionaryAndroidViewViewOnClickListener;
public EditProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// mapBindings collects 6 tagged views into slots 0 to 5, with no includes and no id map. The 4
// handed to the superclass is the number of observable slots used by onFieldChange.
this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdsMap));}private EditProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 4
);this.mDirtyFlags = -1L;
this.mboundView0 = (LinearLayout) bindings[0];
this.mboundView0.setTag(null);this.mboundView1 = (CustomEditText) bindings[1];
this.mboundView1.setTag(null);this.mboundView2 = (CustomEditText) bindings[2];
this.mboundView2.setTag(null);this.mboundView3 = (CustomEditText) bindings[3];
this.mboundView3.setTag(null);this.mboundView4 = (CustomEditText) bindings[4];
this.mboundView4.setTag(null);this.mboundView5 = (CustomButton) bindings[5];
// Tags are cleared after lookup and setRootTag links the root view to this binding. invalidateAll
// then replaces the -1 flags with bit 0x20 and schedules the first pass.
this.mboundView5.setTag(null);setRootTag(root);invalidateAll();}
@Override
public boolean hasPendingBindings() {synchronized(this) {if (this.mDirtyFlags != 0) {return true;}}
return false;}
/**
 * Bit 0x20 is part of every mask in executeBindings, so it alone rereads all four fields and
 * rebinds the button. It is also the only bit that attaches the text watchers.
 */
@Override
public void invalidateAll() {synchronized(this) {this.mDirtyFlags = 0x20L;}
requestRebind();}
/**
 * Slot numbers match the updateRegistration calls: 0 email, 1 last name, 2 phone number, 3 first
 * name. Any other slot returns false without a rebind.
 */
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {switch (localFieldId) {case 0 :return onChangeEmail((ObservableField<String>) object, fieldId);case 1 :return onChangeLastName((ObservableField<String>) object, fieldId);case 2 :return onChangePhoneNumber((ObservableField<String>) object, fieldId);case 3 :return onChangeFirstName((ObservableField<String>) object, fieldId);}
return false;}
// fieldId 0 stands for a change of all properties
private boolean onChangeEmail(ObservableField<String> email, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x1L;}return true;}}
return false;}
/**
 * Only property id 0 counts; any other id returns false and leaves the flags unchanged.
 */
private boolean onChangeLastName(ObservableField<String> lastName, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x2L;}return true;}}
return false;}
private boolean onChangePhoneNumber(ObservableField<String> phoneNumber, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x4L;}return true;}}
return false;}
private boolean onChangeFirstName(ObservableField<String> firstName, int fieldId) {switch (fieldId) {case 0: {synchronized(this) {this.mDirtyFlags |= 0x8L;}return true;}}
return false;}
/**
 * Reads the view model's public fields directly. Worked case: typing into the first-name field
 * sets firstName and onFieldChange marks 0x8. Here 0x8 passes the outer 0x3f test but only the
 * 0x38 group, so only slot 1 receives setText and the other fields are left alone.
 * TextViewBindingAdapter.setText skips a view whose text already matches, which keeps the
 * write-back from looping. A null view model or a null field yields a null string, and the
 * button's listener becomes null.
 */
@Override
protected void executeBindings() {long dirtyFlags = 0;String editProfileFirstNameGet = null;String editProfilePhoneNumberGet = null;String editProfileEmailGet = null;String editProfileLastNameGet = null;sdei.merchant.xCash.features.editProfile.EditProfileViewModel editProfile = this.editProfile;ObservableField<String> editProfileEmail = null;ObservableField<String> editProfileFirstName = null;ObservableField<String> editProfileLastName = null;SubmitClickListenerImpl editProfileQuestionaryAndroidViewViewOnClickListener = null;ObservableField<String> editProfilePhoneNumber = null;synchronized(this) {dirtyFlags = this.mDirtyFlags;this.mDirtyFlags = 0L;}if ((dirtyFlags & 0x3fL) != 0L) {if ((dirtyFlags & 0x31L) != 0L) {if (editProfile != null) {editProfileEmail = editProfile.email;}updateRegistration(0, editProfileEmail);if (editProfileEmail != null) {editProfileEmailGet = editProfileEmail.get();}}if ((dirtyFlags & 0x38L) != 0L) {if (editProfile != null) {editProfileFirstName = editProfile.firstName;}updateRegistration(3, editProfileFirstName);if (editProfileFirstName != null) {editProfileFirstNameGet = editProfileFirstName.get();}}if ((dirtyFlags & 0x34L) != 0L) {if (editProfile != null) {editProfilePhoneNumber = editProfile.phoneNumber;}updateRegistration(2, editProfilePhoneNumber);if (editProfilePhoneNumber != null) {editProfilePhoneNumberGet = editProfilePhoneNumber.get();}}if ((dirtyFlags & 0x32L) != 0L) {if (editProfile != null) {editProfileLastName = editProfile.lastName;}updateRegistration(1, editProfileLastName);if (editProfileLastName != null) {editProfileLastNameGet = editProfileLastName.get();}}if ((dirtyFlags & 0x30L) != 0L) {if (editProfile != null) {if (mEditProfileQuestionaryAndroidViewViewOnClickListener == null) {mEditProfileQuestionaryAndroidViewViewOnClickListener = new SubmitClickListenerImpl();}editProfileQuestionaryAndroidViewViewOnClickListener = mEditProfileQuestionaryAndroidViewViewOnClickListener.withViewModel(editProfile);}}}if ((dirtyFlags & 0x38L) != 0L) {TextViewBindingAdapter.setText(this.mboundView1, editProfileFirstNameGet);}if ((dirtyFlags & 0x20L) != 0L) {TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);}if ((dirtyFlags & 0x34L) != 0L) {TextViewBindingAdapter.setText(this.mboundView2, editProfilePhoneNumberGet);}if ((dirtyFlags & 0x31L) != 0L) {TextViewBindingAdapter.setText(this.mboundView3, editProfileEmailGet);}if ((dirtyFlags & 0x32L) != 0L) {TextViewBindingAdapter.setText(this.mboundView4, editProfileLastNameGet);}if ((dirtyFlags & 0x30L) != 0L) {this.mboundView5.setOnClickListener(editProfileQuestionaryAndroidViewViewOnClickListener);}}
/**
 * Marks bit 0x10, announces property id 27 and requests a rebind. The new model's fields are
 * registered on the next pass through updateRegistration.
 */
@Override
public void setEditProfile(@Nullable sdei.merchant.xCash.features.editProfile.EditProfileViewModel editProfile) {this.editProfile = editProfile;synchronized(this) {this.mDirtyFlags |= 0x10L;}notifyPropertyChanged(27);super.requestRebind();}
/**
 * Holds the view model for the button. withViewModel returns null for a null model, so the button
 * then gets no listener. A single instance is kept in a field and retargeted on each rebind.
 */
public static class SubmitClickListenerImpl implements android.view.View.OnClickListener{private sdei.merchant.xCash.features.editProfile.EditProfileViewModel editProfile;
public SubmitClickListenerImpl withViewModel(sdei.merchant.xCash.features.editProfile.EditProfileViewModel value) {this.editProfile = value;return ( value == null) ? null : this ;}
@Override
public void onClick(android.view.View arg0) {this.editProfile.onQuestionaryClicked(arg0);}
}
/**
 * Runs on each text change in slot 1 and stores the text into firstName, doing nothing when the
 * view model or the field is null.
 */
private  InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {@Override
public void onChange() {String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView1);ObservableField<String> androidMeetAndroidTextAttrChanged = null;sdei.merchant.xCash.features.editProfile.EditProfileViewModel editProfile = EditProfileBinding2.this.editProfile;boolean editProfileJavaLangObjectNull = false;boolean editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1 = false;editProfileJavaLangObjectNull = (editProfile) != (null);if (editProfileJavaLangObjectNull) {androidMeetAndroidTextAttrChanged = editProfile.firstName;editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1 = (androidMeetAndroidTextAttrChanged != null);if (editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1) {androidMeetAndroidTextAttrChanged.set(callbackArg0);}}}};
/**
 * Stores slot 2 text into phoneNumber under the same null checks.
 */
private  InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {@Override
public void onChange() {String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView2);ObservableField<String> androidMeetAndroidTextAttrChanged = null;sdei.merchant.xCash.features.editProfile.EditProfileViewModel editProfile = EditProfileBinding2.this.editProfile;boolean editProfileJavaLangObjectNull = false;boolean editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1 = false;editProfileJavaLangObjectNull = (editProfile) != (null);if (editProfileJavaLangObjectNull) {androidMeetAndroidTextAttrChanged = editProfile.phoneNumber;editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1 = (androidMeetAndroidTextAttrChanged != null);if (editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1) {androidMeetAndroidTextAttrChanged.set(callbackArg0);}}}};
/**
 * Stores slot 3 text into email under the same null checks.
 */
private  InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {@Override
public void onChange() {String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView3);ObservableField<String> androidMeetAndroidTextAttrChanged = null;sdei.merchant.xCash.features.editProfile.EditProfileViewModel editProfile = EditProfileBinding2.this.editProfile;boolean editProfileJavaLangObjectNull = false;boolean editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1 = false;editProfileJavaLangObjectNull = (editProfile) != (null);if (editProfileJavaLangObjectNull) {androidMeetAndroidTextAttrChanged = editProfile.email;editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1 = (androidMeetAndroidTextAttrChanged != null);if (editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1) {androidMeetAndroidTextAttrChanged.set(callbackArg0);}}}};
/**
 * Stores slot 4 text into lastName under the same null checks.
 */
private  InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {@Override
public void onChange() {String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView4);ObservableField<String> androidMeetAndroidTextAttrChanged = null;sdei.merchant.xCash.features.editProfile.EditProfileViewModel editProfile = EditProfileBinding2.this.editProfile;boolean editProfileJavaLangObjectNull = false;boolean editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1 = false;editProfileJavaLangObjectNull = (editProfile) != (null);if (editProfileJavaLangObjectNull) {androidMeetAndroidTextAttrChanged = editProfile.lastName;editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1 = (androidMeetAndroidTextAttrChanged != null);if (editProfileJavaLangObjectNullAndroidMeetAndroidTextAttrChanged1) {androidMeetAndroidTextAttrChanged.set(callbackArg0);}}}};
static {includes = null;viewIdsMap = null;}}
