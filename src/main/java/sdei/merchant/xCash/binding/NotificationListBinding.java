/*
 * Abstract data-binding base with no view fields of its own. It only holds a bindable
 * NotificationListModel, which the generated subclass assigns through setModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.notifications.NotificationListModel;

public abstract class NotificationListBinding extends ViewDataBinding {

    @Bindable
    protected NotificationListModel model;

    protected NotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable NotificationListModel model);
}
