/*
 * Declares the typed view handles and the bindable form handler for the add/edit ad screen, as an
 * abstract ViewDataBinding whose subclass finds the views and keeps them in step with the handler.
 * The constructor hands the root and local field count to ViewDataBinding and stores each view
 * reference once, so every public field is final and set before any binding pass runs. The
 * included toolbar is kept as its own binding and registered as contained. Callers attach an
 * AdsFormHandler through setAddEditAds, and the subclass decides how its fields reach the views.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.promotionAds.ads.addEditAds.AdsFormHandler;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.viewPagers.images.ImagesViewPager;

public abstract class AddEditAdsBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton addPhotoButton;
    @NonNull
    public final CustomButton submitButton;
    @NonNull
    public final CustomEditText leadInput;
    @NonNull
    public final CustomEditText descriptionInput;
    @NonNull
    public final ImagesViewPager imagePager;
    @NonNull
    public final CardView imageVideoCard;
    @NonNull
    public final TextInputLayout titleLayout;
    @NonNull
    public final TextInputLayout leadLayout;
    /**
     * Binding of the included toolbar layout, not a plain view; its own views are reached through
     * it.
     */
    @NonNull
    public final ToolbarXcashDarkBinding toolbar;
    @NonNull
    public final CustomTextView startDateText;
    @NonNull
    public final CustomTextView endDateText;
    @Bindable
    protected AdsFormHandler addEditAds;
    protected AddEditAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomButton addPhotoButton, CustomButton submitButton, CustomEditText leadInput
            , CustomEditText descriptionInput, ImagesViewPager imagePager, CardView imageVideoCard
            , TextInputLayout descriptionLayout, TextInputLayout titleLayout, TextInputLayout leadLayout
            , ToolbarXcashDarkBinding toolbarLayoutWithXcashDark,CustomTextView startDateText,CustomTextView endDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotoButton = addPhotoButton;
        this.submitButton = submitButton;
        this.leadInput = leadInput;
        this.descriptionInput = descriptionInput;
        this.imagePager = imagePager;
        this.imageVideoCard = imageVideoCard;
        this.titleLayout = titleLayout;
        this.leadLayout = leadLayout;
        this.toolbar = toolbarLayoutWithXcashDark;
        // Registering the toolbar as contained routes its rebind requests to this binding, so it
        // is bound in the same pass; it must come after the assignment above.
        setContainedBinding(this.toolbar);
        this.startDateText = startDateText;
        this.endDateText = endDateText;
    }

    /**
     * Null is allowed and clears the handler; the subclass stores it and schedules a rebind.
     */
    public abstract void setAddEditAds(@Nullable AdsFormHandler addEditAds);
}
