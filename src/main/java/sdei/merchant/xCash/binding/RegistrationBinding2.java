/*
 * Keeps the registration screen and a RegistrationPresenter in step. Changes to the presenter's
 * three observable fields arrive at onFieldChange as dirty bits. executeBindings takes and clears
 * those bits and refreshes only the affected views: the two name fields' text and the submit
 * button's enabled state and listener. Typed names flow back through inverse watchers attached on
 * a full rebind. setRegistration marks everything that reads the presenter, so a new presenter is
 * picked up on the next pass.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.loginRegistration.registration.RegistrationPresenter;
import sdei.merchant.xCash.widgets.CustomEditText;

/**
 * Binds the registration layout to a RegistrationPresenter. lastNameInput is two-way with the
 * presenter's lastName field and firstNameInput with its firstName field. submitButton is enabled
 * by firstNameFilled and forwards clicks to onNextClick. Dirty bits are 0x1 lastName, 0x2
 * firstName, 0x4 firstNameFilled, 0x8 presenter replaced and 0x10 full rebind.
 */
public class RegistrationBinding2 extends RegistrationBinding {
    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions, numbered after the bound slots 0 to 3: toolbar 4 and the
     * two input layouts 5 and 6, for 7 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.inputLayoutFirst, 5);
        sViewsWithIds.put(R.id.inputLayoutLast, 6);
    }

    /**
     * Created on the first pass that has a presenter, then reused with whichever presenter is
     * current.
     */
    private RegistrationBinding2.SubmitClickListener submitListener;
    /**
     * Copies each edit of lastNameInput into the presenter's lastName field. The edit is kept only
     * in the view while no presenter or lastName field is set.
     */
    private InverseBindingListener lastNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastName = TextViewBindingAdapter.getTextString(lastNameInput);
            RegistrationPresenter registrationJavaLangObjectNull = registration;
            boolean registrationJavaLangObject = (registrationJavaLangObjectNull) != null;
            if (registrationJavaLangObject) {
                ObservableField<String> registrationLastNameObject = registrationJavaLangObjectNull.lastName;
                if (registrationLastNameObject != null) {
                    registrationLastNameObject.set(lastName);
                }
            }
        }
    };
    /**
     * Copies each edit of firstNameInput into the presenter's firstName field, with the same null
     * handling.
     */
    private InverseBindingListener firstNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstName = TextViewBindingAdapter.getTextString(firstNameInput);
            RegistrationPresenter registrationJavaLangObjectNull = registration;
            boolean registrationJavaLangObject = (registrationJavaLangObjectNull) != null;
            if (registrationJavaLangObject) {
                ObservableField<String> registrationFirstNameObject = registrationJavaLangObjectNull.firstName;
                if (registrationFirstNameObject != null) {
                    registrationFirstNameObject.set(firstName);
                }
            }
        }
    };
    /**
     * All bits are set at first, and the constructor's invalidateAll replaces them with 0x10.
     * Every access happens under synchronized (this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Held here, while lastNameInput and submitButton are held by the superclass.
     */
    @NonNull
    private final CustomEditText firstNameInput;

    /**
     * mapBindings fills 7 slots from root's views for the private constructor.
     */
    public RegistrationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RegistrationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observables are watched, local ids 0 to 2. submitButton and lastNameInput come from
        // slots 3 and 2 of the 7 view slots and are stored by the superclass, so their tags are
        // cleared here after super returns.
        super(bindingComponent, root, 3
                , (FloatingActionButton) bindings[3]
                , (CustomEditText) bindings[2]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[6]
                , (View) bindings[4]
        );
        this.submitButton.setTag(null);
        this.lastNameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstNameInput = (CustomEditText) bindings[1];
        this.firstNameInput.setTag(null);
        // invalidateAll runs after every view field is set, so the first bind it schedules can
        // reach them all.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Ids map to bits 0->0x1 lastName, 1->0x2 firstName, 2->0x4 firstNameFilled. Returning true
     * schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLastNameChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onFirstNameChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeEnabledFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change an ObservableField sends on set; other ids are ignored.
     * onFirstNameChanged and onChangeEnabledFlag do the same with 0x2 and 0x4.
     */
    private boolean onLastNameChanged(ObservableField<String> lastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstNameChanged(ObservableField<String> firstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(ObservableField<Boolean> enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRegistration(@Nullable RegistrationPresenter registration) {
        // The new presenter is stored before 0x8 is raised. 0x8 is in every mask that reads the
        // presenter, so all three observables are re-registered and the listener is rebound on the
        // next pass.
        this.registration = registration;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under one lock, so bits set during the pass wait for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> registrationLastNameObject = null;
        ObservableField<String> registrationFirstNameObject = null;
        boolean registrationFirstNameFilledObjectNull = false;
        SubmitClickListener submitListenerValue = null;

        String registrationFirstNameObjectGet = null;
        ObservableField<Boolean> registrationFirstNameFilledObject = null;
        Boolean registrationFirstNameFilledObjectGet = null;

        String registrationLastNameObjectGet = null;

        RegistrationPresenter registration = this.registration;
        // 0x1f is every bit that can be set. Each field block re-registers its observable under
        // its local id and then reads it; a missing presenter or field leaves null, which empties
        // the text. Example: an edit in firstNameInput sets firstName and gives 0x2, which hits
        // only 0x1a, so only firstNameInput is refreshed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (registration != null) {
                    // read registration.lastName
                    registrationLastNameObject = registration.lastName;
                }
                // Moves id 0's listener from the old lastName object to this one, or removes it
                // for null.
                updateRegistration(0, registrationLastNameObject);

                if (registrationLastNameObject != null) {
                    // read registration.lastName.get()
                    registrationLastNameObjectGet = registrationLastNameObject.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (registration != null) {
                    // read registration.firstName
                    registrationFirstNameObject = registration.firstName;
                }
                updateRegistration(1, registrationFirstNameObject);

                if (registrationFirstNameObject != null) {
                    // read registration.firstName.get()
                    registrationFirstNameObjectGet = registrationFirstNameObject.get();
                }
            }
            // safeUnbox turns a missing field or a null value into false. Submit therefore stays
            // disabled until firstNameFilled holds true.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (registration != null) {
                    // read registration.firstNameFilled
                    registrationFirstNameFilledObject = registration.firstNameFilled;
                }
                // With no firstNameFilled field, id 2 is unregistered, so the button stays
                // disabled until setRegistration supplies a presenter that has the field.
                updateRegistration(2, registrationFirstNameFilledObject);

                if (registrationFirstNameFilledObject != null) {
                    // read registration.firstNameFilled.get()
                    registrationFirstNameFilledObjectGet = registrationFirstNameFilledObject.get();
                }


                // read ViewDataBinding.safeUnbox(registration.firstNameFilled.get())
                registrationFirstNameFilledObjectNull = ViewDataBinding.safeUnbox(registrationFirstNameFilledObjectGet);
            }
            // the click listener is created once and rebound to the current presenter
            if ((dirtyFlags & 0x18L) != 0 && registration != null) {
                submitListenerValue = submitListener;
                if (submitListenerValue == null) {
                    submitListenerValue = new RegistrationBinding2.SubmitClickListener();
                    submitListener = submitListenerValue;
                }
                // Without a presenter this block is skipped, so submitListenerValue stays null and
                // setOnClickListener below removes the button's listener.
                submitListenerValue = submitListenerValue.setValue(registration);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // true enables the button; false or null disables it.
            this.submitButton.setEnabled(registrationFirstNameFilledObjectNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.submitButton.setOnClickListener(submitListenerValue);
        }
        // setText skips text that already matches, so the value the watcher just copied into
        // lastName does not overwrite the field again.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, registrationLastNameObjectGet);
        }
        // The watchers are added only on a full rebind. They look up registration at each edit, so
        // a presenter set later is still reached.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, registrationFirstNameObjectGet);
        }
    }

    /**
     * Assignment suffices: 0x10 is in every mask, so a full rebind refreshes all views and covers
     * any older bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit waits for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static class SubmitClickListener implements View.OnClickListener {
        private RegistrationPresenter value;

        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and leave the button without a listener.
         */
        public RegistrationBinding2.SubmitClickListener setValue(RegistrationPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Calls onNextClick on the presenter stored by the last setValue.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onNextClick(arg0);
        }
    }
}
