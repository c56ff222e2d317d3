/*
 * Binds a rating presenter to a bottom-sheet screen with an included header layout, a progress bar
 * and a floating submit button. Setting the model, or a change to the model's enabled field, sets
 * a dirty bit and requests a rebind. executeBindings then snapshots the bits and enables the
 * button from that field. It also sets the progress and click listener from the model, then runs
 * the header's bindings.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.xCashRate.XCashRatePresenter;

public class RateSheetBinding extends RateProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final FloatingActionButton submitButton;
    private RateClickListener rateClickListener;
    private long dirtyFlags;

    static {
        // There are seven slots. content_bottom_sheet is included under the coordinator layout
        // (slot 1) with its binding in slot 5, and the radio group, which has an id but no
        // expressions, takes slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"content_bottom_sheet"}, new int[]{5}, new int[]{R.layout.content_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 6);
    }

    public RateSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private RateSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observable slots back local field ids 0 and 1, which onFieldChange handles.
        super(bindingComponent, view, 2,
                (TextPairBaseBinding) bindings[5], (ProgressBar) bindings[3],
                (RadioGroup) bindings[6]);
        // invalidateAll below replaces this value with 0x8.
        dirtyFlags = -1L;

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[1];
        coordinatorLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);
        submitButton = (FloatingActionButton) bindings[4];
        submitButton.setTag(null);
        progress.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Local field 1 is the model's enabled field; bit 0x2 re-reads it and updates the submit
     * button's enabled state.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 maps to the included header binding. Bit 0x1 is in no executeBindings mask, so
     * it only triggers a pass that runs the header's pending bindings.
     */
    private boolean onContentChanged(TextPairBaseBinding content, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable XCashRatePresenter model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContentChanged((TextPairBaseBinding) object, fieldId);
            case 1:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long curDirty;
        synchronized (this) {
            curDirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        XCashRatePresenter modelV = model;
        // Mask 0xe covers the enabled field, the model and full invalidation. Mask 0xc, used for
        // progress and the listener, leaves out the enabled bit, so a change of that field alone
        // does not touch them.
        long enabledDirty = curDirty & 0xeL;
        int progressValue = 0;
        Boolean noValue = null;
        RateClickListener nextClickListener = null;
        boolean enabledV;
        if (enabledDirty != 0L) {
            // With no model, progress stays 0 and the listener stays null, so the button's click
            // listener is removed.
            if ((curDirty & 0xcL) != 0L && modelV != null) {
                progressValue = modelV.getProgress();
                RateClickListener listener = rateClickListener;
                if (listener == null) {
                    listener = new RateClickListener();
                    rateClickListener = listener;
                }
                nextClickListener = listener.withRate(modelV);
            } else {
                nextClickListener = null;
            }
            ObservableField<Boolean> enabled;
            if (modelV != null) {
                enabled = modelV.isEnabled();
            } else {
                enabled = null;
            }
            updateRegistration(1, enabled);
            // A missing field or a null value unboxes to false, which disables the button.
            enabledV = ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : noValue);
        } else {
            enabledV = false;
        }
        if (enabledDirty != 0L) {
            submitButton.setEnabled(enabledV);
        }
        if ((curDirty & 0xcL) != 0L) {
            submitButton.setOnClickListener(nextClickListener);
            progress.setProgress(progressValue);
        }
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags) != 0) {
                return true;
            }
        }
        if ((header.hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both executeBindings masks, so the next pass rewrites every view.
            dirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards submit clicks to nextClicked on the bound presenter; withRate returns null for a
     * null presenter, which leaves the button without a listener.
     */
    public static class RateClickListener implements View.OnClickListener {
        private XCashRatePresenter rateViewModel;

        public RateClickListener withRate(XCashRatePresenter rateViewModel) {
            this.rateViewModel = rateViewModel;
            return rateViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            rateViewModel.nextClicked(view);
        }
    }
}
