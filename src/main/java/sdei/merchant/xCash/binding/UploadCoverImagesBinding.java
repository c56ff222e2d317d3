/*
 * Abstract data-binding base whose constructor keeps the next button, the six cover views and the
 * progress bar as public final fields. The UploadCoverPresenter is assigned into a bindable field
 * through the subclass's setViewModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sdei.merchant.xCash.features.questionary.uploadImages.coverImages.UploadCoverPresenter;
import sdei.merchant.xCash.widgets.CoverImageView;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Binding for the cover upload screen. It has a next button, six fixed cover slots from first to
 * sixth, a progress bar, and the presenter as its view model.
 */
public abstract class UploadCoverImagesBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton nextButton;

    @NonNull
    public final CoverImageView firstCover;

    @NonNull
    public final CoverImageView secondCover;

    @NonNull
    public final CoverImageView thirdCover;

    @NonNull
    public final CoverImageView fourthCover;

    @NonNull
    public final CoverImageView fifthCover;

    @NonNull
    public final CoverImageView sixthCover;

    @Bindable
    protected UploadCoverPresenter viewModel;

    @NonNull
    public final ProgressBar progressBar;

    protected UploadCoverImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton nextButton, CoverImageView firstCover, CoverImageView secondCover, CoverImageView thirdCover, CoverImageView fourthCover, CoverImageView fifthCover, CoverImageView sixthCover, ProgressBar progressBar, CustomTextView titleText, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.firstCover = firstCover;
        this.secondCover = secondCover;
        this.thirdCover = thirdCover;
        this.fourthCover = fourthCover;
        this.fifthCover = fifthCover;
        this.sixthCover = sixthCover;
        this.progressBar = progressBar;
    }

    /**
     * Implemented by the generated subclass. The presenter may be null, as the annotation allows.
     */
    public abstract void setViewModel(@Nullable UploadCoverPresenter viewModel);
}
