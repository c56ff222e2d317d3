/*
 * Abstract binding base for a bank-details form. It keeps public references to the submit button,
 * the account number and name inputs, the input layout, the progress bar and the bank-name text,
 * plus a bindable presenter that subclasses set through setBankDetailsViewModel. The constructor
 * receives a toolbar view but keeps no reference to it.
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

import sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsPresenter;
import sdei.merchant.xCash.widgets.CustomEditText;
import sdei.merchant.xCash.widgets.CustomTextView;

public abstract class BankDetailsBinding2 extends  ViewDataBinding {

    @Bindable
    protected BankDetailsPresenter bankDetailsViewModel;
    @NonNull
    public final FloatingActionButton submitFab;
    @NonNull
    public final CustomEditText accountNumberInput;
    @NonNull
    public final CustomEditText accountNameInput;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView bankNameText;

    protected BankDetailsBinding2(Object bindingComponent, View root, int localFieldCount
        , FloatingActionButton submitFab
        , CustomEditText inputAccountNumber
        , CustomEditText inputAccountName
        , TextInputLayout inputLayout
        , ProgressBar progressBar
        , View toolbar, CustomTextView bankNameText
    ) {
        // localFieldCount sizes the observer slots the base ViewDataBinding keeps for this layout.
        super(bindingComponent, root, localFieldCount);
        this.submitFab = submitFab;
        // Parameters map by position: inputAccountNumber becomes accountNumberInput and
        // inputAccountName becomes accountNameInput.
        this.accountNumberInput = inputAccountNumber;
        this.accountNameInput = inputAccountName;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
        this.bankNameText = bankNameText;
    }
    public abstract void setBankDetailsViewModel(@Nullable BankDetailsPresenter bankDetailsViewModel);

}
