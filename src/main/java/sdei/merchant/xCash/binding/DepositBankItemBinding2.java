/*
 * Binds one bank row: the DepositBankModel supplies the logo, which is loaded through ImageLoader,
 * and the name. A click on the row goes through an ItemClickListener back to onItemClick, which
 * hands the clicked view and the current bank to the BankSource's onBankClick. setBank and
 * setViewModel store their value, set a dirty bit and request a rebind, and executeBindings then
 * updates only what the set bits cover. No observable fields are registered, so changes inside a
 * bank object show only after setBank is called again or the binding is invalidated.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.banks.BankSource;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Implementing the callback lets the row's ItemClickListener call back into this binding's
 * onItemClick.
 */
public class DepositBankItemBinding2 extends DepositBanksBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every view this binding uses carries a layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView root;
    @NonNull
    private final LinearLayout rowLayout;
    @NonNull
    private final ImageView bankLogo;
    @NonNull
    private final CustomTextView bankName;
    // callback
    @Nullable
    private final android.view.View.OnClickListener rowClickListener;
    private long mDirtyFlags = -1L;

    public DepositBankItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DepositBankItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            );
        this.root = (androidx.cardview.widget.CardView) bindings[0];
        this.root.setTag(null);
        this.rowLayout = (android.widget.LinearLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.bankLogo = (android.widget.ImageView) bindings[2];
        this.bankLogo.setTag(null);
        this.bankName = (sdei.merchant.xCash.widgets.CustomTextView) bindings[3];
        this.bankName.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        // This leaves only 0x4 pending, which both masks in executeBindings include, so the first
        // pass attaches the click listener and fills the logo and name.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BankSource Listener) {
        // Bit 0x2 matches no mask in executeBindings. That is enough because the click path reads
        // viewModel lazily, so swapping it needs no view update.
        this.viewModel = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's property-change callbacks for the given bindable id.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setBank(@Nullable sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel Bank) {
        // Bit 0x1 is picked up by mask 0x5, so the next pass reloads both the logo and the name.
        this.bank = Bank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankLogo = null;
        java.lang.String bankName = null;
        DepositBankModel bank = this.bank;

        // For example, after setBank the bits are 0x1. That matches 0x5 but not 0x4, so the logo
        // and name are refreshed and the click listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null bank leaves both strings null: the name text is cleared and ImageLoader
            // receives a null source.
            if (bank != null) {
                // read bank.logo
                bankLogo = bank.getLogo();
                // read bank.name
                bankName = bank.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on the initial pass, because only invalidateAll sets bit 0x4.
            this.rowLayout.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageLoader.loadSquareImage(this.bankLogo, bankLogo);
            TextViewBindingAdapter.setText(this.bankName, bankName);
        }
    }
    // callback for rowClickListener
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {


        // listener
        BankSource viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onBankClick(callbackArg_1, bank)
        sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel bank = this.bank;



        // With no view model the click is ignored. A null bank is still passed through as it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onBankClick(callbackArg_1, bank);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bank
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x4 re-runs every update on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains unconsumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
