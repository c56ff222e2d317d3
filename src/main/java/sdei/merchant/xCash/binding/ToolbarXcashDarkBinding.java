/*
 * Abstract data-binding base for the dark toolbar layout, which other bindings here include as a
 * child binding. It exposes the cash view, container, close button and auto-resizing title as
 * public final fields. A ScreenCallbacks view model is held in a bindable field set through the
 * subclass's setViewModel.
 */
package sdei.merchant.xCash.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.widgets.AutoResizeTextView;
import sdei.merchant.xCash.widgets.CashView;

public abstract class ToolbarXcashDarkBinding extends ViewDataBinding {

    @NonNull
    public final CashView cashView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AutoResizeTextView titleText;

    @Bindable
    protected ScreenCallbacks viewModel;

    protected ToolbarXcashDarkBinding(Object _bindingComponent, View _root, int _localFieldCount, CashView cashView, LinearLayout container, ImageButton closeButton, AutoResizeTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashView = cashView;
        this.container = container;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    /**
     * Implemented by the generated subclass. Null is allowed, as the annotation shows.
     */
    public abstract void setViewModel(@Nullable ScreenCallbacks viewModel);
}
