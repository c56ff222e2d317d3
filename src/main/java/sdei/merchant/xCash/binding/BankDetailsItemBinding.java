/*
 * Binds one bank-details record onto a row of five views: a root LinearLayout, a logo image and
 * three text views. setBankDetails marks a dirty bit and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the lock, derives the display strings from the model and
 * its nested bank, and pushes them to the views. The constructor's invalidateAll and any new model
 * both fall under the same 0x3 mask, so every pass rewrites all four views together.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomTextView;

public class BankDetailsItemBinding extends BankDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final CustomTextView bankNameText;
    @NonNull
    private final CustomTextView accountText;
    @NonNull
    private final CustomTextView accountNameText;
    // dirty flags
    private long dirtyFlags = -1L;

    public BankDetailsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated root; with no includes and no id
        // map, the private constructor reads slots 0 to 4 as the root, logo, bank name, account
        // and account name views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private BankDetailsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are passed, since the model is a plain variable and
        // onFieldChange never marks anything dirty.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the array.
        this.rootLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.bankNameText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[2];
        this.bankNameText.setTag(null);
        this.accountText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[3];
        this.accountText.setTag(null);
        this.accountNameText = (sdei.merchant.xCash.widgets.CustomTextView) bindings[4];
        this.accountNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and executeBindings take when
        // they write them.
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
            // 0x2 is the initial-pass flag, and it falls inside the 0x3 mask in executeBindings().
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public void setBankDetails(@Nullable sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsModel bankDetails) {
        // Bit 0x1 falls in the 0x3 mask, so the next executeBindings rewrites all four views from
        // this model.
        this.bankDetails = bankDetails;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits that schedule another pass, rather than having them wiped.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // bankDetails != null ? bankDetails.accountNumber : null
        java.lang.String bankDetailsAccountNumber = null;
        // bankDetails != null ? bankDetails.accountName : null
        java.lang.String bankDetailsAccountName = null;
        // "AC: " + bankDetails != null ? bankDetails.accountNumber : null
        java.lang.String androidStringStringAcJavaLangStringBankDetailsNullBankDetailsAccountNumberNull = null;
        // bankDetails != null ? bankDetails.bank : null
        sdei.merchant.xCash.web.model.SelectedValueData bankDetailsBank = null;
        // bank != null ? bank.name : null
        java.lang.String bankName = null;
        // bank != null ? bank.logo : null
        java.lang.String bankLogo = null;
        // bankDetails
        sdei.merchant.xCash.features.questionary.bankDetails.BankDetailsModel bankDetails = this.bankDetails;
        // bankDetails != null
        boolean bankDetailsJavaLangObjectNull = false;
        // accountNameText.getResources().getString(R.string.name) + ": " + bankDetails != null ? bankDetails.accountName : null
        java.lang.String accountNameTextGetResourcesGetStringRStringNameJavaLangStringBankDetailsNullBankDetailsAccountNameNull = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {


                // A null model leaves the bank, account name and account number null, and a null
                // bank leaves name and logo null, so the view calls below still run, with null
                // values.
                bankDetailsJavaLangObjectNull = (bankDetails) != (null);
            if (bankDetailsJavaLangObjectNull) {


                bankDetailsBank = bankDetails.getBank();
                bankDetailsAccountName = bankDetails.getAccountName();
                bankDetailsAccountNumber = bankDetails.getAccountNumber();
            }
            if (bankDetailsBank != null) {


                bankLogo = bankDetailsBank.getLogo();
                bankName = bankDetailsBank.getName();
            }
                // Example: an account number of "1234" gives accountText "AC: 1234". The account
                // name text is the string R.string.name, then ": ", then the name.
                accountNameTextGetResourcesGetStringRStringNameJavaLangStringBankDetailsNullBankDetailsAccountNameNull = (accountNameText.getResources().getString(R.string.name) + ": ") + (bankDetailsAccountName);
                androidStringStringAcJavaLangStringBankDetailsNullBankDetailsAccountNumberNull = (("AC: ") + (bankDetailsAccountNumber));
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            // The bank's logo value goes to ImageLoader.loadSquareImage, which receives null when
            // the model or its bank is null.
            sdei.merchant.xCash.utilsG.image.ImageLoader.loadSquareImage(this.logoImage, bankLogo);
            // bankNameText takes the bank's name, and accountNameText takes the labeled account
            // name built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, bankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, androidStringStringAcJavaLangStringBankDetailsNullBankDetailsAccountNumberNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNameText, accountNameTextGetResourcesGetStringRStringNameJavaLangStringBankDetailsNullBankDetailsAccountNameNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bankDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
