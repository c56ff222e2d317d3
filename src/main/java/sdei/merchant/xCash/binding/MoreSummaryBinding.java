/*
 * Binds a profile-summary row to a ProfileInfoState. Six ObservableFields of the model drive a
 * checkbox and six text views, and the checkbox writes its state back into the model's
 * editableFlag. Each field is registered in its own local slot, 0 to 5, so a change to one field
 * marks only its bit (0x1 to 0x20), and executeBindings rewrites only the views that use it. A new
 * model (0x40) or a full invalidate (0x80) marks every group. The checkbox decides whether the
 * merchant code is shown or replaced by asterisks.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.more.profileInfo.ProfileInfoState;
import sdei.merchant.xCash.widgets.CustomTextView;

public class MoreSummaryBinding extends MoreSummaryBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView maskedValueView;
    @NonNull
    private final CustomTextView secondaryValueView;
    @NonNull
    private final CustomTextView titleView;
    @NonNull
    private final CustomTextView primaryPercentView;
    @NonNull
    private final CustomTextView secondaryPercentView;
    @NonNull
    private final CustomTextView labelView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.editableFlag.checked
            //         is viewModel.editableFlag.set((boolean) checked)
            boolean checked = checkBox.isChecked();
            // viewModel.editableFlag != null
            boolean viewModelEditableFlag = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.editableFlag
            androidx.databinding.ObservableField<Boolean> viewModelEditableFlag1 = null;
            // viewModel
            ProfileInfoState viewModel = MoreSummaryBinding.this.viewModel;


            // With no model or no editableFlag the toggle is not stored anywhere. Any later rebind
            // of this group sets the box from safeUnbox(null), which is false.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEditableFlag1 = viewModel.getEditableFlag();

                viewModelEditableFlag = (viewModelEditableFlag1) != (null);
                if (viewModelEditableFlag) {




                    // ObservableField.set notifies only when the boxed value differs, and it
                    // reports fieldId 0. That reaches onChangeViewModelEditableFlag through slot 0
                    // and marks bit 0x1.
                    viewModelEditableFlag1.set(((boolean) (checked)));
                }
            }
        }
    };

    public MoreSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the checkbox at slot 2 and six text views. All are located by tag
        // because there is no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MoreSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots that updateRegistration fills and
        // onFieldChange dispatches on. The checkbox is the only view handed to the base class.
        super(bindingComponent, root, 6
                , (AppCompatCheckBox) bindings[2]
        );
        // checkBox is a base-class field. Its tag is cleared here like the tags of the views held
        // in this class.
        this.checkBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots by content: slot 1 (maskedValueView) shows the merchant code or asterisks; slot 3
        // (secondaryValueView) shows contactField; slot 4 (titleView) shows businessNameField;
        // slot 5 (primaryPercentView) shows addressField; slot 6 (secondaryPercentView) shows
        // registrationField; slot 7 (labelView) shows tradingNameField.
        this.maskedValueView = (CustomTextView) bindings[1];
        this.maskedValueView.setTag(null);
        this.secondaryValueView = (CustomTextView) bindings[3];
        this.secondaryValueView.setTag(null);
        this.titleView = (CustomTextView) bindings[4];
        this.titleView.setTag(null);
        this.primaryPercentView = (CustomTextView) bindings[5];
        this.primaryPercentView.setTag(null);
        this.secondaryPercentView = (CustomTextView) bindings[6];
        this.secondaryPercentView.setTag(null);
        this.labelView = (CustomTextView) bindings[7];
        this.labelView.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x80, which every group mask includes. The first pass therefore
        // fills all views and also attaches checkedListener, the one step gated on 0x80 alone.
        invalidateAll();
    }

    @Override
    public void setProfileInfo(@Nullable ProfileInfoState viewModel) {
        this.viewModel = viewModel;
        // Bit 0x40 is in every group mask, so a new model makes the next pass re-read and
        // re-register all six fields. It does not reattach checkedListener, which reads
        // this.viewModel at click time anyway.
        synchronized(this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and each
        // case marks that slot's dirty bit. A true result makes the base class request a rebind;
        // an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditableFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditableFlag(androidx.databinding.ObservableField<java.lang.Boolean> localFieldId, int fieldId) {
        // fieldId 0 means the whole field changed, which is what ObservableField.set reports. Any
        // other property id is ignored here and in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryLabel(androidx.databinding.ObservableField<java.lang.String> localFieldId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> localFieldId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPercent(androidx.databinding.ObservableField<java.lang.String> localFieldId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> localFieldId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> localFieldId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sdei.merchant.xCash.features.more.profileInfo.ProfileInfoState viewModel = this.viewModel;
        boolean viewModelEditableFlagGet = false;
        java.lang.String viewModelAddressPercent = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        boolean viewModelSubtitleNull = false;
        java.lang.String viewModelRegistrationPercent = null;
        java.lang.String viewModelValue = null;
        boolean viewModelValueNull = false;

        long _dirtyFlags = dirtyFlags;
        // 0xff covers the six field bits plus the model and invalidate bits, and the group tests
        // below narrow it further. Example: a change to contactField alone gives 0x20. That passes
        // the 0xe0 test but none of the other masks, so only secondaryValueView is rewritten.
        if ((_dirtyFlags & 0xffL) != 0) {


            if ((_dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelEditableFlag = null;

                    if (viewModel != null) {
                        // read viewModel.editableFlag
                        viewModelEditableFlag = viewModel.getEditableFlag();
                    }
                    // Registering, even with null, replaces whatever slot 0 observed before. A
                    // swapped-out model's field therefore stops triggering rebinds.
                    updateRegistration(0, viewModelEditableFlag);


                    // read DataBindingUtil.safeUnbox(viewModel.editableFlag.get())
                    viewModelEditableFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditableFlag != null ? viewModelEditableFlag.get() : null);
                if((_dirtyFlags & 0xc1L) != 0) {
                    if(viewModelEditableFlagGet) {
                            // 0x200 records that the flag is true. Only then is getMerchantCode
                            // called below.
                            _dirtyFlags |= 0x200L;
                    }
                    else {
                            // Bits 0x100 and 0x200 live only in this local copy of the flags. They
                            // gate the getMerchantCode read further down in this pass.
                            _dirtyFlags |= 0x100L;
                    }
                }
            }
            // Slot 1, addressField, feeds primaryPercentView. The value gets a "%" suffix, so "75"
            // becomes "75%", and a missing model or field gives "null%".
            if ((_dirtyFlags & 0xc2L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelAddressField = null;

                    if (viewModel != null) {
                        // read viewModel.addressField
                        viewModelAddressField = viewModel.getAddressField();
                    }
                    updateRegistration(1, viewModelAddressField);


                    // read (viewModel.addressField.get()) + ("%")
                    viewModelAddressPercent = (viewModelAddressField != null ? viewModelAddressField.get() : null) + ("%");
            }
            // Slot 2, tradingNameField, feeds labelView directly with no fallback, so a null value
            // leaves that view empty.
            if ((_dirtyFlags & 0xc4L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTradingNameField = null;

                    if (viewModel != null) {
                        // read viewModel.tradingNameField
                        viewModelTradingNameField = viewModel.getTradingNameField();
                    }
                    updateRegistration(2, viewModelTradingNameField);


                    if (viewModelTradingNameField != null) {
                        // read viewModel.tradingNameField.get()
                        viewModelTitle = viewModelTradingNameField.get();
                    }
            }
            // Slot 3, businessNameField, feeds titleView. When its value is null the view shows
            // "--" instead, and bits 0x400 and 0x800 record which case applied.
            if ((_dirtyFlags & 0xc8L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBusinessNameField = null;

                    if (viewModel != null) {
                        // read viewModel.businessNameField
                        viewModelBusinessNameField = viewModel.getBusinessNameField();
                    }
                    updateRegistration(3, viewModelBusinessNameField);


                    if (viewModelBusinessNameField != null) {
                        // read viewModel.businessNameField.get()
                        viewModelSubtitle = viewModelBusinessNameField.get();
                    }


                    // read viewModel.businessNameField.get() == null
                    viewModelSubtitleNull = (viewModelSubtitle) == (null);
                if((_dirtyFlags & 0xc8L) != 0) {
                    if(viewModelSubtitleNull) {
                            _dirtyFlags |= 0x800L;
                    }
                    else {
                            _dirtyFlags |= 0x400L;
                    }
                }
            }
            // Slot 4, registrationField, goes to secondaryPercentView with the same "%" suffix as
            // addressField.
            if ((_dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelRegistrationField = null;

                    if (viewModel != null) {
                        // read viewModel.registrationField
                        viewModelRegistrationField = viewModel.getRegistrationField();
                    }
                    updateRegistration(4, viewModelRegistrationField);


                    // read (viewModel.registrationField.get()) + ("%")
                    viewModelRegistrationPercent = (viewModelRegistrationField != null ? viewModelRegistrationField.get() : null) + ("%");
            }
            // Slot 5, contactField, goes to secondaryValueView with the same "--" fallback as
            // businessNameField.
            if ((_dirtyFlags & 0xe0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelContactField = null;

                    if (viewModel != null) {
                        // read viewModel.contactField
                        viewModelContactField = viewModel.getContactField();
                    }
                    updateRegistration(5, viewModelContactField);


                    if (viewModelContactField != null) {
                        // read viewModel.contactField.get()
                        viewModelValue = viewModelContactField.get();
                    }


                    // read viewModel.contactField.get() == null
                    viewModelValueNull = (viewModelValue) == (null);
                if((_dirtyFlags & 0xe0L) != 0) {
                    if(viewModelValueNull) {
                            _dirtyFlags |= 0x2000L;
                    }
                    else {
                            _dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        // read viewModel.businessNameField.get() == null ? "--" : viewModel.businessNameField.get()
        java.lang.String viewModelSubtitleGet = ((_dirtyFlags & 0xc8L) != 0) ? (viewModelSubtitleNull ? "--" : viewModelSubtitle) : null;
        // read viewModel.contactField.get() == null ? "--" : viewModel.contactField.get()
        java.lang.String viewModelValueViewModelSubtitle = ((_dirtyFlags & 0xe0L) != 0) ? (viewModelValueNull ? "--" : viewModelValue) : null;
        // read viewModel.hiddenValue
        java.lang.String viewModelHiddenValue = ((_dirtyFlags & 0x200L) != 0 && viewModel != null) ? viewModel.getMerchantCode() : null;
        // read viewModel.editableFlag.get() ? viewModel.hiddenValue : "*********"
        java.lang.String viewModelMaskedValue = ((_dirtyFlags & 0xc1L) != 0) ? (viewModelEditableFlagGet ? viewModelHiddenValue : "*********") : null;

        if ((_dirtyFlags & 0xc1L) != 0) {
            // setChecked changes the box only when its state differs. Writing back the value that
            // came from a user toggle therefore does not start a loop through checkedListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelEditableFlagGet);
            // getMerchantCode is read during this pass but is not registered for observation. A
            // changed code appears only after this group rebinds again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maskedValueView, viewModelMaskedValue);
        }
        if ((_dirtyFlags & 0x80L) != 0) {
            // Runs only when 0x80 is set, that is, from the constructor or invalidateAll. Null is
            // passed as the plain change listener, so only the inverse binding hears toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        // Each setText is guarded by the same mask that computed its value. A value left null
        // because its group was clean is therefore never written to a view.
        if ((_dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryValueView, viewModelValueViewModelSubtitle);
        }
        if ((_dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSubtitleGet);
        }
        if ((_dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryPercentView, viewModelAddressPercent);
        }
        if ((_dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryPercentView, viewModelRegistrationPercent);
        }
        if ((_dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including a single field bit set by onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x80 alone. Every group mask contains 0x80, so this
            // still rebinds everything and also reattaches checkedListener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editableFlag
        flag 1 (0x2L): viewModel.addressField
        flag 2 (0x4L): viewModel.tradingNameField
        flag 3 (0x8L): viewModel.businessNameField
        flag 4 (0x10L): viewModel.registrationField
        flag 5 (0x20L): viewModel.contactField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.editableFlag.get() is false
        flag 9 (0x200L): viewModel.editableFlag.get() is true
        flag 10 (0x400L): viewModel.businessNameField.get() != null
        flag 11 (0x800L): viewModel.businessNameField.get() == null
        flag 12 (0x1000L): viewModel.contactField.get() != null
        flag 13 (0x2000L): viewModel.contactField.get() == null
    flag mapping end*/
}
