/*
 * Binds a time-selection step to a ShopTimeSelectionPresenter. The next button's enabled state
 * follows the presenter's observable enabled field and is re-read on every pass. The click handler
 * and progress value are taken only when the presenter is set or everything is invalidated. The
 * field observer sets 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * clears these bits under the lock and then writes the views whose masks match.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sdei.merchant.xCash.features.questionary.businessAddress.timeSelection.ShopTimeSelectionPresenter;
import sdei.merchant.xCash.widgets.CustomTextView;

public class TimeSelectionBinding2 extends TimeSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots, 3 to 5, are found by id. Slot 0 is the root, 1 the progress bar and 2 the
        // next button.
        sViewsWithIds.put(merchant.dlc.xcashshop.R.id.toolbar, 3);
        sViewsWithIds.put(merchant.dlc.xcashshop.R.id.layoutSelectedTimeSlots, 4);
        sViewsWithIds.put(merchant.dlc.xcashshop.R.id.btnAddRow, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * A reused click adapter, created on first need and re-pointed at the presenter on each
     * matching pass.
     */
    private TimeSelectionNextListener mCallback;
    private long mDirtyFlags;

    public TimeSelectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TimeSelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only the enabled field uses one.
        super(bindingComponent, root, 1
                , (CustomTextView) bindings[5]
                , (FloatingActionButton) bindings[2]
                , (RecyclerView) bindings[4]
                , (ProgressBar) bindings[1]
                , (View) bindings[3]
        );
        this.mDirtyFlags = -1;
        this.nextButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the whole field changing, marks bit 0x1. Any other id returns false and
     * schedules no rebind.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> oldObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShopTimeSelectionPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnabledGetBooleanFalse = false;
        TimeSelectionNextListener viewModelNextClicked = null;

        int viewProgress = 0;
        ShopTimeSelectionPresenter viewModel = this.viewModel;


        // 0x7 covers all three bits, so the enabled field is re-read and re-registered on every
        // pass with any bit set.
        if ((dirtyFlags & 0x7L) != 0) {


            // The handler and progress are read only for 0x6, a new presenter or a full
            // invalidate, so a later change in getProgress alone is not shown. With a null
            // presenter they keep null and 0, and the button loses its listener.
            if (((dirtyFlags & 0x6L) != 0) && viewModel != null) {
                // read viewModel::nextClicked
                viewModelNextClicked = (((mCallback) == null) ? (mCallback = new TimeSelectionNextListener()) : mCallback).setValue(viewModel);
                // read viewModel.progress
                viewProgress = viewModel.getProgress();
            }

            ObservableField<Boolean> viewModelEnabled = null;
            if (viewModel != null) {
                // read viewModel.isEnabled()
                viewModelEnabled = viewModel.isEnabled();
            }
            updateRegistration(0, viewModelEnabled);

            // safeUnbox turns a null field or null value into false, so the button stays disabled
            // until the presenter reports true.
            viewModelEnabledGetBooleanFalse = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.nextButton.setEnabled(viewModelEnabledGetBooleanFalse);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.nextButton.setOnClickListener(viewModelNextClicked);
            this.progressBar.setProgress(viewProgress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits with 0x4, which both the 0x7 and 0x6 masks include, so one
            // full pass follows.
            mDirtyFlags = 0x4L;
        }
        requestRebind();

    }

    /**
     * Adapts the presenter's nextClicked to an OnClickListener. setValue returns null for a null
     * presenter, so the button would get no listener rather than one without a target.
     */
    public static class TimeSelectionNextListener implements android.view.View.OnClickListener {
        private ShopTimeSelectionPresenter viewModel;

        public TimeSelectionNextListener setValue(ShopTimeSelectionPresenter viewModel) {
            this.viewModel = viewModel;
            return ((viewModel == null) ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.nextClicked(arg0);
        }
    }

}
