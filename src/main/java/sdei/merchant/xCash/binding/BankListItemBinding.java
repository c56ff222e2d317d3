/*
 * Binds one bank row: a ValueIdModel supplies the label text and an optional logo, and an
 * OnBankClickListener receives clicks on the whole row. Each setter stores its variable, sets a
 * bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose inputs changed. The row's click listener is an
 * ItemClickListener that calls back into onItemClick, which hands the current valueId to the bank
 * listener.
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

import sdei.merchant.xCash.features.questionary.bankDetails.bankList.OnBankClickListener;
import sdei.merchant.xCash.features.questionary.bankDetails.bankList.ValueIdModel;
import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.widgets.CustomTextView;

public class BankListItemBinding extends BankSelectionBinding  implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconImage;
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final CustomTextView labelText;
    // 0x1: valueId, 0x2: bank, 0x4: invalidate all
    private long dirtyFlags = -1L;

    public BankListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: root layout 0, icon 1, label 2. There are no includes and no id
        // lookups, so every slot is found by the view's binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BankListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view so it is not taken for a binding view
        // again.
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.labelText = (CustomTextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings pass installs this
        // listener on the row.
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits set by a setter whose rebind has not run
            // yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 lies inside both the 0x5 mask for content and the 0x4
            // mask for the listener, so the next pass rebinds everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor receives 0 observed fields, so no field change is ever dispatched
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setValueId(@Nullable ValueIdModel ValueId) {
        // Only bit 0x1 is set here, which selects the label and icon section of executeBindings.
        this.valueId = ValueId;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setBank(@Nullable OnBankClickListener Bank) {
        // Bit 0x2 is outside every mask in executeBindings, so changing only the bank updates no
        // view; onItemClick reads this.bank at click time instead.
        this.bank = Bank;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a setter that runs during the pass set
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ValueIdModel valueId = null;
        java.lang.String valueIdValue = null;
        java.lang.String valueIdLogo = null;
        int valueIdLogoEanNullAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean valueIdLogoEanNull = false;

        valueId = this.valueId;

        // 0x5 is valueId (0x1) or a full rebind (0x4). For example, after setBank alone the flags
        // are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            if (valueId != null) {
                // read valueId.value
                valueIdValue = valueId.getValue();
                // read valueId.logo
                valueIdLogo = valueId.getLogo();
            }


            // With a null valueId, or a model with a null logo, the logo is null: the icon becomes
            // GONE and the label is set to null.
            valueIdLogoEanNull = (valueIdLogo) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (valueIdLogoEanNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            valueIdLogoEanNullAndroidViewViewGONEAndroidViewViewVISIBLE = valueIdLogoEanNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is applied before the thumbnail loader gets the same logo value, null
            // included.
            this.iconImage.setVisibility(valueIdLogoEanNullAndroidViewViewGONEAndroidViewViewVISIBLE);
            sdei.merchant.xCash.utilsG.image.ImageLoader.loadSmallThumbnail(this.iconImage, valueIdLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, valueIdValue);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        ValueIdModel valueId = this.valueId;
        OnBankClickListener bank = this.bank;
        // read bank != null
        boolean bankJavaLangObjectNull = false;


        bankJavaLangObjectNull = (bank) != (null);
        // A click with no bank listener is ignored; valueId is passed on as it is, even when null.
        if (bankJavaLangObjectNull) {


            bank.onItemClick(view, valueId);
        }
    }
}
