/*
 * Keeps the contact-us screen and a ContactUsPresenter in step through the data binding runtime.
 * The presenter's observable fields report changes to onFieldChange, which turns each change into
 * a dirty bit. executeBindings later takes and clears those bits and refreshes only the views
 * whose masks they hit. Edits typed into the two text fields flow back through the inverse
 * watchers, and clicks reach the presenter through reusable listener objects that setViewModel
 * points at each new presenter. The four image slots form a chain: each slot shows one URI, and
 * the next slot becomes visible only once the previous one has a URI.
 */
package sdei.merchant.xCash.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.more.contactUs.ContactUsPresenter;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Binds the contact-us layout to a ContactUsPresenter. Two text fields are two-way, four image
 * slots show URIs from the presenter, and six views pass their clicks to it. Dirty bits are 0x1
 * transactionNumber, 0x2 problem, 0x4 image2, 0x8 image1, 0x10 image3, 0x20 mobileNumber, 0x40
 * image0, 0x80 presenter replaced and 0x100 full rebind. Every mask below includes 0x180, so a new
 * presenter or invalidateAll refreshes everything.
 */
public class ContactUsBinding extends ContactUsBaseBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have ids but no binding expressions, with the slot each takes in the bindings
     * array. Slots 0 to 8 are the tagged views bound below, so these start at 9 and the array
     * needs 15 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.imgBtnBack, 10);
        sViewsWithIds.put(R.id.tvAddNew, 11);
        sViewsWithIds.put(R.id.spinner, 12);
        sViewsWithIds.put(R.id.inputLayoutTransactionNumber, 13);
        sViewsWithIds.put(R.id.inputLayoutProblem, 14);
    }

    /**
     * This is the inverse side of the transaction-number field: each edit is copied into the
     * presenter's transactionNumber field. With no presenter, or a null transactionNumber field,
     * the edit stays only in the view.
     */
    private InverseBindingListener transactionNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String transactionNumber = TextViewBindingAdapter.getTextString(etTransactionNumber);
            ContactUsPresenter contactUs = contactUsViewModel;
            boolean contactUsJavaLangObjectNull = (contactUs) != null;
            if (contactUsJavaLangObjectNull) {
                ObservableField<String> contactUsTransactionNumberObject = contactUs.transactionNumber;
                if (contactUsTransactionNumberObject != null) {
                    contactUsTransactionNumberObject.set(transactionNumber);
                }
            }
        }
    };


    /**
     * Inverse side of the problem field, with the same null handling as transactionNumberWatcher:
     * the text read from etProblem goes into the presenter's problem field.
     */
    private InverseBindingListener problemWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String problem = TextViewBindingAdapter.getTextString(etProblem);
            ContactUsPresenter contactUs = contactUsViewModel;
            boolean contactUsJavaLangObjectNull = (contactUs) != null;
            if (contactUsJavaLangObjectNull) {
                ObservableField<String> contactUsProblemObject = contactUs.problem;
                if (contactUsProblemObject != null) {
                    contactUsProblemObject.set(problem);
                }
            }
        }
    };


    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x100 before
     * the first bind. Every read and write of it happens under synchronized (this).
     */
    private long dirtyFlags =-1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomEditText etTransactionNumber;
    @NonNull
    private final CustomEditText etProblem;
    /**
     * Image slots in the order the chain fills them: imageViewOne shows image0, imageViewTwo
     * image1, imageViewThree image2 and imageViewFour image3.
     */
    @NonNull
    private final ImageView imageViewOne, imageViewTwo, imageViewThree, imageViewFour;
    @NonNull
    private final CustomButton btnSubmit;
    @NonNull
    private final CustomTextView tvMobileNumber;

    /**
     * Public entry point: mapBindings walks root and fills a 15-slot array with its views, which
     * the private constructor then unpacks.
     */
    public ContactUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields this binding can watch, matching local ids 0 to 6
        // in onFieldChange. The views without expressions are handed to the superclass.
        super(bindingComponent, root, 7
                , (ImageButton) bindings[10]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[13]
                , (AppCompatSpinner) bindings[12]
                , (Toolbar) bindings[9]
                , (CustomTextView) bindings[11]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each bound view's tag removes the marker mapBindings used to find that view.
        this.rootLayout.setTag(null);
        this.etTransactionNumber = (CustomEditText) bindings[1];
        this.etTransactionNumber.setTag(null);
        this.etProblem = (CustomEditText) bindings[2];
        this.etProblem.setTag(null);
        this.imageViewOne = (ImageView) bindings[3];
        this.imageViewOne.setTag(null);
        this.imageViewTwo = (ImageView) bindings[4];
        this.imageViewTwo.setTag(null);
        this.imageViewThree = (ImageView) bindings[5];
        this.imageViewThree.setTag(null);
        this.imageViewFour = (ImageView) bindings[6];
        this.imageViewFour.setTag(null);
        this.btnSubmit = (CustomButton) bindings[7];
        this.btnSubmit.setTag(null);
        this.tvMobileNumber = (CustomTextView) bindings[8];
        this.tvMobileNumber.setTag(null);
        setRootTag(root);
        // invalidateAll comes after every view field is assigned, because the rebind it schedules
        // touches all of them.
        invalidateAll();
    }

    /**
     * Called by the runtime when a registered observable changes. Each local id given to
     * updateRegistration in executeBindings maps to one dirty bit: 0 transactionNumber 0x1, 1
     * problem 0x2, 2 image2 0x4, 3 image1 0x8, 4 image3 0x10, 5 mobileNumber 0x20, 6 image0 0x40.
     * An unknown id returns false, which schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTransactionNumberText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeProblemText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeThirdImageUri((ObservableField<Uri>) object, fieldId);
            case 3:
                return onChangeSecondImageUri((ObservableField<Uri>) object, fieldId);
            case 4:
                return onChangeFourthImageUri((ObservableField<Uri>) object, fieldId);
            case 5:
                return onChangeMobileNumberText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeImageUri((ObservableField<Uri>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableField sends on set. The bit is added under
     * the lock, and returning true asks the runtime for a rebind; any other fieldId is ignored.
     * The handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeImageUri(ObservableField<Uri> imageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondImageUri(ObservableField<Uri> imageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 is the image2 field. Its bit 0x4 selects the 0x184 mask, which reloads
     * imageViewThree and sets imageViewFour's visibility.
     */
    private boolean onChangeThirdImageUri(ObservableField<Uri> imageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4, image3, bit 0x10: only imageViewFour's image is reloaded.
     */
    private boolean onChangeFourthImageUri(ObservableField<Uri> imageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, mobileNumber, bit 0x20: only tvMobileNumber's text is reset.
     */
    private boolean onChangeMobileNumberText(ObservableField<String> mobileNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProblemText(ObservableField<String> problem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTransactionNumberText(ObservableField<String> transactionNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ContactUsPresenter viewModel) {
        // The presenter is stored before the bit is raised, so the next executeBindings reads the
        // new one. 0x80 lies in every field and listener mask, so all observables are
        // re-registered on the new presenter and all click listeners are rebound.
        this.contactUsViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Announces that this binding's presenter property changed, then schedules the rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives during
        // this pass sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field contactUs.transactionNumber
        ObservableField<String> contactUsTransactionNumberObject = null;
        // field contactUs.problem
        ObservableField<String> contactUsProblemObject = null;
        // field contactUs.mobileNumber
        ObservableField<String> contactUsMobileNumberObject = null;
        String contactUsMobileNumberObjectGet = null;
        // field contactUs.problem.get()
        String contactUsProblemObjectGet = null;
        // field contactUs.transactionNumber.get()
        String contactUsTransactionNumberObjectGet = null;
        boolean contactUsImage0UriNull = false;
        boolean contactUsImage2UriNull = false;
        boolean contactUsImage1UriNull = false;
        // field contactUs.image2
        ObservableField<Uri> contactUsImage2 = null;
        Uri contactUsImage2Uri = null;
        // field contactUs.image1
        ObservableField<Uri> contactUsImage1 = null;
        Uri contactUsImage1Uri = null;
        // field contactUs.image3
        ObservableField<Uri> contactUsImage3 = null;
        Uri contactUsImage3Uri = null;
        // field contactUs.image0
        ObservableField<Uri> contactUsImage0 = null;
        Uri contactUsImage0Uri = null;
        RemoveClickListener pickImage2ListenerValue = null;
        GalleryClickListener pickImage4ListenerValue = null;
        CameraClickListener pickImage3ListenerValue = null;
        PhotoClickListener pickImage1ListenerValue = null;
        NextClickListener nextListenerValue = null;
        SubmitClickListener callSupportListenerValue = null;

        // Read once into a local, so the whole pass works against a single presenter reference.
        ContactUsPresenter contactUs = contactUsViewModel;

        // 0 equals View.VISIBLE; each of these is applied only under the same mask that computes
        // it.
        int imageViewFourVisibility = 0;
        int imageViewTwoVisibility = 0;
        int imageViewThreeVisibility = 0;

        // 0x1ff covers every bit that onFieldChange, setViewModel and invalidateAll can set.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each block fetches one observable from the current presenter and leaves it null when
            // there is none. Example: a change to transactionNumber alone gives 0x1, which hits
            // 0x181 but none of the other masks, so only this field is re-read and only
            // etTransactionNumber is set.
            if ((dirtyFlags & 0x181L) != 0) {
                if (contactUs != null) {
                    contactUsTransactionNumberObject = contactUs.transactionNumber;
                }
                // updateRegistration moves local id 0's listener from the previously watched
                // object to this one, or drops it for null, so later set calls on the field reach
                // onFieldChange.
                updateRegistration(0, contactUsTransactionNumberObject);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (contactUs != null) {
                    contactUsProblemObject = contactUs.problem;
                }
                updateRegistration(1, contactUsProblemObject);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (contactUs != null) {
                    contactUsMobileNumberObject = contactUs.mobileNumber;
                }
                updateRegistration(5, contactUsMobileNumberObject);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (contactUs != null) {
                    contactUsImage0 = contactUs.image0;
                }
                updateRegistration(6, contactUsImage0);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (contactUs != null) {
                    contactUsImage2 = contactUs.image2;
                }
                updateRegistration(2, contactUsImage2);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (contactUs != null) {
                    contactUsImage1 = contactUs.image1;
                }
                updateRegistration(3, contactUsImage1);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (contactUs != null) {
                    contactUsImage3 = contactUs.image3;
                }
                updateRegistration(4, contactUsImage3);
            }
            // click listeners are created once and rebound to the current presenter
            if ((dirtyFlags & 0x180L) != 0 && contactUs != null) {
                if (pickImage2Listener == null) {
                    pickImage2Listener = new RemoveClickListener();
                }
                pickImage2ListenerValue = pickImage2Listener.setValue(contactUs);
                if (pickImage4Listener == null) {
                    pickImage4Listener = new GalleryClickListener();
                }
                pickImage4ListenerValue = pickImage4Listener.setValue(contactUs);
                if (pickImage3Listener == null) {
                    pickImage3Listener = new CameraClickListener();
                }
                pickImage3ListenerValue = pickImage3Listener.setValue(contactUs);
                if (pickImage1Listener == null) {
                    pickImage1Listener = new PhotoClickListener();
                }
                pickImage1ListenerValue = pickImage1Listener.setValue(contactUs);
                if (nextListener == null) {
                    nextListener = new NextClickListener();
                }
                nextListenerValue = nextListener.setValue(contactUs);
                if (callSupportListener == null) {
                    callSupportListener = new SubmitClickListener();
                }
                callSupportListenerValue = callSupportListener.setValue(contactUs);
            }

            // A missing presenter or field leaves the value null, and setText below then empties
            // the view.
            if ((dirtyFlags & 0x181L) != 0) {
                if (contactUsTransactionNumberObject != null) {
                    contactUsTransactionNumberObjectGet = contactUsTransactionNumberObject.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (contactUsProblemObject != null) {
                    contactUsProblemObjectGet = contactUsProblemObject.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (contactUsMobileNumberObject != null) {
                    contactUsMobileNumberObjectGet = contactUsMobileNumberObject.get();
                }
            }
            // image2 decides imageViewFour: a null URI hides it with GONE, otherwise it shows.
            // Example: setting image2 to a URI marks 0x4, which hits 0x184, so imageViewThree
            // loads that URI and imageViewFour becomes visible.
            if ((dirtyFlags & 0x184L) != 0) {
                if (contactUsImage2 != null) {
                    contactUsImage2Uri = contactUsImage2.get();
                }

                contactUsImage2UriNull = (contactUsImage2Uri) == (null);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (contactUsImage2UriNull) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }


                imageViewFourVisibility = contactUsImage2UriNull ? View.GONE : View.VISIBLE;
            }
            // image3 drives no visibility, since no slot follows imageViewFour.
            if ((dirtyFlags & 0x190L) != 0) {
                if (contactUsImage3 != null) {
                    contactUsImage3Uri = contactUsImage3.get();
                }
            }
            // image0 decides imageViewTwo in the same way.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (contactUsImage0 != null) {
                    contactUsImage0Uri = contactUsImage0.get();
                }

                contactUsImage0UriNull = (contactUsImage0Uri) == (null);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (contactUsImage0UriNull) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                imageViewTwoVisibility = contactUsImage0UriNull ? View.GONE : View.VISIBLE;
            }
            // image1 decides imageViewThree in the same way.
            if ((dirtyFlags & 0x188L) != 0) {
                if (contactUsImage1 != null) {
                    contactUsImage1Uri = contactUsImage1.get();
                }

                contactUsImage1UriNull = (contactUsImage1Uri) == (null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (contactUsImage1UriNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }


                imageViewThreeVisibility = contactUsImage1UriNull ? View.GONE : View.VISIBLE;
            }
        }
        // setText leaves the view alone when the text already matches, so a value a watcher just
        // copied into the field and that is bound back here does not start another round.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.etTransactionNumber, contactUsTransactionNumberObjectGet);
        }
        // The watchers are attached only on a full rebind. They read contactUsViewModel at each
        // edit, so they keep working after setViewModel without being attached again.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etTransactionNumber, null, null, null, transactionNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etProblem, null, null, null, problemWatcher);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.etProblem, contactUsProblemObjectGet);
        }
        // Clicks map as follows: imageViewOne to pickImage1, imageViewTwo to pickImage2,
        // imageViewThree to pickImage3, imageViewFour to pickImage4, btnSubmit to nextClicked and
        // tvMobileNumber to callSupport.
        if ((dirtyFlags & 0x180L) != 0) {
            this.imageViewOne.setOnClickListener(pickImage1ListenerValue);
            this.imageViewTwo.setOnClickListener(pickImage2ListenerValue);
            this.imageViewThree.setOnClickListener(pickImage3ListenerValue);
            this.imageViewFour.setOnClickListener(pickImage4ListenerValue);
            this.btnSubmit.setOnClickListener(nextListenerValue);
            this.tvMobileNumber.setOnClickListener(callSupportListenerValue);
        }
        // Each slot loads its URI and shows or hides the next slot under the same mask, so the
        // image and the next slot's visibility change together. A null URI is passed to
        // loadSmallImage as it is.
        if ((dirtyFlags & 0x1c0L) != 0) {
            ImageLoader.loadSmallImage(this.imageViewOne, contactUsImage0Uri);
            this.imageViewTwo.setVisibility(imageViewTwoVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ImageLoader.loadSmallImage(this.imageViewTwo, contactUsImage1Uri);
            this.imageViewThree.setVisibility(imageViewThreeVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ImageLoader.loadSmallImage(this.imageViewThree, contactUsImage2Uri);
            this.imageViewFour.setVisibility(imageViewFourVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ImageLoader.loadSmallImage(this.imageViewFour, contactUsImage3Uri);
        }
        // The mobile number is one-way: no watcher sends tvMobileNumber's text back to the
        // presenter.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.tvMobileNumber, contactUsMobileNumberObjectGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x100 is in every mask, so any other pending bits add nothing
            // and can be dropped.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits for executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Created lazily on the first pass that has a presenter and kept for the binding's lifetime;
     * each one holds the presenter its clicks go to.
     */
    private RemoveClickListener pickImage2Listener;
    private GalleryClickListener pickImage4Listener;
    private CameraClickListener pickImage3Listener;
    private PhotoClickListener pickImage1Listener;
    private NextClickListener nextListener;
    private SubmitClickListener callSupportListener;
    public static class RemoveClickListener implements View.OnClickListener{
        private ContactUsPresenter value;
        /**
         * Stores the presenter and returns this, or null when none is given. The caller can then
         * pass the result straight to setOnClickListener and leave the view without a listener.
         * The other listener classes do the same.
         */
        public RemoveClickListener setValue(ContactUsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Uses whatever presenter the last setValue stored.
            this.value.pickImage2(arg0);
        }
    }
    public static class GalleryClickListener implements View.OnClickListener{
        private ContactUsPresenter value;
        public GalleryClickListener setValue(ContactUsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.pickImage4(arg0);
        }
    }
    public static class CameraClickListener implements View.OnClickListener{
        private ContactUsPresenter value;
        public CameraClickListener setValue(ContactUsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.pickImage3(view);
        }
    }

    public static class PhotoClickListener implements View.OnClickListener{
        private ContactUsPresenter value;
        public PhotoClickListener setValue(ContactUsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.pickImage1(view);
        }
    }

    public static class NextClickListener implements View.OnClickListener{
        private ContactUsPresenter value;
        public NextClickListener setValue(ContactUsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.nextClicked(view);
        }
    }

    public static class SubmitClickListener implements View.OnClickListener{
        private ContactUsPresenter value;
        public SubmitClickListener setValue(ContactUsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.callSupport(view);
        }
    }

}
