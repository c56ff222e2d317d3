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
 * Binds the registration layout to a RegistrationPresenter. nameInput is two-way with the
 * presenter's email field and etLastName with its username field. submitButton is enabled by
 * usernameFilled and forwards clicks to onNextClick. Dirty bits are 0x1 email, 0x2 username, 0x4
 * usernameFilled, 0x8 presenter replaced and 0x10 full rebind.
 */
public class RegistrationBinding2 extends RegistrationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.inputLayoutFirst, 5);
        sViewsWithIds.put(R.id.inputLayoutLast, 6);
    }

    private RegistrationBinding2.SubmitClickListener submitListener;
    /**
     * Copies each edit of nameInput into the presenter's email field. The edit is kept only in the
     * view while no presenter or email field is set.
     */
    private InverseBindingListener firstNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(nameInput);
            RegistrationPresenter registrationJavaLangObjectNull = registration;
            boolean registrationJavaLangObject = (registrationJavaLangObjectNull) != null;
            if (registrationJavaLangObject) {
                ObservableField<String> registrationEmailObject = registrationJavaLangObjectNull.email;
                if (registrationEmailObject != null) {
                    registrationEmailObject.set(email);
                }
            }
        }
    };
    /**
     * Copies each edit of etLastName into the presenter's username field, with the same null
     * handling.
     */
    private InverseBindingListener lastNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastName = TextViewBindingAdapter.getTextString(etLastName);
            RegistrationPresenter registrationJavaLangObjectNull = registration;
            boolean registrationJavaLangObject = (registrationJavaLangObjectNull) != null;
            if (registrationJavaLangObject) {
                ObservableField<String> registrationEmailObject = registrationJavaLangObjectNull.username;
                if (registrationEmailObject != null) {
                    registrationEmailObject.set(lastName);
                }
            }
        }
    };
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomEditText etLastName;

    public RegistrationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RegistrationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observables are watched, local ids 0 to 2. submitButton and nameInput come from slots
        // 3 and 2 of the 7 view slots and are stored by the superclass, so their tags are cleared
        // here after super returns.
        super(bindingComponent, root, 3
                , (FloatingActionButton) bindings[3]
                , (CustomEditText) bindings[2]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[6]
                , (View) bindings[4]
        );
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etLastName = (CustomEditText) bindings[1];
        this.etLastName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Ids map to bits 0->0x1 email, 1->0x2 username, 2->0x4 usernameFilled. Returning true
     * schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEmailChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onUsernameChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeEnabledFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onEmailChanged(ObservableField<String> email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onUsernameChanged(ObservableField<String> username, int fieldId) {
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

    /**
     * Raises 0x8, which every mask contains, so all three fields are re-read and re-registered. A
     * null presenter blanks both texts, disables submit and clears its click listener.
     */
    @Override
    public void setRegistration(@Nullable RegistrationPresenter registration) {
        this.registration = registration;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> registrationEmailObject = null;
        ObservableField<String> registrationUsernameObject = null;
        boolean registrationUsernameFilledObjectNull = false;
        SubmitClickListener submitListenerValue = null;

        String registrationUsernameObjectGet = null;
        ObservableField<Boolean> registrationUsernameFilledObject = null;
        Boolean registrationUsernameFilledObjectGet = null;

        String registrationEmailObjectGet = null;

        RegistrationPresenter registration = this.registration;
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (registration != null) {
                    // read registration.email
                    registrationEmailObject = registration.email;
                }
                // Registering null drops the listener on the previous presenter's field, so a
                // replaced presenter no longer triggers rebinds.
                updateRegistration(0, registrationEmailObject);

                if (registrationEmailObject != null) {
                    // read registration.email.get()
                    registrationEmailObjectGet = registrationEmailObject.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (registration != null) {
                    // read registration.username
                    registrationUsernameObject = registration.username;
                }
                updateRegistration(1, registrationUsernameObject);

                if (registrationUsernameObject != null) {
                    // read registration.username.get()
                    registrationUsernameObjectGet = registrationUsernameObject.get();
                }
            }
            // safeUnbox turns a missing field or a null value into false. Submit therefore stays
            // disabled until usernameFilled holds true.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (registration != null) {
                    // read registration.usernameFilled
                    registrationUsernameFilledObject = registration.usernameFilled;
                }
                updateRegistration(2, registrationUsernameFilledObject);

                if (registrationUsernameFilledObject != null) {
                    // read registration.usernameFilled.get()
                    registrationUsernameFilledObjectGet = registrationUsernameFilledObject.get();
                }


                // read ViewDataBinding.safeUnbox(registration.usernameFilled.get())
                registrationUsernameFilledObjectNull = ViewDataBinding.safeUnbox(registrationUsernameFilledObjectGet);
            }
            // the click listener is created once and rebound to the current presenter
            if ((dirtyFlags & 0x18L) != 0 && registration != null) {
                // One listener instance is reused across presenters, and only its target is
                // swapped.
                submitListenerValue = submitListener;
                if (submitListenerValue == null) {
                    submitListenerValue = new RegistrationBinding2.SubmitClickListener();
                    submitListener = submitListenerValue;
                }
                submitListenerValue = submitListenerValue.setValue(registration);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.submitButton.setEnabled(registrationUsernameFilledObjectNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.submitButton.setOnClickListener(submitListenerValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, registrationEmailObjectGet);
        }
        // Watchers are attached only on a full rebind (0x10), so they are added once rather than
        // on every field change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etLastName, null, null, null, lastNameWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.etLastName, registrationUsernameObjectGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x10 alone satisfies every mask.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * setValue returns null for a null presenter, so the button's listener is cleared rather than
     * left pointing at nothing. onClick assumes a non-null presenter has been set.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private RegistrationPresenter value;

        public RegistrationBinding2.SubmitClickListener setValue(RegistrationPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onNextClick(arg0);
        }
    }
}
