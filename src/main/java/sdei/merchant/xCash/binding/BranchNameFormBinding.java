/*
 * Abstract data-binding base for the branch name form that exposes the save button and the name
 * and partner id edit texts as final fields. BranchNameFormBindingImpl fills these fields from the
 * mapped view array and implements setViewModel to keep the BranchNameModel in step with the two
 * fields.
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

import sdei.merchant.xCash.features.questionary.businessAddress.branchName.BranchNameModel;
import sdei.merchant.xCash.widgets.CustomEditText;

public abstract class BranchNameFormBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton saveButton;
    @NonNull
    public final CustomEditText nameEditText;
    @NonNull
    public final CustomEditText partnerIdEditText;
    @Bindable
    protected BranchNameModel viewModel;

    /**
     * The two input layouts, the progress bar and the toolbar are accepted but not kept, so only
     * the save button and the two edit texts become fields.
     */
    protected BranchNameFormBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton saveButton, CustomEditText nameEditText, CustomEditText partnerIdEditText,
                                    TextInputLayout inputLayoutName, TextInputLayout inputLayoutPartnerId, ProgressBar progressBar,
                                    View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.nameEditText = nameEditText;
        this.partnerIdEditText = partnerIdEditText;
    }

    public abstract void setViewModel(@Nullable BranchNameModel viewModel);

}
