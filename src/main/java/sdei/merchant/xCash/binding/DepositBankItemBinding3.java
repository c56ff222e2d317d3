/*
 * Binds one bank row for choosing a deposit method: a logo, the bank name and an optional
 * description line. setBank and setMethodViewModel set dirty bits and schedule a rebind.
 * executeBindings reloads the logo and texts only when the bank changed or everything was
 * invalidated. A click anywhere on the row calls onItemClick, which passes the current bank to the
 * view model's onBankClick if a view model is set.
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

import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;
import sdei.merchant.xCash.features.home.deposit.newDeposit.depositMethodSelection.BankServicesContract;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.widgets.CustomTextView;

public class DepositBankItemBinding3 extends DepositMethodBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final CustomTextView nameText;
    @NonNull
    private final CustomTextView detailText;
    // value fields
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a new view model, 0x2 a new bank and 0x4 a full invalidation, which the
     * constructor sets.
     */
    private long dirtyFlags = -1L;

    public DepositBankItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // sViewsWithIds is null, so all four slots come from the layout's bound views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private DepositBankItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.nameText = (CustomTextView) bindings[2];
        this.nameText.setTag(null);
        this.detailText = (CustomTextView) bindings[3];
        this.detailText.setTag(null);
        setRootTag(view);
        // One listener on the root row; the 1 is the id ItemClickListener passes back, though
        // onItemClick does not switch on it.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // localize variables for thread safety
        DepositBankModel bank = this.bank;
        // Read at click time, so the latest bank and view model are used without a rebind.
        BankServicesContract methodViewModel = this.methodViewModel;
        // methodViewModel != null
        boolean methodViewModelJavaLangObjectNull = (methodViewModel) != (null);

        if (methodViewModelJavaLangObjectNull) {
            methodViewModel.onBankClick(view, bank);
        }
    }

    @Override
    public void setBank(@Nullable DepositBankModel bank) {
        // Bit 0x2 triggers a reload of the logo, name and description on the next pass.
        this.bank = bank;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMethodViewModel(@Nullable BankServicesContract methodViewModel) {
        // Bit 0x1 does not match any check in executeBindings. The new view model is only used by
        // later clicks.
        this.methodViewModel = methodViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the bank object appear only after
        // setBank is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String bankName = null;
        java.lang.String descriptionVal = null;
        java.lang.String bankLogoUrl = null;
        int descriptionVariableNull2GoneElseVisible = 0;
        // localize variables for thread safety
        // bank
        DepositBankModel bank = this.bank;

        // 0x6 matches a new bank or a full invalidation. With a null bank, the logo URL, name and
        // description all stay null and the description line is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bank != null) {
                bankLogoUrl = bank.getLogo();
                bankName = bank.getName();
                descriptionVal = bank.getDescription();
            }

            // read description == null
            boolean descriptionVariableNull = (descriptionVal) == (null);
            // A null description hides the detail line entirely (GONE), so it takes no space. A
            // non-null one, even empty, shows it.
            if (descriptionVariableNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // read description == null ? View.GONE : View.VISIBLE
            descriptionVariableNull2GoneElseVisible = ((descriptionVariableNull) ? (View.GONE) : (View.VISIBLE));
        }
        // The row listener is attached only on full invalidation, that is, on the first bind after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The logo is loaded through ImageLoader whenever the bank changes, so the image view
            // is reused with the new URL.
            ImageLoader.loadCroppedImage(this.icon, bankLogoUrl);
            TextViewBindingAdapter.setText(this.nameText, bankName);
            TextViewBindingAdapter.setText(this.detailText, descriptionVal);
            this.detailText.setVisibility(descriptionVariableNull2GoneElseVisible);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops pending bank or view model bits, but 0x4 alone passes the
                // 0x6 check, so everything is still rebound.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    }
