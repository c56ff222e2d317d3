/*
 * Binds one account row. The number and name texts and a default-bank icon come from an
 * AccountListModel, and a click on the row goes to a DepositCardCallbacks. Each setter stores its
 * value, ORs in a dirty bit (0x1 callback, 0x2 account) and requests a rebind, while invalidateAll
 * sets the full-refresh bit 0x4. executeBindings takes and clears the bits under the lock, then
 * touches only the views those bits cover. The click handler reads both stored fields when the
 * click happens, so it needs no rebinding to see new values.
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

import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.AccountListModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.showCardList.DepositCardCallbacks;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.widgets.CustomTextView;

public class AccountItemBindingImpl extends AccountListBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView accountNumberText;
    @NonNull
    private final CustomTextView accountNameText;
    @NonNull
    private final ImageView accountIcon;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;

    public AccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: root layout 0, number text 1, name text 2 and icon 3. The private
        // constructor reads them by these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing is registered for change callbacks and onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountNumberText = (CustomTextView) bindings[1];
        this.accountNumberText.setTag(null);
        this.accountNameText = (CustomTextView) bindings[2];
        this.accountNameText.setTag(null);
        this.accountIcon = (ImageView) bindings[3];
        this.accountIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ItemClickListener(this, 1);
        // Marks everything dirty so the first binding pass fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because both masks tested in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setCardListModel(@Nullable DepositCardCallbacks cardListCallback) {
        this.mCardListCallback = cardListCallback;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, since the callback is only read at click time.
            // The rebind this requests updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAccountList(@Nullable AccountListModel account) {
        this.mAccount = account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field account
        AccountListModel account = mAccount;
        // 0x6 is the account bit 0x2 plus full refresh 0x4. For example, after setAccountList
        // alone, 0x2 & 0x6 = 0x2, so the texts and icon are recomputed.
        long accountFlags = dirtyFlags & 0x6L;
        int accountIconVisibility = 0;
        String accountNumberValue = null;
        String accountNameValue;
        if (accountFlags != 0) {
            boolean defaultBank;
            String accountNumber;
            String accountName;
            if (account != null) {
                // read account.isDefaultBank()
                defaultBank = account.isDefaultBank();
                // read account.accountNumber
                accountNumber = account.accountNumber;
                // read account.accountName
                accountName = account.accountName;
            } else {
                // A null account still renders: the concatenations below give "AC: null" and
                // "Name: null", and the icon is hidden.
                accountName = null;
                accountNumber = null;
                defaultBank = false;
            }
            if (accountFlags != 0) {
                dirtyFlags |= defaultBank ? 0x10L : 0x8L;
            }
            // Only a non-default account changes the visibility. A default one keeps 0, which is
            // View.VISIBLE.
            if (!defaultBank) {
                accountIconVisibility = View.GONE;
            }
            // read "AC: " + account.accountNumber
            accountNumberValue = "AC: " + accountNumber;
            // read "Name: " + account.accountName
            accountNameValue = "Name: " + accountName;
        } else {
            accountNameValue = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh. Because onItemClick reads the
            // fields at click time, later setAccountList calls need no reattach.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(accountNumberText, accountNumberValue);
                TextViewBindingAdapter.setText(accountNameText, accountNameValue);
                this.accountIcon.setVisibility(accountIconVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View view) {
        // account
        AccountListModel account = mAccount;
        // cardListCallback
        DepositCardCallbacks cardListCallback = mCardListCallback;

        // cardListCallback != null
        boolean cardListCallbackNotNull = (cardListCallback) != (null);
        // With no callback set the click is ignored. The account passed on may be null.
        if (cardListCallbackNotNull) {
            cardListCallback.onAccountClick(view, account);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
