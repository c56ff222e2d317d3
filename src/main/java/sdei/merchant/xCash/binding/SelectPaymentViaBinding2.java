/*
 * Binds a payment-selection screen to a PaymentViaBindings view model. Eight observable slots each
 * set one bit in mDirtyFlags when they fire: seven string fields plus the included toolbar
 * binding. setViewModel and invalidateAll add bits of their own. executeBindings takes and clears
 * those bits under the lock. It re-reads and re-registers only the fields whose masks match, then
 * writes the values into labels, inputs, the icon and the pay button. Text typed into three inputs
 * flows back through InverseBindingListeners. Four buttons report clicks through onItemClick,
 * which forwards each one to the view model's pay method with a code string.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.home.scanQrCode.selectpaymentVia.PaymentViaBindings;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Extends SelectPaymentViaBinding, which receives the redeem layout, the root layout and the
 * toolbar binding from the constructor's bindings array; the remaining eleven views are kept here
 * as private fields.
 */
public class SelectPaymentViaBinding2 extends SelectPaymentViaBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are fourteen binding slots: index 0 is the root LinearLayout, 1 to 11 are the
        // views cast in the constructor, 12 is the included dark toolbar and 13 is the redeem
        // TextInputLayout, which is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root, at index 0, holds one include, and its binding is placed in slot 12 so the
        // constructor can pass it to the base class.
        sIncludes.setIncludes(0, new String[]{"layout_toolbarwith_xcash_dark"}, new int[]{12}, new int[]{merchant.dlc.xcashshop.R.layout.layout_toolbarwith_xcash_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(merchant.dlc.xcashshop.R.id.layoutRedeem, 13);
    }

    /**
     * These listeners are attached to the inputs only during a full-invalidate pass (bit 0x200) in
     * executeBindings, so they exist before the first rebind runs.
     */
    private final InverseBindingListener amountWatcher;
    private final InverseBindingListener redeemedPointsWatcher;
    private final InverseBindingListener remarksWatcher;
    @Nullable
    private final View.OnClickListener redeemClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener payClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final CustomButton btnRedeem;
    @NonNull
    private final CustomButton btnPayAtStore;
    @NonNull
    private final CustomTextView labelTitle;
    @NonNull
    private final CustomTextView labelPhoneNumber;
    @NonNull
    private final CustomEditText inputAmount;
    @NonNull
    private final CustomEditText inputRedeemedPoints;
    @NonNull
    private final CustomEditText inputRemarks;
    @NonNull
    private final CustomTextView labelChange;
    @NonNull
    private final CustomButton btnCancel;
    @NonNull
    private final CustomButton btnSubmit;
    /**
     * Pending-change bits: 0x1 phone number, 0x2 toolbar, 0x4 customer name, 0x8 redeemed points,
     * 0x10 amount, 0x20 remarks, 0x40 change, 0x80 image, 0x100 view model replaced, 0x200 full
     * invalidate. Every read and write of this field happens inside synchronized (this).
     */
    private long mDirtyFlags;

    public SelectPaymentViaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills the 14-entry array described by sIncludes
        // and sViewsWithIds; the private constructor then casts each entry by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SelectPaymentViaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots that onFieldChange dispatches, 0 through 7.
        super(bindingComponent, root, 8
                , (TextInputLayout) bindings[13]
                , (LinearLayout) bindings[0]
                , (ToolbarXcashDarkBinding) bindings[12]
        );
        // These are two-way bindings: each one writes edited text back into a view model field.
        // The pairs are inputAmount to amount, inputRedeemedPoints to redeemedPoints and
        // inputRemarks to remarks. executeBindings writes the same fields back into the same
        // views, so change both directions together.
        this.amountWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String inputAmountandroidTextAttrChanged = TextViewBindingAdapter.getTextString(inputAmount);
                PaymentViaBindings viewModel = SelectPaymentViaBinding2.this.viewModel;
                // With no view model, or a null field, the typed text is dropped rather than
                // stored, so the input and the model can differ until the next rebind writes the
                // model value back.
                if ((viewModel != null)) {
                    ObservableField<String> amount = viewModel.getAmount();
                    if ((amount != null)) {
                        amount.set(inputAmountandroidTextAttrChanged);
                    }
                }
            }
        };
        this.redeemedPointsWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String inputRedeemedPointsandroidTextAttrChanged = TextViewBindingAdapter.getTextString(inputRedeemedPoints);
                PaymentViaBindings viewModel = SelectPaymentViaBinding2.this.viewModel;
                if ((viewModel != null)) {
                    ObservableField<String> redeemedPoints = viewModel.getRedeemedPoints();
                    if ((redeemedPoints != null)) {
                        redeemedPoints.set(inputRedeemedPointsandroidTextAttrChanged);
                    }
                }
            }
        };
        this.remarksWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String inputRemarksandroidTextAttrChanged = TextViewBindingAdapter.getTextString(inputRemarks);
                PaymentViaBindings viewModel = SelectPaymentViaBinding2.this.viewModel;
                if ((viewModel != null)) {
                    ObservableField<String> remarks = viewModel.getRemarks();
                    if ((remarks != null)) {
                        remarks.set(inputRemarksandroidTextAttrChanged);
                    }
                }
            }
        };
        // This value is overwritten by invalidateAll at the end of the constructor, which assigns
        // exactly 0x200.
        this.mDirtyFlags = -1;
        this.icon = (ImageView) bindings[1];
        // Clearing each tag removes the marker that mapBindings used to find the view, once the
        // view is held in a field.
        this.icon.setTag(null);
        this.btnRedeem = (CustomButton) bindings[10];
        this.btnRedeem.setTag(null);
        this.btnPayAtStore = (CustomButton) bindings[11];
        this.btnPayAtStore.setTag(null);
        this.labelTitle = (CustomTextView) bindings[2];
        this.labelTitle.setTag(null);
        this.labelPhoneNumber = (CustomTextView) bindings[3];
        this.labelPhoneNumber.setTag(null);
        this.inputAmount = (CustomEditText) bindings[4];
        this.inputAmount.setTag(null);
        this.inputRedeemedPoints = (CustomEditText) bindings[5];
        this.inputRedeemedPoints.setTag(null);
        this.inputRemarks = (CustomEditText) bindings[6];
        this.inputRemarks.setTag(null);
        this.labelChange = (CustomTextView) bindings[7];
        this.labelChange.setTag(null);
        this.btnCancel = (CustomButton) bindings[8];
        this.btnCancel.setTag(null);
        this.btnSubmit = (CustomButton) bindings[9];
        this.btnSubmit.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        redeemClickListener = new ItemClickListener(this, 3);
        cancelClickListener = new ItemClickListener(this, 1);
        payClickListener = new ItemClickListener(this, 4);
        submitClickListener = new ItemClickListener(this, 2);
        // This must come after every view and listener field above is assigned, because the pass
        // it schedules attaches the listeners and writes into every view.
        invalidateAll();
    }

    /**
     * Only fieldId 0, meaning the whole observable changed, marks amount dirty with 0x10. Any
     * other id returns false, so the base class schedules no rebind for it.
     */
    private boolean onAmountChanged(ObservableField<String> oldObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which no mask in executeBindings tests; the toolbar still refreshes because
     * executeBindings always ends with executeBindingsOn on it.
     */
    private boolean onToolbarChanged(ToolbarXcashDarkBinding oldToolbarXcashDarkBinding
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the image slot, 0x80, which re-reads the field and reloads the icon.
     */
    private boolean onImageChanged(ObservableField<String> oldObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks customer name, 0x4, which later refreshes labelTitle.
     */
    private boolean onCustomerNameChanged(ObservableField<String> oldObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks remarks, 0x20, which later refreshes inputRemarks.
     */
    private boolean onRemarksChanged(ObservableField<String> oldObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks change, 0x40, which later refreshes both labelChange and the pay button text.
     */
    private boolean onChangeChanged(ObservableField<String> oldObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks redeemed points, 0x8, which later refreshes inputRedeemedPoints.
     */
    private boolean onRedeemedPointsChanged(ObservableField<String> oldObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks phone number, 0x1, which later refreshes labelPhoneNumber.
     */
    private boolean onPhoneNumberChanged(ObservableField<String> oldObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes clicks by the id each ItemClickListener was built with and hands pay a code string.
     * Cancel (1) sends "0", submit (2) sends "1", redeem (3) sends "2" and pay at store (4) sends
     * "3". For example, tapping btnRedeem arrives as id 3 and calls pay(view, "2"). A null view
     * model turns any click into a no-op, and ids outside 1 to 4 do nothing.
     */
    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            case 1: {
                // The view model is read from the field at click time, so a model set after wiring
                // is still used without re-attaching listeners.
                PaymentViaBindings viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {

                    viewModel.pay(view, "0");
                }

                break;
            }

            case 2: {
                PaymentViaBindings viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {

                    viewModel.pay(view, "1");
                }

                break;
            }

            case 3: {
                PaymentViaBindings viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {

                    viewModel.pay(view, "2");
                }

                break;
            }

            case 4: {
                PaymentViaBindings viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {

                    viewModel.pay(view, "3");
                }

                break;
            }
        }
    }

    /**
     * Every field mask in executeBindings includes 0x100, so a new model makes all seven fields
     * re-read and re-register. Listener wiring, which needs 0x200, is not repeated.
     */
    @Override
    public void setViewModel(@Nullable PaymentViaBindings viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // calls in a row collapse into one pass.
        super.requestRebind();
    }

    /**
     * Returning true tells the base class the change matters and a rebind should be scheduled;
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 phone number, 1
        // toolbar, 2 customer name, 3 redeemed points, 4 amount, 5 remarks, 6 change, 7 image. Each
        // handler is named for its slot's field and sets that slot's bit.
        switch (localFieldId) {
            case 0:
                return onPhoneNumberChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onToolbarChanged((ToolbarXcashDarkBinding) object, fieldId);
            case 2:
                return onCustomerNameChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onRedeemedPointsChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onAmountChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onRemarksChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onImageChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step. A change that arrives while this pass
        // runs sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViaBindings viewModel = this.viewModel;
        String viewModelPhoneNumber = null;
        String viewModelCustomerName = null;
        String viewModelRedeemedPoints = null;
        String viewModelAmount = null;
        String viewModelRemarks = null;
        String viewModelChangeThb = null;
        String viewModelChangeEqualsZeroDoubleZeroPayAtStoreRedeem = null;
        String viewModelImage = null;

        // 0x3fd is every bit from 0x1 to 0x200 except the toolbar's 0x2, so any field, model or
        // full-invalidate change enters the read phase.
        if ((dirtyFlags & 0x3fdL) != 0) {

            // Each field block tests 0x300 plus its own bit. For example, 0x301 runs for a phone
            // change, a new model or a full invalidate. updateRegistration points slot 0 at
            // whatever field the current model returns and drops the observer when that is null.
            if (((dirtyFlags & 0x301L) != 0)) {
                ObservableField<String> viewModelPhoneNumberField = null;
                if (viewModel != null) {
                    viewModelPhoneNumberField = viewModel.getPhoneNumber();
                }
                updateRegistration(0, viewModelPhoneNumberField);

                if (viewModelPhoneNumberField != null) {
                    viewModelPhoneNumber = viewModelPhoneNumberField.get();
                }
            }

            if (((dirtyFlags & 0x304L) != 0)) {
                ObservableField<String> viewModelCustomerNameField = null;
                if (viewModel != null) {
                    viewModelCustomerNameField = viewModel.getCustomerName();
                }
                updateRegistration(2, viewModelCustomerNameField);

                if (viewModelCustomerNameField != null) {
                    viewModelCustomerName = viewModelCustomerNameField.get();
                }
            }

            if (((dirtyFlags & 0x308L) != 0)) {
                ObservableField<String> viewModelRedeemedPointsField = null;
                if (viewModel != null) {
                    viewModelRedeemedPointsField = viewModel.getRedeemedPoints();
                }
                updateRegistration(3, viewModelRedeemedPointsField);

                if (viewModelRedeemedPointsField != null) {
                    viewModelRedeemedPoints = viewModelRedeemedPointsField.get();
                }
            }

            if (((dirtyFlags & 0x310L) != 0)) {
                ObservableField<String> viewModelAmountField = null;
                if (viewModel != null) {
                    viewModelAmountField = viewModel.getAmount();
                }
                updateRegistration(4, viewModelAmountField);

                if (viewModelAmountField != null) {
                    viewModelAmount = viewModelAmountField.get();
                }
            }

            if (((dirtyFlags & 0x320L) != 0)) {
                ObservableField<String> viewModelRemarksField = null;
                if (viewModel != null) {
                    viewModelRemarksField = viewModel.getRemarks();
                }
                updateRegistration(5, viewModelRemarksField);

                if (viewModelRemarksField != null) {
                    viewModelRemarks = viewModelRemarksField.get();
                }
            }

            if (((dirtyFlags & 0x340L) != 0)) {
                ObservableField<String> viewModelChangeField = null;
                if (viewModel != null) {
                    viewModelChangeField = viewModel.getChange();
                }
                updateRegistration(6, viewModelChangeField);

                String viewModelChange = null;
                if (viewModelChangeField != null) {
                    viewModelChange = viewModelChangeField.get();
                }

                // This is an exact string match: "0.00" counts as zero, while "0", "0.0" or a null
                // value all choose the pay-at-store text.
                boolean viewModelChangeEqualsZeroDoubleZero = ((viewModelChange) != null) ? (viewModelChange.equals("0.00")) : (false);

                if (((dirtyFlags & 0x340L) != 0)) {
                    if (viewModelChangeEqualsZeroDoubleZero) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // With a change of "12.50", labelChange reads "12.50 THB" and the button gets
                // pay_at_store. With "0.00", the label reads "0.00 THB" and the button gets
                // redeem.
                viewModelChangeThb = viewModelChange + " THB";
                // a zero change switches the pay button into a redeem button
                viewModelChangeEqualsZeroDoubleZeroPayAtStoreRedeem = btnPayAtStore.getResources()
                        .getString(viewModelChangeEqualsZeroDoubleZero ? merchant.dlc.xcashshop.R.string.redeem
                        : merchant.dlc.xcashshop.R.string.pay_at_store);
            }

            if (((dirtyFlags & 0x380L) != 0)) {
                ObservableField<String> viewModelImageField = null;
                if (viewModel != null) {
                    viewModelImageField = viewModel.getProfileImage2();
                }
                updateRegistration(7, viewModelImageField);

                if (viewModelImageField != null) {
                    viewModelImage = viewModelImageField.get();
                }
            }
        }

        // In the write phase, each view is written under the same mask that loaded its value, so
        // views whose fields did not change keep their current content.
        if (((dirtyFlags & 0x380L) != 0)) {

            // The loader receives null when there is no model, no field or no image value.
            ImageLoader.loadSquareImage(this.icon, viewModelImage);
        }
        // Only a full invalidate wires listeners and watchers, so in practice this happens once
        // after construction. They read this.viewModel when they fire, so they do not need
        // re-attaching when the model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnRedeem.setOnClickListener(this.redeemClickListener);
            this.btnPayAtStore.setOnClickListener(this.payClickListener);
            // Only the after-change slot is given, so every edit runs the matching inverse
            // listener and nothing runs before or during the change.
            TextViewBindingAdapter.setTextWatcher(this.inputAmount, null, null, null,
                    this.amountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputRedeemedPoints, null, null, null,
                    this.redeemedPointsWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputRemarks, null, null, null,
                    this.remarksWatcher);
            this.btnCancel.setOnClickListener(this.cancelClickListener);
            this.btnSubmit.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.btnPayAtStore, viewModelChangeEqualsZeroDoubleZeroPayAtStoreRedeem);


            TextViewBindingAdapter.setText(this.labelChange, viewModelChangeThb);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.labelTitle, viewModelCustomerName);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.labelPhoneNumber, viewModelPhoneNumber);
        }

        if ((dirtyFlags & 0x310L) != 0) {

            // amount feeds inputAmount, the same pairing amountWatcher writes
            // back.
            TextViewBindingAdapter.setText(this.inputAmount, viewModelAmount);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.inputRedeemedPoints, viewModelRedeemedPoints);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.inputRemarks, viewModelRemarks);
        }
        // Runs the included toolbar's pending bindings in the same pass, whatever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(this.toolbar
        );
    }

    /**
     * Also reports work pending in the included toolbar, so a caller that flushes this binding
     * flushes both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This replaces the bits rather than adding to them. Because every mask includes 0x200, that
     * single bit still drives a full read, a full write and the listener wiring. The toolbar is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        this.toolbar.invalidateAll();
        requestRebind();

    }

}
