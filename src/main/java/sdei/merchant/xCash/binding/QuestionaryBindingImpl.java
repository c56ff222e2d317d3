/*
 * Binds one questionnaire step layout to a QuestionaryStepView. Construction maps five views into
 * slots, three found by binding tags and two by id, then requests a full bind. Each change sets a
 * bit in mDirtyFlags under the object's lock: bit 0 for the view model's enabled field, bit 1 for
 * a new view model, and bit 2 for a full invalidation. executeBindings takes and clears the bits.
 * Where the relevant bits are set, it updates the floating action button's enabled state, its
 * click listener and the progress bar.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.adroitandroid.chipcloud.ChipCloud;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.widgets.CustomTextView;

public class QuestionaryBindingImpl extends QuestionaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 3 and 4, matching the casts to CustomTextView and ChipCloud in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.chip_cloud, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FloatingActionButton mboundView2;
    // variables
    private QuestionaryStepViewClickExecutor mViewModelNextClickedAndroidViewViewOnClickListener;

    public QuestionaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestionaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the enabled ObservableField, in slot 0.
        super(bindingComponent, root, 1
            , (ChipCloud) bindings[4]
            , (ProgressBar) bindings[1]
            , (CustomTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags used during mapping are cleared on the bound views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, but both masks in executeBindings (0x7 and 0x6) include it,
                // so a full invalidation refreshes every binding.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the enabled field registered by updateRegistration in executeBindings.
                return onEnabledChanged((ObservableField<Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableField<Boolean> EnabledObservable, int fieldId) {
        // ObservableField.set notifies with field id 0, so any new value sets bit 0 and returns
        // true to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable QuestionaryStepView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes the next bind re-read the progress and the click listener as well as
            // enabled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change arriving during binding
            // dirties them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressProgress = 0;
        ObservableField<Boolean> viewModelEnabled = null;
        QuestionaryStepViewClickExecutor viewModelNextClickedAndroidViewViewOnClickListener = null;
        Boolean viewModelEnabledGet = null;
        boolean viewModelEnabledGetBoolean = false;
        QuestionaryStepView viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // A change to enabled alone (bit 0) does not re-read the progress or the listener.
                // The listener object is created once, reused, and pointed at the current view
                // model through setValue.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.progress
                    viewModelProgressProgress = viewModel.getProgress();

                    // read viewModelNextClicked::nextClicked
                    viewModelNextClickedAndroidViewViewOnClickListener = ((mViewModelNextClickedAndroidViewViewOnClickListener == null) ? (mViewModelNextClickedAndroidViewViewOnClickListener = new QuestionaryStepViewClickExecutor()) : mViewModelNextClickedAndroidViewViewOnClickListener).setValue(viewModel);
                }

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                }
                // Moves the observer onto the current view model's enabled field, replacing any
                // earlier registration; with null, nothing is observed in slot 0.
                updateRegistration(0, viewModelEnabled);


                // safeUnbox then maps a null value to false, so with no view model or an unset
                // field the button is disabled.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }


                // read safeUnbox(viewModel.enabled.get())
                viewModelEnabledGetBoolean = ViewDataBinding.safeUnbox(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setEnabled(viewModelEnabledGetBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model the listener stays null and the progress stays 0.
            this.mboundView2.setOnClickListener(viewModelNextClickedAndroidViewViewOnClickListener);
            this.progressBar.setProgress(viewModelProgressProgress);
        }
    }
    // Listener Stub Implementations
    public static class QuestionaryStepViewClickExecutor implements View.OnClickListener{
        private QuestionaryStepView value;
        /**
         * Returns null for a null view model, so no listener object is set in that case.
         */
        public QuestionaryStepViewClickExecutor setValue(QuestionaryStepView value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the stored view model's nextClicked.
            this.value.nextClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
