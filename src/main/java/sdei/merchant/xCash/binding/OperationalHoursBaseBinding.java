/*
 * Abstract data-binding base for the operational hours form. A subclass passes the inflated views
 * to the constructor, which stores them as final public fields, and implements setPresenter to
 * bind an OperationalHoursPresenter.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.OperationalHoursPresenter;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Base binding for the operational hours form. It exposes the name and address inputs, the next
 * button, the progress bar and the sub texts to the presenter.
 */
public abstract class OperationalHoursBaseBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView addressSubText;

    @NonNull
    public final CustomTextView nameSubText;

    @NonNull
    public final CustomEditText addressInput;

    @NonNull
    public final CustomEditText nameInput;


    @NonNull
    public final FloatingActionButton fab;

    @Bindable
    protected OperationalHoursPresenter presenter;

    /**
     * Arguments are matched by position, not by field order: the next button, then the address and
     * name inputs, then the progress bar, then the name and address sub texts.
     */
    protected OperationalHoursBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FloatingActionButton nextButton
            , CustomEditText addressInput
            , CustomEditText nameInput
            , TextInputLayout l6
            , TextInputLayout l7
            , ProgressBar p
            , View v
            , CustomTextView nameSubText
            , CustomTextView addressSubText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = nextButton;
        this.addressInput = addressInput;
        this.nameInput = nameInput;

        this.progressBar = p;
        this.nameSubText = nameSubText;
        this.addressSubText = addressSubText;
    }

    public abstract void setPresenter(@Nullable OperationalHoursPresenter presenter);
}
