/*
 * Binds a screen with a progress bar, a radio group and a floating next button to a
 * SingleSelectionContract. Setters and the one observed field record what changed as bits in
 * dirtyFlags and request a rebind; executeBindings later consumes those bits and pushes only the
 * affected values to the views. Bit 0x1 marks a change of the selection's enabled field, 0x2 a new
 * selection and 0x4 a full refresh. Clicks on the next button reach the selection through one
 * reused NextClickListener.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.buisnessProfile.singleSelection.SingleSelectionContract;

public class BusinessProfileNextBinding extends SingleSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INTS;

    static {
        INCLUDES = null;
        SPARSE_INTS = new SparseIntArray();
        // The radio group has no binding tag, so it is found by id and stored in slot 3 of the
        // bindings array.
        SPARSE_INTS.put(R.id.radio_group, 3);
    }

    private NextClickListener nextListener;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FloatingActionButton nextButton;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with the
     * full-refresh bit.
     */
    private long dirtyFlags = -1L;

    public BusinessProfileNextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four view slots are mapped: root layout, progress bar, next button and radio group.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
                INCLUDES, SPARSE_INTS));
    }

    private BusinessProfileNextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable slot is reserved; slot 0 holds the selection's enabled field, registered
        // in executeBindings.
        super(bindingComponent, view, 1,
                (ProgressBar)bindings[1],
                (RadioGroup)bindings[3]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        nextButton = (FloatingActionButton) bindings[2];
        nextButton.setTag(null);
        progressBar.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Called for observable slot 0; field id 0 marks the enabled state dirty so the next pass
     * re-reads it, while any other id is reported as unhandled.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> filterVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelection(@Nullable SingleSelectionContract selection) {
        this.selection = selection;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Bit 0x2 makes the next executeBindings refresh the progress, the click listener and the
        // enabled state.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int subModuleIndex, Object callable, int fieldId) {
        switch (subModuleIndex) {
            case 0:
                return onEnabledChanged((ObservableField<Boolean>) callable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change arriving while views
            // are being updated sets fresh bits for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean selectionEnabledGet = false;
        NextClickListener selectionNextAndroidViewViewAndroidViewViewOnClickListener = null;

        //view model
        SingleSelectionContract builder = this.selection;
        int percentCompleted = 0;
        ObservableField<Boolean> selectionEnabled = null;
        Boolean enabledPrivate = null;

        // Mask 0x7 covers every bit, so the enabled state is recomputed on any change, while mask
        // 0x6 skips the enabled-field-only case. Example: when only the enabled field flips, flags
        // are 0x1, 0x1 & 0x6 is zero, and just setEnabled runs.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (builder != null) {
                    // read selection.progress
                    percentCompleted = builder.getProgress();
                }
                if (builder != null) {
                    if (nextListener == null) {
                        nextListener = new NextClickListener();
                    }
                    selectionNextAndroidViewViewAndroidViewViewOnClickListener =
                            nextListener.setPresenter(builder);
                }
            }
            if (builder != null) {
                selectionEnabled = builder.isEnabled();
            }

            // Re-points slot 0 at the current selection's field, dropping the observer on a field
            // of an earlier selection; a null field leaves nothing observed.
            updateRegistration(0, selectionEnabled);

            if (selectionEnabled != null) {
                // read selection.enabled.get
                enabledPrivate = selectionEnabled.get();
            }

            //get boolean values
            selectionEnabledGet =
                    ViewDataBinding.safeUnbox(enabledPrivate);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.nextButton.setEnabled(selectionEnabledGet);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.nextButton.setOnClickListener(selectionNextAndroidViewViewAndroidViewViewOnClickListener);
            // With no selection the progress is set to 0 and the button's click listener is
            // cleared.
            this.progressBar.setProgress(percentCompleted);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static class NextClickListener implements View.OnClickListener{
        private SingleSelectionContract presenter;

        /**
         * Returning null for a null presenter lets the caller hand the result straight to
         * setOnClickListener and remove the view's listener.
         */
        public NextClickListener setPresenter(SingleSelectionContract presenter) {
            this.presenter = presenter;
            if (presenter == null) return null;
            else return this;
        }


        public void onClick(View arg0) {
            this.presenter.nextClicked(arg0);
        }
    }

}
