/*
 * Binds a shop address form to a ShopDetailsFormActions object. The form supplies six observable
 * fields: an enabled flag, postal code, address, and sub-district, province and district names. It
 * also supplies a progress value and four click handlers. Each observable is registered in its own
 * local slot, 0 to 5, and a change in slot n sets dirty bit 1<<n. setShopDetails sets 0x40 and
 * invalidateAll sets 0x80; every mask that reads the form includes both bits, so either one
 * refreshes every view. Text typed into nameInput and addressInput flows back into the form's
 * postal code and address through two inverse binding listeners.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.ShopDetailsFormActions;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public class ShopDetailsBinding3 extends ShopDetailsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five views are found by id and take slots 11 to 15; the remaining views, slots 0
        // to 10 and 16, are found by their binding tags.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.layoutPostal, 14);
        sViewsWithIds.put(R.id.layoutAddress, 15);
    }

    @NonNull
    private final LinearLayout secondRow;
    @NonNull
    private final CustomEditText secondField;
    @NonNull
    private final LinearLayout thirdRow;
    @NonNull
    private final CustomEditText thirdField;
    @NonNull
    private final LinearLayout fourthRow;
    @NonNull
    private final CustomEditText fourthField;
    @NonNull
    private final LinearLayout firstRow;
    /**
     * All four click listeners are created lazily in executeBindings and then rebound to each new
     * form instead of being replaced.
     */
    private ProcessClickListener processClickListener;
    private NextClickListener nextClickListener;
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    /**
     * This is the write-back path for nameInput: on each text change, the current text is stored
     * in the form's postal code field, and with no form or no field the text is dropped. Storing
     * the text notifies slot 1, which sets 0x2 and runs setText on nameInput again.
     * TextViewBindingAdapter.setText skips text equal to what is shown, which keeps this from
     * looping.
     */
    private InverseBindingListener fieldOneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fieldOneValue = TextViewBindingAdapter.getTextString(nameInput);
            // Reads the form at change time, so the watcher follows whichever form was set last
            // without being reinstalled.
            ShopDetailsFormActions details = shopDetails;

            boolean holderNotNull = false;

            if ((details != null)) {
                holderNotNull = true;
            }
            if (holderNotNull) {

                ObservableField<String> nameField = details.getPostalCode();

                if ((nameField != null)) {
                    nameField.set(fieldOneValue);
                }
            }
        }
    };
    /**
     * The same pattern for addressInput, writing into the form's address field, which is slot 2
     * and bit 0x4.
     */
    private InverseBindingListener fieldTwoWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fieldTwoValue = TextViewBindingAdapter.getTextString(addressInput);
            ShopDetailsFormActions details = shopDetails;

            boolean holderNotNull = false;

            if ((details != null)) {
                holderNotNull = true;
            }
            if (holderNotNull) {

                ObservableField<String> addressField = details.getAddress();

                if ((addressField != null)) {
                    addressField.set(fieldTwoValue);
                }
            }
        }
    };
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x80.
     */
    private long dirtyFlags = -1;

    public ShopDetailsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the 12 tagged views plus the five located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ShopDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots that executeBindings registers; the listed views
        // become superclass fields.
        super(bindingComponent, root, 6, (FloatingActionButton) bindings[10]
                , (CustomEditText) bindings[9]
                , (CustomEditText) bindings[8]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[14]
                , (ProgressBar) bindings[1]
                , (ScrollView) bindings[12]
                , (View) bindings[11]
                , (CustomTextView) bindings[13]
                , (View) bindings[16]
        );
        // The superclass fields came from tagged slots too, so their lookup tags are cleared here
        // along with those of the new fields.
        this.submitButton.setTag(null);
        this.branchOnlyView.setTag(null);
        this.nameInput.setTag(null);
        this.addressInput.setTag(null);
        this.firstRow = (LinearLayout) bindings[0];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[2];
        this.secondRow.setTag(null);
        this.secondField = (CustomEditText) bindings[3];
        this.secondField.setTag(null);
        this.thirdRow = (LinearLayout) bindings[4];
        this.thirdRow.setTag(null);
        this.thirdField = (CustomEditText) bindings[5];
        this.thirdField.setTag(null);
        this.fourthRow = (LinearLayout) bindings[6];
        this.fourthRow.setTag(null);
        this.fourthField = (CustomEditText) bindings[7];
        this.fourthField.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onFieldNChanged handler reacts only to fieldId 0, the whole-value notice an
     * ObservableField sends on set, and marks the bit for its slot. Returning true makes
     * ViewDataBinding request a rebind. This handler serves slot 1, the postal code, with bit 0x2.
     */
    private boolean onField1Changed(ObservableField<String> Field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the district name, with bit 0x20.
     */
    private boolean onField5Changed(ObservableField<String> Field5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the enabled flag, with bit 0x1.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the address, with bit 0x4.
     */
    private boolean onField2Changed(ObservableField<String> Field2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the province name, with bit 0x10.
     */
    private boolean onField4Changed(ObservableField<String> Field4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the sub-district name, with bit 0x8.
     */
    private boolean onField3Changed(ObservableField<String> Field3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setShopDetails(@Nullable ShopDetailsFormActions shopDetails) {
        this.shopDetails = shopDetails;
        synchronized (this) {
            // A new form re-reads every field, re-registers all six observables and rebinds the
            // four listeners, because 0x40 is in each of those masks.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases route by slot number, so they must match the slots passed to
        // updateRegistration in executeBindings; a mismatch would mark the wrong bit and refresh
        // the wrong view.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onField1Changed((ObservableField<String>) object, fieldId);
            case 2:
                return onField2Changed((ObservableField<String>) object, fieldId);
            case 3:
                return onField3Changed((ObservableField<String>) object, fieldId);
            case 4:
                return onField4Changed((ObservableField<String>) object, fieldId);
            case 5:
                return onField5Changed((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets new bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopDetailsFormActions shopDetails = this.shopDetails;
        String field1GetValue = null;
        String field5GetValue = null;
        NextClickListener shopDetailsNextClickListener = null;
        String field4GetValue = null;
        boolean enabledEZ = false;
        ProcessClickListener shopDetailsProcessClickListener = null;
        String field3GetValue = null;
        int shopDetailsProgress = 0;
        String field2GetValue = null;
        ObservableField<String> field5 = null;
        ObservableField<String> field1 = null;
        PrimaryClickListener shopDetailsPrimaryClickListener = null;
        ObservableField<String> field4 = null;
        ObservableField<String> field3 = null;
        ObservableField<Boolean> enabled = null;
        Boolean enabledGetValue = null;
        ObservableField<String> field2 = null;
        SecondaryClickListener shopDetailsSecondaryClickListener = null;

        // 0xff is the union of all eight bits; when none is set, the form is not read at all.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: a change to the enabled field sets only 0x1. Then 0x1 & 0xc1 is non-zero,
            // but 0x1 & 0xc2, 0xc4 and the other value masks are zero, so only the enabled flag is
            // re-read and only submitButton.setEnabled runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (shopDetails != null) {
                    enabled = shopDetails.isEnabled();
                }
                // updateRegistration moves slot 0's listener to the current observable, or removes
                // it when the form or field is null, so a replaced form's changes stop reaching
                // this binding.
                updateRegistration(0, enabled);

                if (enabled != null) {
                    enabledGetValue = enabled.get();
                }
                // A null form, field or value unboxes to false, leaving the submit button
                // disabled.
                enabledEZ = ViewDataBinding.safeUnbox(enabledGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (shopDetails != null) {
                    field1 = shopDetails.getPostalCode();
                }
                updateRegistration(1, field1);

                if (field1 != null) {
                    field1GetValue = field1.get();
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                if (shopDetails != null) {
                    // With a null form, the progress stays 0 and all four listeners stay null, so
                    // the views' click listeners are cleared.
                    shopDetailsProgress = shopDetails.getProgress();
                    shopDetailsProcessClickListener = ((processClickListener == null)
                            ? (processClickListener = new ProcessClickListener()) : processClickListener).bind(shopDetails);
                    shopDetailsNextClickListener = ((nextClickListener == null)
                            ? (nextClickListener = new NextClickListener()) : nextClickListener).bind(shopDetails);
                    shopDetailsPrimaryClickListener = ((primaryClickListener == null)
                            ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener).bind(shopDetails);
                    shopDetailsSecondaryClickListener = ((secondaryClickListener == null)
                            ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener).bind(shopDetails);
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (shopDetails != null) {
                    field2 = shopDetails.getAddress();
                }
                updateRegistration(2, field2);

                if (field2 != null) {
                    field2GetValue = field2.get();
                }
            }
            // Slots 3, 4 and 5 hold the sub-district, province and district names; below they fill
            // fourthField, secondField and thirdField respectively.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (shopDetails != null) {
                    field5 = shopDetails.getSubDistrictName();
                }
                updateRegistration(3, field5);

                if (field5 != null) {
                    field5GetValue = field5.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (shopDetails != null) {
                    field3 = shopDetails.getProvinceName();
                }
                updateRegistration(4, field3);

                if (field3 != null) {
                    field3GetValue = field3.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (shopDetails != null) {
                    field4 = shopDetails.getDistrictName();
                }
                updateRegistration(5, field4);

                if (field4 != null) {
                    field4GetValue = field4.get();
                }
            }
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            this.submitButton.setEnabled(enabledEZ);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Submit calls nextClicked; the second, third and fourth rows and their fields call
            // onProvinceClick, onDistrictClick and onSubDistrictClick. A null form clears all
            // of them.
            this.submitButton.setOnClickListener(shopDetailsNextClickListener);
            this.secondRow.setOnClickListener(shopDetailsSecondaryClickListener);
            this.secondField.setOnClickListener(shopDetailsSecondaryClickListener);
            this.thirdRow.setOnClickListener(shopDetailsProcessClickListener);
            this.thirdField.setOnClickListener(shopDetailsProcessClickListener);
            this.fourthRow.setOnClickListener(shopDetailsPrimaryClickListener);
            this.fourthField.setOnClickListener(shopDetailsPrimaryClickListener);
            // The progress is a plain int, not an observable, so it only updates when a form is
            // set or everything is invalidated.
            this.progressBar.setProgress(shopDetailsProgress);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, field1GetValue);
        }
        // Runs only on 0x80, so the watchers are installed once per invalidateAll, not on each new
        // form; they look up the form when the text changes.
        if ((dirtyFlags & 0x80L) != 0) {
            // two-way binding of the editable fields back into the form
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, fieldOneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, fieldTwoWatcher);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, field2GetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.secondField, field3GetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.thirdField, field4GetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.fourthField, field5GetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone passes every check in executeBindings, including the watcher step that
            // 0x40 does not reach.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to onSubDistrictClick. onClick assumes a bound form; a view only receives
     * this listener after bind with a non-null form.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private ShopDetailsFormActions value;

        public PrimaryClickListener bind(ShopDetailsFormActions s) {
            this.value = s;
            return (s == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSubDistrictClick(view);
        }
    }

    /**
     * Forwards clicks to onDistrictClick.
     */
    public static class ProcessClickListener implements View.OnClickListener {
        private ShopDetailsFormActions value;

        public ProcessClickListener bind(ShopDetailsFormActions s) {
            this.value = s;
            return (s == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onDistrictClick(view);
        }
    }

    /**
     * Forwards clicks to onProvinceClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private ShopDetailsFormActions value;

        public SecondaryClickListener bind(ShopDetailsFormActions s) {
            this.value = s;
            return (s == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onProvinceClick(view);
        }
    }

    /**
     * Forwards submit-button clicks to nextClicked on the bound form.
     */
    public static class NextClickListener implements View.OnClickListener {
        private ShopDetailsFormActions value;

        public NextClickListener bind(ShopDetailsFormActions s) {
            this.value = s;
            return (s == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.nextClicked(view);
        }
    }

}
