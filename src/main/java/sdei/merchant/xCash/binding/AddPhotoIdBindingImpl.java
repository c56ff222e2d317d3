/*
 * Keeps the add-photo-ID views in step with an AddPhotoIdPresenter. setViewModel and the
 * observable-field callbacks set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads only the presenter values whose bits are
 * set, re-registers their observables and writes the results to the views. Text typed into
 * nameInput flows back into the presenter's citizenIdField through nameTextWatcher. Three reusable
 * click listeners forward view clicks to presenter methods.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

import sdei.merchant.xCash.features.questionary.buisnessProfile.addPhotoID.AddPhotoIdPresenter;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public class AddPhotoIdBindingImpl extends AddPhotoIdBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit set of pending work: 0x1 to 0x10 stand for observable slots 0 to 4 (slot n sets 1<<n),
     * 0x20 for a new presenter and 0x40 for a full rebind. The starting value of -1 is replaced
     * with 0x40 by the constructor's invalidateAll before any rebind runs.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomTextView hintText;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final CustomTextView counterText;

    // Two-way binding: writes the edited text back into viewModel.citizenIdField
    private InverseBindingListener nameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of nameInput, because executeBindings installs this listener as
            // the field's text watcher.
            String userName = TextViewBindingAdapter.getTextString(nameInput);
            // If there is no presenter or no citizenIdField, the edit is dropped. Otherwise
            // setting citizenIdField notifies its slot 4 observer, which sets 0x10 and leads to a
            // rebind that writes the same text back to nameInput.
            AddPhotoIdPresenter vm = viewModel;
            if (vm != null) {
                ObservableField<String> citizenIdField = vm.citizenIdField;
                if (citizenIdField != null) {
                    citizenIdField.set(userName);
                }
            }
        }
    };
    /**
     * Created the first time executeBindings needs them and reused afterwards. Each one forwards
     * clicks to whichever presenter it was last given.
     */
    private SubmitClickListener submitListener;
    private NextClickListener nextListener;
    private PreviousClickListener previousListener;

    static {

        // These numbers must match the indexes the private constructor casts: 9 becomes the
        // toolbar argument, 10 nameLayout and 11 photoImage.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.inputLayoutName, 10);
        sViewsWithIds.put(R.id.imgView, 11);

    }

    /**
     * Builds the 12-slot view array from the inflated root, then passes it to the private
     * constructor, which casts each slot to its view type.
     */
    public AddPhotoIdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AddPhotoIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, that executeBindings fills with
        // updateRegistration.
        super(bindingComponent, root, 5
                , (FloatingActionButton) bindings[8]
                , (CustomEditText) bindings[3]
                , (ImageView) bindings[11]
                , (TextInputLayout) bindings[10]
                , (ProgressBar) bindings[1]
                , (View) bindings[9]
        );
        // setTag(null) clears the tag each view carried in the layout once mapBindings has located
        // it.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.hintText = (CustomTextView) bindings[4];
        this.hintText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[5];
        this.frameLayout.setTag(null);
        this.backButton = (ImageButton) bindings[6];
        this.backButton.setTag(null);
        this.counterText = (CustomTextView) bindings[7];
        this.counterText.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so the data binding library can find the binding
        // from the view later.
        setRootTag(root);

        // Sets the full-rebind bit 0x40, so the first executeBindings fills every view and
        // attaches the text watcher.
        invalidateAll();
    }

    // fieldId 0 means all properties of the observable changed
    private boolean onChangeViewModelErrorText(ObservableField<String> viewModelErrorText, int fieldId) {
        // Handles slot 4, which executeBindings registers to citizenIdField, and sets bit 0x10.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableField<Boolean> viewModelEnabled, int fieldId) {
        // Handles slot 2, which executeBindings registers to photoSelected, and sets bit 0x4,
        // which reruns the visibility block.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableField<Boolean> viewModelLoading, int fieldId) {
        // Handles slot 3, the ObservableField returned by isEnabled(), and sets bit 0x8, which
        // re-reads it and updates submitButton's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHint(ObservableField<String> viewModelHint, int fieldId) {
        // Handles slot 1, which executeBindings registers to errorText, and sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // Handles slot 0, which executeBindings registers to hintText, and sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddPhotoIdPresenter viewModel) {
        // Bit 0x20 is part of every presenter-reading mask (0x60 to 0x70), so all presenter values
        // are re-read, but the 0x40-only text-watcher step is not repeated. notifyPropertyChanged
        // informs observers of this binding, and requestRebind schedules executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot. The casts hold because executeBindings registers these
        // ObservableField types in slots 0 to 4. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelErrorText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags is copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelHintTextGet = null;
        java.lang.String viewModelErrorTextGet = null;
        java.lang.Boolean viewModelIsEnabled = null;
        boolean viewModelPhotoSelected = false;
        int viewModelPhotoSelectedViewVisibleViewGONE = 0;
        android.view.View.OnClickListener viewModelOnRemovePhotoClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelNextClickedAndroidViewViewOnClickListener = null;
        int viewModelPhotoSelectedViewGONEViewVisible = 0;
        int viewModelProgress = 0;
        java.lang.String viewModelCitizenIdField = null;
        // Every read below uses this local copy. With a null presenter each value keeps its
        // default: null, false or 0.
        AddPhotoIdPresenter viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnPickPhotoClickedAndroidViewViewOnClickListener = null;

        // 0x7f covers bits 0x1 to 0x40; if none of them is set, nothing needs to be read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 means a slot 0 change, a new presenter or a full rebind.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.hintText
                    ObservableField<String> viewModelHintText = null;
                    if (viewModel != null) {
                        viewModelHintText = viewModel.hintText;
                    }
                    // updateRegistration moves slot 0's observer to the current hintText and drops
                    // the old one. Passing null just unregisters the slot.
                    updateRegistration(0, viewModelHintText);


                    if (viewModelHintText != null) {
                        // read viewModel.hintText.get()
                        viewModelHintTextGet = viewModelHintText.get();
                    }
            }
            // Mask 0x62 covers slot 1. The errorText value read here is later written to
            // titleText.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.errorText
                    ObservableField<String> viewModelErrorText = null;
                    if (viewModel != null) {
                        viewModelErrorText = viewModel.errorText;
                    }
                    updateRegistration(1, viewModelErrorText);


                    if (viewModelErrorText != null) {
                        // read viewModel.errorText.get()
                        viewModelErrorTextGet = viewModelErrorText.get();
                    }
            }
            // Progress and the three listeners are refreshed only on a new presenter or a full
            // rebind (0x60). getProgress is not observed, so later changes to it appear only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                    // read viewModel::onRemovePhotoClicked
                    viewModelOnRemovePhotoClickedAndroidViewViewOnClickListener = (((submitListener == null) ? (submitListener = new SubmitClickListener()) : submitListener)).setViewModel(viewModel);
                    // read viewModel::nextClicked
                    viewModelNextClickedAndroidViewViewOnClickListener = (((nextListener == null) ? (nextListener = new NextClickListener()) : nextListener)).setViewModel(viewModel);
                    // read viewModel::onPickPhotoClicked
                    viewModelOnPickPhotoClickedAndroidViewViewOnClickListener = (((previousListener == null) ? (previousListener = new PreviousClickListener()) : previousListener)).setViewModel(viewModel);
                }




            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.photoSelected
                    ObservableField<Boolean> viewModelPhotoSelected1 = null;
                    // safeUnbox below turns a null Boolean into false. So with a missing presenter
                    // or value, frameLayout is hidden and counterText is shown.
                    java.lang.Boolean viewModelPhotoSelectedGet = null;
                    if (viewModel != null) {
                        viewModelPhotoSelected1 = viewModel.photoSelected;
                    }
                    updateRegistration(2, viewModelPhotoSelected1);


                    if (viewModelPhotoSelected1 != null) {
                        // read viewModel.photoSelected.get()
                        viewModelPhotoSelectedGet = viewModelPhotoSelected1.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.photoSelected.get())
                    viewModelPhotoSelected = ViewDataBinding.safeUnbox(viewModelPhotoSelectedGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelPhotoSelected) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.photoSelected.get()) ? View.VISIBLE : View.GONE
                    viewModelPhotoSelectedViewVisibleViewGONE = ((viewModelPhotoSelected) ? View.VISIBLE : View.GONE);
                    // read ViewDataBinding.safeUnbox(viewModel.photoSelected.get()) ? View.GONE : View.VISIBLE
                    viewModelPhotoSelectedViewGONEViewVisible = ((viewModelPhotoSelected) ? View.GONE : View.VISIBLE);
            }
            // Mask 0x68 re-reads the field returned by isEnabled() and registers it in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.isEnabled
                    ObservableField<Boolean> viewModelIsEnabled1 = null;
                    if (viewModel != null) {
                        viewModelIsEnabled1 = viewModel.isEnabled();
                    }
                    updateRegistration(3, viewModelIsEnabled1);


                    if (viewModelIsEnabled1 != null) {
                        // read viewModel.isEnabled.get()
                        viewModelIsEnabled = viewModelIsEnabled1.get();
                    }
            }
            // Mask 0x70 covers slot 4, citizenIdField, the same field that nameTextWatcher writes
            // to.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.citizenIdField
                    ObservableField<String> viewModelCitizenIdField1 = null;
                    if (viewModel != null) {
                        viewModelCitizenIdField1 = viewModel.citizenIdField;
                    }
                    updateRegistration(4, viewModelCitizenIdField1);


                    if (viewModelCitizenIdField1 != null) {
                        // read viewModel.citizenIdField.get()
                        viewModelCitizenIdField = viewModelCitizenIdField1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // A null isEnabled value unboxes to false, which disables submitButton.
            this.submitButton.setEnabled(ViewDataBinding.safeUnbox(viewModelIsEnabled));
        }
        // This uses the same 0x60 mask as the read block, so listeners and progress are written
        // exactly when they were read. With a null presenter the listeners stay null and the
        // views' click handlers are cleared.
        if ((dirtyFlags & 0x60L) != 0) {

            this.submitButton.setOnClickListener(viewModelNextClickedAndroidViewViewOnClickListener);
            // Wiring: submitButton calls nextClicked through NextClickListener, backButton calls
            // onRemovePhotoClicked through SubmitClickListener, and counterText calls
            // onPickPhotoClicked through PreviousClickListener.
            this.backButton.setOnClickListener(viewModelOnRemovePhotoClickedAndroidViewViewOnClickListener);
            this.counterText.setOnClickListener(viewModelOnPickPhotoClickedAndroidViewViewOnClickListener);
            this.progressBar.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches, so echoing back what the user just typed does not reset the cursor.
            TextViewBindingAdapter.setText(this.nameInput, viewModelCitizenIdField);
        }
        // Only a full rebind (0x40) attaches the watcher. Partial rebinds leave the attached
        // watcher in place.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameTextWatcher);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // titleText shows the errorText value read under mask 0x62.
            TextViewBindingAdapter.setText(this.titleText, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Exactly one of the two views is visible: photoSelected true shows frameLayout, while
            // false or null shows counterText.
            this.frameLayout.setVisibility(viewModelPhotoSelectedViewVisibleViewGONE);
            this.counterText.setVisibility(viewModelPhotoSelectedViewGONEViewVisible);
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
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private AddPhotoIdPresenter viewModel;

        @Override
        public void onClick(View arg0) {
            // executeBindings attaches this listener to backButton.
            viewModel.onRemovePhotoClicked(arg0);
        }

        /**
         * Returning null for a null presenter lets the caller install no listener. Returning this
         * lets the same instance be reused with each new presenter.
         */
        public SubmitClickListener setViewModel(AddPhotoIdPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
    public static class NextClickListener implements android.view.View.OnClickListener {
        private AddPhotoIdPresenter viewModel;

        @Override
        public void onClick(View arg0) {
            // executeBindings attaches this listener to submitButton.
            viewModel.nextClicked(arg0);
        }

        public NextClickListener setViewModel(AddPhotoIdPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
    public static class PreviousClickListener implements android.view.View.OnClickListener {
        private AddPhotoIdPresenter viewModel;

        @Override
        public void onClick(View arg0) {
            // executeBindings attaches this listener to counterText.
            viewModel.onPickPhotoClicked(arg0);
        }

        public PreviousClickListener setViewModel(AddPhotoIdPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
}
