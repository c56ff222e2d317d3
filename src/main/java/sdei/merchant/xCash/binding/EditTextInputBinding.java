/*
 * Declares a data-binding base for an edit text inside a TextInputLayout, exposing both views as
 * final fields that the constructor sets once.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import sdei.merchant.xCash.widgets.CustomEditText;

public abstract class EditTextInputBinding extends ViewDataBinding {

    @NonNull
    public final CustomEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * fieldCount is forwarded to ViewDataBinding as the number of observable fields the subclass
     * tracks.
     */
    protected EditTextInputBinding(Object component,
                                   View root,
                                   int fieldCount,
                                   CustomEditText editText,
                                   TextInputLayout inputLayout) {
        super(component, root, fieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }
}
