/*
 * Abstract data-binding base that holds a bindable EditProfileViewModel for a profile-editing
 * layout; subclasses supply setEditProfile, which stores the model for the layout's expressions.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.editProfile.EditProfileViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {
    @Bindable
    protected EditProfileViewModel editProfile;

    protected EditProfileBinding(Object o, View v, int i) {
        super(o, v, i);
    }

    public abstract void setEditProfile(@Nullable EditProfileViewModel editProfile);

}
