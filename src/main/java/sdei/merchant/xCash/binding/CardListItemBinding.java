/*
 * Binds a card-list item layout to a DepositCardCallbacks. The frame, close button and action
 * button are looked up by tag, and the RecyclerView by id; the RecyclerView goes to the
 * superclass. setSelectedCard marks bit 0x1 and invalidateAll marks 0x2. executeBindings then
 * takes and clears those flags under the lock and wires the close button to onUseDefaultClick and
 * the action button to onAddAccountClick through two reusable listener objects. With no card set,
 * both buttons get a null listener.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.DepositCardCallbacks;
import sdei.merchant.xCash.widgets.CustomButton;

public class CardListItemBinding extends CardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView is found by id; the other three views are located by their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the RecyclerView in slot 3 of the four-slot bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    private final CustomButton actionButton;
    private CloseClickListener closeListener;
    private ActionClickListener actionListener;
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public CardListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 to 2 hold the tagged frame, close button and action button, and 3 holds
        // the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        // Removes the lookup tag once the view is held in a field.
        this.frameLayout.setTag(null);
        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.actionButton = (CustomButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings wires both buttons.
        invalidateAll();
    }

    @Override
    public void setSelectedCard(@Nullable DepositCardCallbacks SelectedCard) {
        this.selectedCard = SelectedCard;
        synchronized (this) {
            // The flag write is locked because executeBindings reads and clears the same field
            // under the same lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DepositCardCallbacks selectedCard = this.selectedCard;
        CardListItemBinding.CloseClickListener selectedCardCloseClickListener = null;
        CardListItemBinding.ActionClickListener selectedCardActionClickListener = null;

        // Mask 0x3 covers both a new card (0x1) and a full invalidation (0x2). Example: after
        // setSelectedCard alone, the flags are 0x1, and 0x1 & 0x3 is non-zero, so the listeners
        // are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            if (selectedCard != null) {
                // Each listener is created on first use and only rebound afterwards, so repeated
                // passes do not allocate new listeners.
                selectedCardCloseClickListener = ((closeListener == null)
                        ? (closeListener = new CardListItemBinding.CloseClickListener()) : closeListener).bind(selectedCard);
                selectedCardActionClickListener = ((actionListener == null)
                        ? (actionListener = new CardListItemBinding.ActionClickListener()) : actionListener).bind(selectedCard);
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the card is null both locals stay null, which clears any listener set by an
            // earlier pass.
            this.closeButton.setOnClickListener(selectedCardCloseClickListener);
            this.actionButton.setOnClickListener(selectedCardActionClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static class ActionClickListener implements View.OnClickListener {
        private DepositCardCallbacks viewModel;

        public ActionClickListener bind(DepositCardCallbacks depositCardCallbacks) {
            this.viewModel = depositCardCallbacks;
            // Returns null for a null callback, so the button's listener is cleared rather than
            // set to one whose onClick would have nothing to call.
            return (depositCardCallbacks == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on bind having received a non-null callback; executeBindings only attaches
            // this listener in that case.
            this.viewModel.onAddAccountClick(view);
        }
    }

    public static class CloseClickListener implements View.OnClickListener {
        private DepositCardCallbacks viewModel;

        public CloseClickListener bind(DepositCardCallbacks depositCardCallbacks) {
            this.viewModel = depositCardCallbacks;
            // Same null rule as ActionClickListener.bind: a null callback clears the close
            // button's listener.
            return (depositCardCallbacks == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onUseDefaultClick(view);
        }
    }

    /*flag mapping
        flag 0 (0x1L): selectedCard
        flag 1 (0x2L): null
    flag mapping end*/
}
