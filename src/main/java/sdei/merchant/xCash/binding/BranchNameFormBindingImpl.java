/*
 * Binds a BranchNameModel to the branch name form in both directions. setViewModel registers the
 * model as local field 0, so its property changes arrive through onFieldChange and
 * onChangeViewModel as dirty bits. Setters and invalidateAll only record bits and request a
 * rebind. executeBindings later reads the bits once and refreshes only the views whose masks
 * match. Watchers installed on the full pass send typed text back through setShopName and
 * setPartnerBranchId, while the save button's enabled state and click handler follow isNextEnabled
 * and onNextClick.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.businessAddress.branchName.BranchNameModel;
import sdei.merchant.xCash.widgets.CustomEditText;

public class BranchNameFormBindingImpl extends BranchNameFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    // pushes edits of the name field back into the view model
    private androidx.databinding.InverseBindingListener nameChangedListener =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
                    BranchNameModel viewModel = BranchNameFormBindingImpl.this.viewModel;
                    boolean viewModelNull = viewModel != null;
                    // Skips while no model is bound, so text typed before setViewModel is not
                    // stored anywhere.
                    if (viewModelNull) {
                        viewModel.setShopName(newValue);
                    }
                }
            };
    // pushes edits of the partner id field back into the view model
    private androidx.databinding.InverseBindingListener partnerIdChangedListener =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(partnerIdEditText);
                    BranchNameModel viewModel = BranchNameFormBindingImpl.this.viewModel;
                    boolean viewModelNull = viewModel != null;
                    if (viewModelNull) {
                        viewModel.setPartnerBranchId(newValue);
                    }
                }
            };
    private BranchNameClickListener cachedClickListener;
    /**
     * Bit 1 means a new or wholly changed model, bits 2, 4 and 8 are single-property changes from
     * onChangeViewModel, and bit 16 is the full pass set by invalidateAll. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces the value.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.inputLayoutName, 6);
        sViewsWithIds.put(R.id.inputLayoutPartnerId, 7);
    }

    public BranchNameFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BranchNameFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1. Local field 0 is the view model, which onFieldChange(int, Object, int) routes
        // to onChangeViewModel.
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[3], (CustomEditText) bindings[1], (CustomEditText) bindings[2],
                (TextInputLayout) bindings[6], (TextInputLayout) bindings[7], (ProgressBar) bindings[5],
                (View) bindings[4]);
        this.saveButton.setTag(null);
        this.nameEditText.setTag(null);
        this.partnerIdEditText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the full pass (bit 16), which fills every view and installs the two text
        // watchers.
        invalidateAll();
    }

    // marks the bindings that depend on the changed view model property as dirty
    private boolean onChangeViewModel(BranchNameModel viewModel, int fieldId) {
        // fieldId 0 marks bit 1, which every mask in executeBindings() includes, so every view refreshes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 7) {
            // fieldId 7 sets bit 2, which only the shop-name mask 0x13 picks up, so only the name
            // field is refreshed.
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                // Bit 4 reaches only mask 0x15, so only the partner id text is rewritten.
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                // Bit 8 reaches only mask 0x19, which covers the save button's enabled state.
                dirtyFlags |= 8L;
            }
            return true;
        }
        // Any other property id is reported as no change, so no rebind is requested for it.
        return false;
    }

    @Override
    public void setViewModel(@Nullable BranchNameModel viewModel) {
        // Moves the observer from any previous model to this one, or drops it for null, so that
        // later property changes of the new model reach onFieldChange as local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BranchNameModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String shopName = null;
        boolean isNextEnabled = false;
        String partnerId = null;

        BranchNameClickListener branchNameClickListener = null;

        // Takes the bits and clears them under the lock, so a setter that runs during this pass
        // queues a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BranchNameModel viewModel = this.viewModel;
        long dirtyFlags_0 = dirtyFlags & 0x1fL;
        if (dirtyFlags_0 != 0) {
            // When no model is bound the values keep their defaults of null and false, so the
            // texts are cleared and the save button is disabled.
            boolean viewModelIsNull = viewModel != null;
            // Example: dirtyFlags 2 (from fieldId 7) gives 2 & 0x13 = 2, so only the shop name is
            // read and written, and the other masks give 0 and leave their views alone.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModelIsNull) {
                    shopName = viewModel.getShopName();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModelIsNull) {
                    partnerId = viewModel.getPartnerBranchId();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModelIsNull) {
                    if (cachedClickListener == null) {
                        cachedClickListener = new BranchNameClickListener();
                    }
                    branchNameClickListener = cachedClickListener.setViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelIsNull) {
                    isNextEnabled = viewModel.isNextEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.saveButton.setEnabled(isNextEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null listener, as when no model is bound, removes the click handler.
            this.saveButton.setOnClickListener(branchNameClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when the text is
            // unchanged, so text that the user just typed and that comes back through the model
            // does not pass through the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, shopName);
        }

        // Only the full pass from invalidateAll installs the inverse listeners, so a model change
        // leaves the installed watchers in place.
        if ((dirtyFlags & 0x10L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.partnerIdEditText, null, null, null, partnerIdChangedListener);
        }

        if ((dirtyFlags & 0x15L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerIdEditText, partnerId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of OR-ing into them, which loses nothing, because bit 16
            // alone falls in every mask of executeBindings.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public static class BranchNameClickListener implements View.OnClickListener {
        private BranchNameModel viewModel;

        public BranchNameClickListener setViewModel(BranchNameModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller remove the button's click handler
            // instead of attaching one with no target.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onNextClick(arg0);
        }
    }

}
