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

/**
 * Base binding for the add/edit ad form. The views are final and assigned once; the form handler
 * is the only bindable variable.
 */
public abstract class AddEditAdsBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton saveButton;
    @NonNull
    public final CustomButton cancelButton;
    @NonNull
    public final CustomEditText titleInput;
    @NonNull
    public final CustomEditText descriptionInput;
    @NonNull
    public final ImagesViewPager imagePager;
    @NonNull
    public final CardView imageVideoCard;
    @NonNull
    public final TextInputLayout titleLayout;
    @NonNull
    public final TextInputLayout descriptionLayout;
    @NonNull
    public final ToolbarXcashDarkBinding toolbar;
    @NonNull
    public final CustomTextView headerText;
    @NonNull
    public final CustomTextView footerText;
    @Bindable
    protected AdsFormHandler addEditAds;
    protected AddEditAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomButton saveButton, CustomButton cancelButton, CustomEditText titleInput
            , CustomEditText descriptionInput, ImagesViewPager imagePager, CardView imageVideoCard
            , TextInputLayout inputLayoutHead, TextInputLayout titleLayout, TextInputLayout descriptionLayout
            , ToolbarXcashDarkBinding toolbarLayoutWithXcashDark,CustomTextView headerText,CustomTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.imagePager = imagePager;
        this.imageVideoCard = imageVideoCard;
        this.titleLayout = titleLayout;
        this.descriptionLayout = descriptionLayout;
        // The toolbar is an included layout with its own binding.
        this.toolbar = toolbarLayoutWithXcashDark;
        // Registering it as contained sends the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbar);
        this.headerText = headerText;
        this.footerText = footerText;
    }

    /**
     * Null is accepted, as the annotation marks.
     */
    public abstract void setAddEditAds(@Nullable AdsFormHandler addEditAds);
}
