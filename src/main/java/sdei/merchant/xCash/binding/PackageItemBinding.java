/*
 * Binds one ad package card, where the AdsPackagesModel supplies the title, the amount and a
 * status string shown in priceText. The status also picks the pink or blue background and start
 * icon of that text. A card click goes through an ItemClickListener to onItemClick, which hands
 * the current model to the bound PackagesDataSource. Setters and invalidateAll only record dirty
 * bits and request a rebind, and executeBindings reads and clears the bits, then rewrites the
 * views whose masks match.
 */
package sdei.merchant.xCash.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.features.promotionAds.ads.packagesList.PackagesDataSource;
import sdei.merchant.xCash.web.model.AdsPackagesModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public class PackageItemBinding extends AdsPackagesBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CardView packageCard;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomTextView priceText;

    @NonNull
    private final CustomTextView amountText;
    @Nullable
    private final View.OnClickListener callbackListener;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvHtml has no binding expression, so it gets fixed slot 5 and is handed to the
        // AdsPackagesBinding constructor.
        sViewsWithIds.put(R.id.tvHtml, 5);
    }

    public PackageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 6 slots, where 0 to 4 are the root, the card and the title, price and amount texts
        // cast below, and 5 is tvHtml.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PackageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packageCard = (CardView) bindings[1];
        this.packageCard.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (CustomTextView) bindings[3];
        this.priceText.setTag(null);

        this.amountText = (CustomTextView) bindings[4];
        this.amountText.setTag(null);

        setRootTag(root);
        this.callbackListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        AdsPackagesModel adsPackagesModel = this.packagesModel;
        PackagesDataSource packagesViewModel = this.packagesViewModel;
        boolean adapter = packagesViewModel != null;
        // Without a bound data source the click is dropped, and a null model is still passed on
        // when a data source is bound.
        if (adapter) {
            packagesViewModel.onItemClick(view, adsPackagesModel);
        }
    }

    @Override
    public void setPackagesViewModel(@Nullable PackagesDataSource packagesViewModel) {
        this.packagesViewModel = packagesViewModel;
        synchronized (this) {
            // Bit 1 is in no mask of executeBindings, so a new data source rewrites no view and
            // onItemClick reads it at click time.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPackagesModel(@Nullable AdsPackagesModel packagesModel) {
        this.packagesModel = packagesModel;
        synchronized (this) {
            // Bit 2 falls in mask 6, so the next pass re-reads the model and rewrites every text
            // and drawable.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        Drawable priceTextDrawable = null;
        Drawable priceTextDrawable_2 = null;
        String adsPackagesModelAvail = null;
        String adsPackagesModelName = null;
        boolean adsPackagesModelGetStat = false;
        String adsPackagesModelGetSta2 = null;
        String adsPackagesModelGetAmou = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AdsPackagesModel adsPackagesModel = this.packagesModel;

        long dirtyFlagsAnd6 = dirtyFlags & 6L;
        // Runs for a new model or for the first pass, and a null model leaves every string null
        // and the status counted as unavailable.
        if (dirtyFlagsAnd6 != 0) {
            if (adsPackagesModel != null) {
                adsPackagesModelAvail = adsPackagesModel.getStatus();
                adsPackagesModelName = adsPackagesModel.getName();
                adsPackagesModelGetAmou = adsPackagesModel.getAmountFormatted();
            }

            // Example: a status of "AVAILABLE" or "available" gives true, which chooses the pink
            // tick icon and pink background, while "Unavailable", any other text or null gives the
            // blue pair.
            adsPackagesModelGetStat = adsPackagesModelAvail != null && adsPackagesModelAvail.equalsIgnoreCase("Available");
            if (dirtyFlagsAnd6 != 0)
                if (adsPackagesModelGetStat) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }

            priceTextDrawable = ViewDataBinding.getDrawableFromResource(this.priceText, adsPackagesModelGetStat ? R.drawable.pink_circle_white_tick :
                    R.drawable.blue_circle_unavilable);
            priceTextDrawable_2 = ViewDataBinding.getDrawableFromResource(this.priceText, adsPackagesModelGetStat ? R.drawable.ad_package_pink :
                            R.drawable.ad_package_blue);
            // priceText shows the raw status string, and the amount goes to amountText.
            adsPackagesModelGetSta2 = adsPackagesModelAvail;
        }

        // The card's click listener is attached only on the full pass from invalidateAll.
        if ((dirtyFlags & 4L) != 0L)
            this.packageCard.setOnClickListener(this.callbackListener);

        // Every text and drawable shares mask 6, so any model change rewrites all of them.
        if ((dirtyFlags & 6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, adsPackagesModelName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceText, priceTextDrawable_2);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.priceText, priceTextDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, adsPackagesModelGetSta2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, adsPackagesModelGetAmou);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in both masks, so the next pass sets every view and attaches the card's
            // click listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
