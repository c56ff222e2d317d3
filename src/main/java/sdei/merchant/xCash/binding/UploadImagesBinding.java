/*
 * Ties an UploadCoverPresenter to an upload screen with six cover image views, a progress bar and
 * a next button. The presenter's enabled flag and its six image Uri fields are registered in
 * observed slots 0 to 6; setting the presenter sets bit 0x80 and invalidateAll sets bit 0x100, and
 * either one rereads everything they gate. Each cover gets an ItemClickListener built with this
 * binding and the cover number, and onItemClick turns action ids 1 to 6 into onCoverClicked calls.
 * Next clicks go through a reused NextClickListener that forwards them to nextClicked.
 */
package sdei.merchant.xCash.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.uploadImages.coverImages.UploadCoverPresenter;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CoverImageView;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Binds UploadCoverPresenter to six cover images, a progress bar and a next button. Each observed
 * ObservableField owns one dirty bit, so only the views whose source changed are rebound.
 */
public class UploadImagesBinding extends UploadCoverImagesBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 9);
        viewIdMap.put(R.id.title, 10);
    }
    /**
     * Bit layout: 0x1 enabled, 0x2 third, 0x4 second, 0x8 fifth, 0x10 fourth, 0x20 first, 0x40
     * sixth image, 0x80 presenter, 0x100 full rebind; all ones at the start marks work as pending
     * from construction.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener sixthCoverClickListener;
    @Nullable
    private final View.OnClickListener thirdCoverClickListener;
    @Nullable
    private final View.OnClickListener firstCoverClickListener;
    @Nullable
    private final View.OnClickListener fifthCoverClickListener;
    @Nullable
    private final View.OnClickListener fourthCoverClickListener;
    @Nullable
    private final View.OnClickListener secondCoverClickListener;
    /**
     * Created on the first bind that has a presenter and reused afterwards.
     */
    private NextClickListener nextClickListener;

    // OnClickListener
    @Override
    public final void onItemClick(int actionId, View targetView) {
        // The presenter is read at click time, so a presenter set later receives clicks without
        // the cover listeners being reattached; with no presenter the click is dropped.
        UploadCoverPresenter viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // Action ids 1 to 6 pass through unchanged as the cover number; any other id does
            // nothing.
            switch (actionId) {
                case 1:
                    viewModel.onCoverClicked(targetView, 1);
                    break;
                case 2:
                    viewModel.onCoverClicked(targetView, 2);
                    break;
                case 3:
                    viewModel.onCoverClicked(targetView, 3);
                    break;
                case 4:
                    viewModel.onCoverClicked(targetView, 4);
                    break;
                case 5:
                    viewModel.onCoverClicked(targetView, 5);
                    break;
                case 6:
                    viewModel.onCoverClicked(targetView, 6);
                    break;
                default:
            }
        }
    }


    public UploadImagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slots 0 to 8 come from layout tags, and the toolbar and title views
        // registered by id land in slots 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private UploadImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields, matching slots 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
                , (FloatingActionButton) bindings[8]
                , (CoverImageView) bindings[2]
                , (CoverImageView) bindings[3]
                , (CoverImageView) bindings[4]
                , (CoverImageView) bindings[5]
                , (CoverImageView) bindings[6]
                , (CoverImageView) bindings[7]
                , (ProgressBar) bindings[1]
                , (CustomTextView) bindings[10]
                , (View) bindings[9]
                );
        // Clearing the tags frees the markers mapBindings used to place these views once the slots
        // are filled.
        this.nextButton.setTag(null);
        this.firstCover.setTag(null);
        this.secondCover.setTag(null);
        this.thirdCover.setTag(null);
        this.fourthCover.setTag(null);
        this.fifthCover.setTag(null);
        this.sixthCover.setTag(null);
        // initial view variable
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        sixthCoverClickListener = new ItemClickListener(this, 6);
        // The numbers 1 to 6 given to these listeners are the action ids onItemClick switches on,
        // and each matches its cover's position.
        thirdCoverClickListener = new ItemClickListener(this, 3);
        firstCoverClickListener = new ItemClickListener(this, 1);
        fifthCoverClickListener = new ItemClickListener(this, 5);
        fourthCoverClickListener = new ItemClickListener(this, 4);
        secondCoverClickListener = new ItemClickListener(this, 2);
        // The listeners must exist before this call, because the 0x100 bit it sets makes the first
        // bind attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, yet every mask in executeBindings includes it, so all views
                // are rebound.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UploadCoverPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask except the one that only attaches cover listeners, so a new
            // presenter rereads and re-registers all its fields.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 enabled, 1 third, 2 second, 3
        // fifth, 4 fourth, 5 first, 6 sixth image; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeThirdImage((ObservableField<Uri>) object, fieldId);
            case 2 :
                return onChangeSecondImage((ObservableField<Uri>) object, fieldId);
            case 3 :
                return onChangeFifthImage((ObservableField<Uri>) object, fieldId);
            case 4 :
                return onChangeFourthImage((ObservableField<Uri>) object, fieldId);
            case 5 :
                return onChangeFirstImage((ObservableField<Uri>) object, fieldId);
            case 6 :
                return onChangeSixthImage((ObservableField<Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableField<Boolean> Enabled, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField reports from set; other ids
        // leave the bits alone and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 appears only in the 0x181 masks, so an enabled change updates
                        // nothing but the next button's enabled state.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdImage(ObservableField<Uri> ThirdImage, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 reaches only the 0x182 masks, so just the third cover is reread and
            // reloaded.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondImage(ObservableField<Uri> SecondImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFifthImage(ObservableField<Uri> FifthImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFourthImage(ObservableField<Uri> FourthImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slots and bits follow the localFieldId order, not the cover number: the first cover uses
     * slot 5 and bit 0x20, which reaches only the 0x1a0 masks.
     */
    private boolean onChangeFirstImage(ObservableField<Uri> FirstImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSixthImage(ObservableField<Uri> SixthImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; field changes arriving during this pass set fresh
            // bits that a later pass handles.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Boolean> enabled = null;
        UploadCoverPresenter viewModel = this.viewModel;
        ObservableField<Uri> thirdImage = null;
        boolean viewModelEnabledValue = false;
        ObservableField<Uri> secondImage = null;
        ObservableField<Uri> fourthImage = null;
        Uri thirdImageUri = null;
        NextClickListener viewModelNextClickedAndroidViewViewAndroidWidgetButtonButton = null;
        int viewModelProgress = 0;
        Uri fourthImageUri = null;
        Uri fifthImageUri = null;
        ObservableField<Uri> fifthImage = null;
        ObservableField<Uri> sixthImage = null;
        Uri sixthImageUri = null;
        Uri firstImageUri = null;
        ObservableField<Uri> firstImage = null;
        Uri secondImageUri = null;

        // 0x1ff is the union of all nine bits, so this gate skips the reads only on a pass with
        // nothing dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabled()
                        enabled = viewModel.isEnabled();
                    }
                    // Registering on each such pass moves the observer to the presenter's current
                    // field, or drops it when the presenter or the field is null.
                    updateRegistration(0, enabled);

                // read viewModel.isEnabled().get()
                viewModelEnabledValue = ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null);
            }
            // Progress and the next handler come from plain calls with no observed field, so they
            // refresh only under bits 0x80 or 0x100; with no presenter they stay 0 and null.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // read viewModel.getProgress()
                viewModelProgress = viewModel.getProgress();
                NextClickListener nextClickListener = this.nextClickListener;
                if (nextClickListener == null) {
                    nextClickListener = new NextClickListener();
                    this.nextClickListener = nextClickListener;
                }
                viewModelNextClickedAndroidViewViewAndroidWidgetButtonButton = nextClickListener.withModel(viewModel);
            }
            // Example: thirdUri.set(uri) reports field 0 on slot 1 and onChangeThirdImage sets
            // 0x2, so only the 0x182 blocks run, rereading thirdUri and reloading thirdCover while
            // the other five covers keep their images.
            if ((dirtyFlags & 0x182L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.thirdUri
                        thirdImage = viewModel.thirdUri;
                    }
                    updateRegistration(1, thirdImage);


                    // A null field and a null Uri both end up as a null Uri passed to
                    // loadFullImage below.
                    if (thirdImage != null) {
                        // read viewModel.thirdUri.get()
                        thirdImageUri = thirdImage.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.secondUri
                        secondImage = viewModel.secondUri;
                    }
                    updateRegistration(2, secondImage);


                    if (secondImage != null) {
                        // read viewModel.secondUri.get()
                        secondImageUri = secondImage.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.fifthUri
                        fifthImage = viewModel.fifthUri;
                    }
                    updateRegistration(3, fifthImage);


                    if (fifthImage != null) {
                        // read viewModel.fifthUri.get()
                        fifthImageUri = fifthImage.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.fourthUri
                        fourthImage = viewModel.fourthUri;
                    }
                    updateRegistration(4, fourthImage);


                    if (fourthImage != null) {
                        // read viewModel.fourthUri.get()
                        fourthImageUri = fourthImage.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.firstUri
                        firstImage = viewModel.firstUri;
                    }
                    updateRegistration(5, firstImage);


                    if (firstImage != null) {
                        // read viewModel.firstUri.get()
                        firstImageUri = firstImage.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sixthUri
                        sixthImage = viewModel.sixthUri;
                    }
                    updateRegistration(6, sixthImage);


                    if (sixthImage != null) {
                        // read viewModel.sixthUri.get()
                        sixthImageUri = sixthImage.get();
                    }
            }
        }
        // safeUnbox turns a missing field or a null value into false, so the next button stays
        // disabled until enabled holds true.
        if ((dirtyFlags & 0x181L) != 0) {

            this.nextButton.setEnabled(viewModelEnabledValue);
        }
        // A change to the enabled flag alone does not reach this block, since bit 0x1 is outside
        // 0x180.
        if ((dirtyFlags & 0x180L) != 0) {

            // A null listener detaches any earlier click handler from the next button.
            this.nextButton.setOnClickListener(viewModelNextClickedAndroidViewViewAndroidWidgetButtonButton);
            this.progressBar.setProgress(viewModelProgress);
        }
        // Cover listeners depend on nothing in the presenter, so only a full rebind attaches them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.firstCover.setOnClickListener(firstCoverClickListener);
            this.secondCover.setOnClickListener(secondCoverClickListener);
            this.thirdCover.setOnClickListener(thirdCoverClickListener);
            this.fourthCover.setOnClickListener(fourthCoverClickListener);
            this.fifthCover.setOnClickListener(fifthCoverClickListener);
            this.sixthCover.setOnClickListener(sixthCoverClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Each cover reloads under its own bit or the presenter and full-rebind bits, the same
            // mask that read its Uri above.
            ImageLoader.loadFullImage(this.firstCover, firstImageUri);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ImageLoader.loadFullImage(this.secondCover, secondImageUri);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            ImageLoader.loadFullImage(this.thirdCover, thirdImageUri);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ImageLoader.loadFullImage(this.fourthCover, fourthImageUri);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ImageLoader.loadFullImage(this.fifthCover, fifthImageUri);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            ImageLoader.loadFullImage(this.sixthCover, sixthImageUri);
        }
    }
    // Listener Stub Implementations
    public static class NextClickListener implements View.OnClickListener{
        private UploadCoverPresenter value;
        /**
         * Returns null for a null presenter so the next button's handler is removed; in this
         * binding it is only called with a non-null presenter.
         */
        public NextClickListener withModel(UploadCoverPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is set before the listener is attached, because withModel ran with a non-null
            // presenter in executeBindings.
            this.value.nextClicked(arg0);
        }
    }
}
