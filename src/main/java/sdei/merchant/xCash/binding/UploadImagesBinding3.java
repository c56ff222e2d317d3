/*
 * Binds an image-upload step to an UploadImagesPresenter. The next button's enabled state and the
 * cover thumbnail follow two observable fields. The next, cover and logo click handlers and the
 * progress value are taken only when the presenter is set or on a full invalidate. executeBindings
 * takes and clears the dirty bits under the lock, reads only what each mask calls for and then
 * writes the matching views, so views whose inputs did not change are left alone.
 */
package sdei.merchant.xCash.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sdei.merchant.xCash.features.questionary.uploadImages.UploadImagesPresenter;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CoverImageView;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Binds the image upload screen to UploadImagesPresenter. Dirty bits are 0x1 enabled field (slot
 * 0), 0x2 coverUri (slot 1), 0x4 view model replaced and 0x8 full invalidate. So 0xc means view
 * model or full invalidate, 0xd adds enabled, and 0xe adds coverUri.
 */
public class UploadImagesBinding3 extends UploadImagesBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots, 5 and 6, are found by id. Slot 0 is the root, 1 the progress bar, 2 the
        // logo image, 3 the cover image and 4 the next button.
        sViewsWithIds.put(merchant.dlc.xcashshop.R.id.toolbar, 5);
        sViewsWithIds.put(merchant.dlc.xcashshop.R.id.title, 6);
    }

    /**
     * The click adapters are created on first need and then reused, with setValue re-pointing each
     * one at the current presenter.
     */
    private NextClickListener mCallbackNext;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * mCallbackPickCover holds a RemoveImageListener, whose onClick calls onPickCoverClicked.
     * mCallbackPickLogo holds a ReplaceImageListener, whose onClick calls onPickLogoClicked.
     */
    private RemoveImageListener mCallbackPickCover;
    private ReplaceImageListener mCallbackPickLogo;
    private long mDirtyFlags;

    public UploadImagesBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UploadImagesBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: enabled in slot 0 and coverUri in slot 1.
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[4]
                , (CoverImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[1]
                , (CustomTextView) bindings[6]
                , (View) bindings[5]
        );
        // This value is overwritten by invalidateAll at the end of the constructor, which assigns
        // exactly 0x8.
        this.mDirtyFlags = -1;
        this.nextButton.setTag(null);
        this.coverImage.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the cover slot dirty. Any other id returns false and schedules no
     * rebind.
     */
    private boolean onCoverUriChanged(ObservableField<Uri> coverUriField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableField<Boolean> enabledField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UploadImagesPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 appears in the 0xc, 0xd and 0xe masks, so a new presenter refreshes the
            // handlers, progress, enabled state and cover in one pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onCoverUriChanged((ObservableField<Uri>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Uri viewModelCoverUri = null;
        boolean viewModelEnabledGetBooleanFalse = false;
        NextClickListener viewModelNextClicked = null;
        ReplaceImageListener viewModelOnPickLogoClicked = null;
        RemoveImageListener viewModelOnPickCoverClicked = null;

        int viewProgress = 0;
        UploadImagesPresenter viewModel = this.viewModel;


        // 0xf is any of the four bits, so this guards the whole read phase.
        if ((dirtyFlags & 0xfL) != 0) {


            // With a null presenter, all three handlers stay null and progress stays 0, so the
            // write phase below removes the click listeners and resets the bar.
            if (((dirtyFlags & 0xcL) != 0) && viewModel != null) {
                // read viewModel::onPickLogoClicked
                viewModelOnPickLogoClicked = (((mCallbackPickLogo) == null) ? (mCallbackPickLogo = new ReplaceImageListener()) : mCallbackPickLogo).setValue(viewModel);
                // read viewModel::nextClicked
                viewModelNextClicked = (((mCallbackNext) == null) ? (mCallbackNext = new NextClickListener()) : mCallbackNext).setValue(viewModel);
                // read viewModel.progress
                viewProgress = viewModel.getProgress();
                // read viewModel::onPickCoverClicked
                viewModelOnPickCoverClicked = (((mCallbackPickCover) == null) ? (mCallbackPickCover = new RemoveImageListener()) : mCallbackPickCover).setValue(viewModel);
            }

            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isEnabled()
                    viewModelEnabled = viewModel.isEnabled();
                }
                updateRegistration(0, viewModelEnabled);

                // safeUnbox turns a null field or null value into false, so the next button stays
                // disabled until the presenter reports true.
                viewModelEnabledGetBooleanFalse = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Uri> viewModelCoverUriField = null;
                if (viewModel != null) {
                    // read viewModel.coverUri
                    viewModelCoverUriField = viewModel.coverUri;
                }
                updateRegistration(1, viewModelCoverUriField);

                if (viewModelCoverUriField != null) {
                    // read viewModel.coverUri.get()
                    viewModelCoverUri = viewModelCoverUriField.get();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            this.nextButton.setEnabled(viewModelEnabledGetBooleanFalse);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Progress is refreshed only together with the handlers, on a new presenter or a full
            // invalidate, not when the presenter's progress changes later.
            this.nextButton.setOnClickListener(viewModelNextClicked);
            this.coverImage.setOnClickListener(viewModelOnPickCoverClicked);
            this.logoImage.setOnClickListener(viewModelOnPickLogoClicked);
            this.progressBar.setProgress(viewProgress);
        }
        // A null presenter, field or URI hands null to the loader.
        if ((dirtyFlags & 0xeL) != 0) {

            // Reloads only when the URI field, the view model or the full-invalidate bit changed.
            // The cover URI is drawn into coverImage.
            ImageLoader.loadThumbnail(this.coverImage, viewModelCoverUri);
        }
    }

    /**
     * There is no included binding here, so only this binding's own bits are checked.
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

    @Override
    public void invalidateAll() {
        // This replaces the bits with 0x8, which every mask includes, so the next pass reads and
        // writes everything.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();

    }

    /**
     * setValue returns null when given null, so assigning its result as a listener clears the
     * view's listener; onClick therefore only runs with a presenter set.
     */
    public static class NextClickListener implements android.view.View.OnClickListener {
        private UploadImagesPresenter viewModel;

        public NextClickListener setValue(UploadImagesPresenter viewModel) {
            this.viewModel = viewModel;
            return ((viewModel == null) ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.nextClicked(arg0);
        }
    }

    public static class ReplaceImageListener implements android.view.View.OnClickListener {
        private UploadImagesPresenter viewModel;

        public ReplaceImageListener setValue(UploadImagesPresenter viewModel) {
            this.viewModel = viewModel;
            return ((viewModel == null) ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onPickLogoClicked(arg0);
        }
    }

    public static class RemoveImageListener implements android.view.View.OnClickListener {
        private UploadImagesPresenter viewModel;

        public RemoveImageListener setValue(UploadImagesPresenter viewModel) {
            this.viewModel = viewModel;
            return ((viewModel == null) ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onPickCoverClicked(arg0);
        }
    }

}
