/*
 * Gives typed access to a terms agreement layout: an action button, an agree checkbox and title
 * and description texts. It has no bindable properties; the constructor hands the root and field
 * count to ViewDataBinding and stores the four views in final fields.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class TermsAgreementBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton actionButton;
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView descriptionText;
    protected TermsAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomButton actionButton, AppCompatCheckBox agreeCheckBox, CustomTextView titleText
            , CustomTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.agreeCheckBox = agreeCheckBox;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
