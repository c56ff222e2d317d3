/*
 * Drives the next button of a questionnaire step from a QuestionaryStepView: the observable
 * returned by isEnabled() sets whether the button is enabled, and a click calls nextClicked.
 * setViewModel, invalidateAll and the observable's callback each set a bit in mDirtyFlags and
 * trigger a rebind. executeBindings takes and clears those bits under the lock, re-fetches and
 * registers the enabled field, and attaches a reused click listener when the view model or initial
 * bit is set.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.QuestionaryStepView;

public class QuestionNextBinding extends QuestionaryBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the radio group is found by id, as slot 3; slot 0 is the root frame, 1 the linear
        // container and 2 the next button.
        sViewsWithIds.put(R.id.radio_group, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout radioContainer;
    @NonNull
    private final FloatingActionButton nextButton;
    // variables
    private NextClickListener nextListener;
    // Dirty flag bits: 0x1 viewModel.isEnabled(), 0x2 viewModel, 0x4 initial binding
    private long mDirtyFlags = -1;

    public QuestionNextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionNextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for the field returned by viewModel.isEnabled().
        super(bindingComponent, root, 1
                , (RadioGroup) bindings[3]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioContainer = (LinearLayout) bindings[1];
        this.radioContainer.setTag(null);
        this.nextButton = (FloatingActionButton) bindings[2];
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 0x4 alone falls in both masks (0x7 and 0x6), so the first pass sets the enabled
            // state and attaches the click listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onChangeEnabled(ObservableField<Boolean> EnabledField, int fieldId) {
        // Only fieldId 0 marks the enabled field dirty; other ids return false and leave the flags
        // as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object observable, int fieldId) {
        switch (localFieldID) {
            case 0 :
                return onChangeEnabled((ObservableField<Boolean>) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable QuestionaryStepView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass both re-read the enabled field and retarget the click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        QuestionaryStepView viewModel = this.viewModel;
        // viewModel.isEnabled().get()
        boolean enabledEnabled = false;
        NextClickListener viewModelNextCallback = null;

        // Any set bit re-fetches the field through viewModel.isEnabled(), so a view model that
        // returns a new field object gets it registered. Mask 0x6 covers only the view model and
        // initial bits; for example, flags 0x1 update the enabled state but leave the listener
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> enabledField = null;
            if (viewModel != null) {
                enabledField = viewModel.isEnabled();
            }
            // With no view model the field is null, so slot 0 stops observing the old field.
            updateRegistration(0, enabledField);
            // A missing field or null value becomes false, leaving the button disabled.
            enabledEnabled = ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : null);
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                if (nextListener == null) {
                    nextListener = new NextClickListener();
                }
                viewModelNextCallback = nextListener.bind(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.nextButton.setEnabled(enabledEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model the callback is null here, which removes any earlier listener.
            this.nextButton.setOnClickListener(viewModelNextCallback);
        }
    }
    // Listener Stub Implementations
    public static class NextClickListener implements View.OnClickListener {
        private QuestionaryStepView value;
        public NextClickListener bind(QuestionaryStepView value) {
            this.value = value;
            // A null view model yields null so the caller clears the listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.nextClicked(view);
        }
    }
}
