/*
 * Binds a warning screen to a WarningFragmentViewModel: the title, subtitle and button text come
 * from the view model, the button is shown or gone according to isActionVisible, and clicks go to
 * onActionClick. setViewModel is the only input: it sets bit 0x1 and requests a rebind.
 * executeBindings then re-reads every value, because its single mask 0x3 covers both that bit and
 * the initial bit 0x2. Nothing is observed, so changes inside the view model appear only after
 * setViewModel or invalidateAll runs again.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sdei.merchant.xCash.features.warningFragment.WarningFragmentViewModel;
import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomTextView;

public class WarningBinding extends WarningFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomTextView subtitleText;
    @NonNull
    private final CustomButton actionButton;
    // callback
    private WarningClickListener clickHandler;
    private long mDirtyFlags = -1L;

    public WarningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all taken from layout tags: root, title, subtitle and the action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.actionButton = (sdei.merchant.xCash.widgets.CustomButton) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable sdei.merchant.xCash.features.warningFragment.WarningFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies this binding's property-change callbacks for the given bindable id.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults apply when the view model is null: null texts, a visibility of 0 replaced
        // below by GONE because the visible flag stays false, and a null listener.
        int actionButtonAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        java.lang.String viewModelSubtitle = null;
        WarningClickListener viewModelJavaLangObjectNullViewModel = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelButtonText = null;
        boolean viewModelActionVisible = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sdei.merchant.xCash.features.warningFragment.WarningFragmentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the pass still runs, so the texts are cleared, the button is
                // hidden and its click handler is removed.
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                    // read viewModel.actionVisible
                    viewModelActionVisible = viewModel.isActionVisible();
                    // read the click listener for viewModel
                    viewModelJavaLangObjectNullViewModel = (clickHandler == null ? (clickHandler = new WarningClickListener()) : clickHandler).setViewModel(viewModel);
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelActionVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read viewModel.actionVisible ? View.VISIBLE : View.GONE
                    actionButtonAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((viewModelActionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All five updates run together, since every one of them depends on the same
            // view-model bit.
            TextViewBindingAdapter.setText(this.actionButton, viewModelButtonText);
            this.actionButton.setVisibility(actionButtonAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            // When the model is null the listener is null, which clears the button's click
            // handler.
            this.actionButton.setOnClickListener(viewModelJavaLangObjectNullViewModel);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class WarningClickListener implements android.view.View.OnClickListener{
        private sdei.merchant.xCash.features.warningFragment.WarningFragmentViewModel value;
        /**
         * Returns null for a null model so no listener is attached; otherwise it returns this same
         * reused instance.
         */
        public WarningClickListener setViewModel(sdei.merchant.xCash.features.warningFragment.WarningFragmentViewModel value) {
            this.value = value;
            return (value == null)?(null):this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model. It relies on setViewModel having stored a
            // non-null model.
            this.value.onActionClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x2, which mask 0x3 matches, so the next pass
                // rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the initial bit or the view-model bit is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
