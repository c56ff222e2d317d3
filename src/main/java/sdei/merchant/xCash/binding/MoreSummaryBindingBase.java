/*
 * Abstract data-binding base that exposes one check box to callers and holds a bindable
 * ProfileInfoState; a concrete subclass implements setProfileInfo to bind that state.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.more.profileInfo.ProfileInfoState;

public abstract class MoreSummaryBindingBase extends ViewDataBinding {


    @NonNull
    public final AppCompatCheckBox checkBox;

    @Bindable
    protected ProfileInfoState viewModel;


    protected MoreSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatCheckBox editableBox

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor's editableBox argument becomes the public checkBox field that callers
        // read; it is final and set only here.
        this.checkBox = editableBox;

    }

    public abstract void setProfileInfo(@Nullable ProfileInfoState profileState);
}
