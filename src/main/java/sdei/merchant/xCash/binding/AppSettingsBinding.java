/*
 * Abstract data-binding base for an app settings screen that holds a bindable AppSettingsActions
 * and an included dark toolbar binding, which it registers as contained so the toolbar is handled
 * together with this binding.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.appSettings.AppSettingsActions;

public abstract class AppSettingsBinding extends ViewDataBinding {
    @Bindable
    protected AppSettingsActions settings;

    @NonNull
    public final ToolbarXcashDarkBinding toolbarBinding;

    protected AppSettingsBinding(Object o, View v, int i, ToolbarXcashDarkBinding toolbarBinding) {
        super(o, v, i);
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
    }

    /**
     * Subclasses implement this to store the actions object that the layout's expressions read.
     */
    public abstract void setSettings(@Nullable AppSettingsActions settings);

}
