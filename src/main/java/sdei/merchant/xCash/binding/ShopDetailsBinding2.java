/*
 * Abstract binding base for a shop-details form. It exposes the submit button, name and address
 * inputs with their layouts, a progress bar, a scroll view, a header and a branch-only view, and
 * holds the form actions that subclasses set through setShopDetails.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.ShopDetailsFormActions;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class ShopDetailsBinding2 extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton submitButton;
    @NonNull
    public final CustomEditText nameInput;
    @NonNull
    public final CustomEditText addressInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CustomTextView headerText;
    @NonNull
    public final TextInputLayout addressInputLayout;
    @NonNull
    public final View branchOnlyView;
    /**
     * Protected so a subclass can read the current form actions during its binding pass.
     */
    @Bindable
    protected ShopDetailsFormActions shopDetails;
    /**
     * Subclasses must pass the views in exactly this order. The fifth argument, addressLayout, is
     * stored in the field addressInputLayout, so the parameter and field names differ.
     */
    protected ShopDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton submitButton
        , CustomEditText nameInput
        , CustomEditText addressInput
        , TextInputLayout nameLayout
        , TextInputLayout addressLayout
        , ProgressBar progressBar
        , ScrollView scrollView
        , View line
        , CustomTextView headerText
        , View branchOnlyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.addressInput = addressInput;
        this.nameLayout = nameLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.addressInputLayout = addressLayout;
        this.branchOnlyView = branchOnlyView;
    }
    public abstract void setShopDetails(@Nullable ShopDetailsFormActions shopDetails);

}
