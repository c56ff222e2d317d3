/*
 * Abstract data-binding base for the add/edit promotion screen. The generated subclass passes the
 * inflated views to the constructor, which keeps them as public final fields for screen code. The
 * PromotionEditHandler view model lives in a bindable field that the subclass sets through
 * setViewModel. The included dark toolbar is held as its own binding and registered as a child of
 * this one.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.promotionAds.promotions.addEdit.PromotionEditHandler;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.viewPagers.images.ImagesViewPager;

public abstract class AddEditPromotionBinding extends ViewDataBinding {

    @NonNull
    public final CustomButton addPhotoButton;

    @NonNull
    public final CustomEditText leadInput;

    @NonNull
    public final CustomEditText descriptionInput;

    @NonNull
    public final ImagesViewPager imagePager;

    @NonNull
    public final CardView imageVideoCard;

    /**
     * Filled from the constructor's inputLayoutHead argument, which comes from id-mapped slot 12
     * in the subclass.
     */
    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout leadLayout;

    @NonNull
    public final ToolbarXcashDarkBinding toolbar;

    @Bindable
    protected PromotionEditHandler viewModel;

    @NonNull
    public final CustomTextView endDateText;

    @NonNull
    public final CustomTextView startDateText;

    protected AddEditPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomButton addPhotoButton, CustomEditText leadInput, CustomEditText descriptionInput, ImagesViewPager imagePager, CardView imageVideoCard, TextInputLayout detailsLayout, TextInputLayout inputLayoutHead, TextInputLayout leadLayout, ToolbarXcashDarkBinding toolbar, CustomTextView endDateText, CustomTextView startDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotoButton = addPhotoButton;
        this.leadInput = leadInput;
        this.descriptionInput = descriptionInput;
        this.imagePager = imagePager;
        this.imageVideoCard = imageVideoCard;
        this.nameLayout = inputLayoutHead;
        this.leadLayout = leadLayout;
        this.toolbar = toolbar;
        // setContainedBinding makes this binding the toolbar binding's container, so rebind
        // requests raised by the toolbar go through this binding.
        setContainedBinding(this.toolbar);
        this.endDateText = endDateText;
        this.startDateText = startDateText;
    }

    /**
     * The shown implementation stores the handler, flags it dirty and requests a rebind. Null is
     * allowed and clears every text and click listener on the next pass.
     */
    public abstract void setViewModel(@Nullable PromotionEditHandler viewModel);
}
