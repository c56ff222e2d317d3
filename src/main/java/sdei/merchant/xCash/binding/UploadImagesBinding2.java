/*
 * Declares the views and presenter slot that a concrete upload-images binding fills. The
 * constructor stores four of the views the subclass passes in, and the subclass's setViewModel
 * supplies the UploadImagesPresenter.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sdei.merchant.xCash.features.questionary.uploadImages.UploadImagesPresenter;
import sdei.merchant.xCash.widgets.CoverImageView;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Base binding for the upload-images screen: cover image, logo, next button and progress bar,
 * driven by an UploadImagesPresenter.
 */
public abstract class UploadImagesBinding2 extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton nextButton;
    @NonNull
    public final CoverImageView coverImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected UploadImagesPresenter viewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * may register.
     */
    protected UploadImagesBinding2(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton nextButton, CoverImageView coverImage, ImageView logoImage, ProgressBar progressBar, CustomTextView infoText, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.coverImage = coverImage;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable UploadImagesPresenter viewModel);
}
