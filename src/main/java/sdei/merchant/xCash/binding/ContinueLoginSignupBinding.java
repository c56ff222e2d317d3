/*
 * Declares the data-binding base for the continue-to-login-or-signup layout: it keeps a
 * ContinueLoginSignupViewModel as a @Bindable field, exposes the continue text view, and leaves
 * setViewModel to subclasses.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.loginRegistration.continueLoginSignup.ContinueLoginSignupViewModel;
import sdei.merchant.xCash.widgets.CustomTextView;
import sdei.merchant.xCash.widgets.viewPagers.images.ImagesViewPager;

public abstract class ContinueLoginSignupBinding extends ViewDataBinding {

    @Bindable
    protected ContinueLoginSignupViewModel viewModel;

    @NonNull
    public final CustomTextView continueText;

    /**
     * Hands the component, root and observable field count to ViewDataBinding, then stores the
     * continue text view for callers.
     */
    protected ContinueLoginSignupBinding(Object component, View root, int fieldCount, ImagesViewPager viewPager, CustomTextView continueText) {
        super(component, root, fieldCount);
        this.continueText = continueText;
    }

    public abstract void setViewModel(@Nullable ContinueLoginSignupViewModel viewModel);
}
