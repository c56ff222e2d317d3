/*
 * Declares the views and the presenter slot for the add-photo-ID screen's binding. A concrete
 * subclass passes its views to the constructor and implements setViewModel to push presenter state
 * into them.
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
import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.questionary.buisnessProfile.addPhotoID.AddPhotoIdPresenter;
import sdei.merchant.xCash.widgets.CustomEditText;

public abstract class AddPhotoIdBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton submitButton;
    @NonNull
    public final CustomEditText nameInput;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Presenter that the concrete binding reads on each rebind; assign it through setViewModel so
     * that a rebind is scheduled.
     */
    @Bindable
    protected AddPhotoIdPresenter viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    protected AddPhotoIdBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton submitButton, CustomEditText nameInput, ImageView photoImage, TextInputLayout nameLayout, ProgressBar progressBar, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.photoImage = photoImage;
        this.nameLayout = nameLayout;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable AddPhotoIdPresenter viewModel);
}
