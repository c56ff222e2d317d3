/*
 * Abstract data-binding base for the contact-us layout. It exposes the back button, the problem
 * and transaction number input layouts, the subject spinner and the FAQ text view as fixed public
 * references, and holds a ContactUsPresenter as its one bindable variable. Concrete subclasses
 * implement setViewModel to accept that presenter.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.more.contactUs.ContactUsPresenter;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class ContactUsBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextInputLayout problemLayout;
    @NonNull
    public final TextInputLayout transactionNumberLayout;
    @NonNull
    public final AppCompatSpinner subjectSpinner;
    @NonNull
    public final CustomTextView faqText;
    @Bindable
    protected ContactUsPresenter contactUsViewModel;

    protected ContactUsBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, TextInputLayout problemLayout, TextInputLayout transactionNumberLayout, AppCompatSpinner subjectSpinner, Toolbar toolbar, CustomTextView faqText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.problemLayout = problemLayout;
        this.transactionNumberLayout = transactionNumberLayout;
        this.subjectSpinner = subjectSpinner;
        this.faqText = faqText;
    }

    public abstract void setViewModel(@Nullable ContactUsPresenter contactUs);

}
