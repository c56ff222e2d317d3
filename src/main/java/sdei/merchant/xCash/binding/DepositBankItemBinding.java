/*
 * Binds one bank row in a deposit bank list: it shows the bank model's image and name, and routes
 * taps on the clickable row to the list source. Each setter marks a dirty bit and requests a
 * rebind. executeBindings then takes a snapshot of the bits, clears them under the lock and
 * updates only what those bits cover. A tap comes back through ItemClickListener to onItemClick,
 * which reads the current fields at that moment, so the click never uses an older list source.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositBankList.DepositBankListSource;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CustomTextView;

public class DepositBankItemBinding extends DepositBankBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final LinearLayout clickableLayout;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final CustomTextView titleText;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Dirty bits: 1 means the bank model changed, 2 means the list source changed, 4 means a full
     * rebind. The field starts at -1, with every bit set, until the constructor's invalidateAll
     * replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public DepositBankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DepositBankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.containerLayout = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been looked up, because the tag is
        // only needed to find it.
        this.containerLayout.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.titleText = (CustomTextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // onItemClick ignores its sourcePosition argument, so the 1 given here has no effect on
        // routing.
        this.clickListener = new ItemClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourcePosition, View v) {
        // Both fields are read at tap time. With no list source the tap is dropped. A null bank
        // model is still forwarded.
        DepositBankModel model = this.bankModel;

        DepositBankListSource listModel = this.bankListModel;
        if ((listModel != null) != false) {
            listModel.onBankClick(v, model);
            return;
        }
    }

    @Override
    public void setBankModel(@Nullable DepositBankModel data) {
        this.bankModel = data;
        // Only the flag update is locked. executeBindings reads and resets the flags under the
        // same lock, so a bit set during a bind pass survives for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this property id. requestRebind then schedules executeBindings
        // instead of binding at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setBankListModel(@Nullable DepositBankListSource listModel) {
        this.bankListModel = listModel;
        synchronized (this) {
            // No view reads the list source during binding, so bit 2 on its own leaves every view
            // untouched.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and the flags reset together, so changes made while binding
            // are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String bankModelName = null;
        java.lang.String bankModelImage = null;
        DepositBankModel bankModel = this.bankModel;
        boolean clickListenerJavaLangObjectNull = false;

        // Mask 5 covers model bit 1 or full bit 4. After setBankModel the flags are 1, and 1 & 5 =
        // 1, so the name and image are read again.
        if ((dirtyFlags & 5) != 0) {

            // With a null model, name and image stay null and are still pushed to the views below,
            // which clears whatever the row showed before.
            if (bankModel != null) {
                bankModelName = bankModel.getName();
                bankModelImage = bankModel.getImage();
            }
        }
        // The listener is attached only on a full rebind. That is enough because onItemClick reads
        // the list source field at click time, so a later setBankListModel needs no reattach.
        if ((dirtyFlags & 4) != 0) {
            clickListenerJavaLangObjectNull = true;
        }
        if (clickListenerJavaLangObjectNull) {
            this.clickableLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            ImageLoader.loadSquareImage(this.avatarImage, bankModelImage);
            TextViewBindingAdapter.setText(this.titleText, bankModelName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit, including the list-source bit, is still set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone already triggers both view updates and the
            // listener attach, so the model bits are not needed.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

}
