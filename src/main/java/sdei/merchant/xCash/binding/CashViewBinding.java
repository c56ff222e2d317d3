/*
 * Binds a ScreenCallbacks model to a dark toolbar layout, so that the model supplies the title
 * text, the container's visibility and the back layout's click handler. setViewModel stores the
 * model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads the model once and
 * pushes all three values whenever either bit is set. Back clicks reach the model through one
 * reused BackClickListener, which forwards them to backPressed.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.widgets.AutoResizeTextView;
import sdei.merchant.xCash.widgets.CashView;

public class CashViewBinding extends ToolbarXcashDarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imgBtnBack, 4);
        viewIdMap.put(R.id.cashView, 5);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so the
     * binding reports pending work from the start.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout backLayout;
    // listeners
    private BackClickListener backClickListener;


    public CashViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the back image button and the cash view are found by id and placed in slots 4
        // and 5, and the other slots come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private CashViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. isActive and getScreenTitle are read once per bind, so their
        // changes appear only after setViewModel or invalidateAll.
        super(bindingComponent, root, 0
                , (CashView) bindings[5]
                , (LinearLayout) bindings[3]
                , (ImageButton) bindings[4]
                , (AutoResizeTextView) bindings[2]
                );
        this.container.setTag(null);
        // initial view variable
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backLayout = (LinearLayout) bindings[1];
        this.backLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x2 alone still passes the 0x3 mask in
                // executeBindings, so a full rebind follows.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ScreenCallbacks ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScreenCallbacks viewModel = this.viewModel;
        int containerAndroidViewViewVISIBLEViewGONE = 0;
        String titleTextAndroidStringViewModelTitle = null;
        BackClickListener viewModelBackAndroidViewViewAndroidWidgetButtonButton = null;
        boolean viewModelIsActive = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model nothing is read, so the bind hides the container, clears the
                // title and removes the back click handler.
                if (viewModel != null) {
                    // read viewModel.isActive()
                    viewModelIsActive = viewModel.isActive();
                    // read viewModel.getScreenTitle()
                    titleTextAndroidStringViewModelTitle = viewModel.getScreenTitle();
                    // The listener is created on the first bind with a model and reused
                    // afterwards; each bind only points it at the current model.
                    BackClickListener backClickListener = this.backClickListener;
                    if (backClickListener == null) {
                        backClickListener = new BackClickListener();
                        this.backClickListener = backClickListener;
                    }

                    // withModel returns this same listener for any non-null model, so the back
                    // layout keeps one handler object across binds.
                    viewModelBackAndroidViewViewAndroidWidgetButtonButton = backClickListener.withModel(viewModel);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // container is VISIBLE when active and GONE otherwise.
                containerAndroidViewViewVISIBLEViewGONE = ((viewModelIsActive) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(containerAndroidViewViewVISIBLEViewGONE);
            // A null value removes any handler set by an earlier bind, which is what happens once
            // the model has been cleared.
            this.backLayout.setOnClickListener(viewModelBackAndroidViewViewAndroidWidgetButtonButton);
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringViewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements View.OnClickListener{
        private ScreenCallbacks value;
        /**
         * Stores the model and returns this listener, or returns null for a null model, so
         * setOnClickListener detaches the handler instead of attaching one with nothing to call.
         */
        public BackClickListener withModel(ScreenCallbacks value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // In this binding the listener is attached only after withModel got a non-null model,
            // so value is set when a click arrives.
            this.value.backPressed(arg0);
        }
    }
}
