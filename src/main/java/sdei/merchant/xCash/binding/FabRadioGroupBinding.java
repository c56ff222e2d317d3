/*
 * Declares a data-binding base for a layout with a floating action button and a radio group,
 * exposing those two views as final fields; it has no bindable variables or setters.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sdei.merchant.xCash.widgets.CustomRadioButton;

public abstract class FabRadioGroupBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Forwards the component, root and field count to ViewDataBinding; of the views received, fab
     * and radioGroup are the ones kept as fields.
     */
    protected FabRadioGroupBinding(Object component,
                                   View root,
                                   int fieldCount,
                                   FloatingActionButton fab,
                                   ProgressBar progressBar,
                                   RadioGroup radioGroup,
                                   CustomRadioButton privateRadioButton,
                                   CustomRadioButton publicRadioButton) {
        super(component, root, fieldCount);
        this.fab = fab;
        this.radioGroup = radioGroup;
    }
}
