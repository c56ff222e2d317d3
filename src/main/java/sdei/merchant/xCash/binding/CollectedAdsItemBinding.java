/*
 * Binds one collected-ads list row, where the model fills the badge text and color, the logo
 * image, the business name and the row's visibility, and a row click passes that model to the
 * bound ResultCallback. Setters only record dirty bits and request a rebind, and executeBindings
 * reads the bits once and rewrites the views. Clicks go through an ItemClickListener that calls
 * onItemClick, which reads both fields at click time, so changing the callback needs no view
 * update.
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

import sdei.merchant.xCash.listeners.ItemClickListener;
import sdei.merchant.xCash.features.promotionAds.ads.myListing.TopCollectedAdsModel;
import sdei.merchant.xCash.utilsG.BadgeViewG;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.widgets.CustomTextView;

/**
 * Binds one TopCollectedAdsModel row. The badge shows the collection rate, businessNameText
 * shows the business name, and a row click hands the model to the ResultCallback.
 */
public class CollectedAdsItemBinding extends BadgeBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final CustomTextView businessNameText;
    @Nullable
    private final View.OnClickListener callbackListener;
    /**
     * Bit 1 means adsModel changed, bit 2 means viewModel changed, and bit 4 means the first full
     * pass. invalidateAll() replaces the whole value with 4 before any pass runs.
     */
    private long dirtyFlags = -1L;

    public CollectedAdsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 slots with no id map, so indices 0 to 3 are the root, the logo image, the badge
        // and the business name, as cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CollectedAdsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BadgeViewG) bindings[2]);
        this.badge.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.businessNameText = (CustomTextView) bindings[3];
        this.businessNameText.setTag(null);
        setRootTag(root);
        // Source id 1 reaches onItemClick but is not read there.
        this.callbackListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        TopCollectedAdsModel model = this.adsModel;
        ResultCallback callback = this.viewModel;
        boolean callbackNull = callback != null;
        // A click with no callback bound does nothing, and a null model is still passed on when a
        // callback exists.
        if (callbackNull) {
            callback.onResult(model);
        }
    }

    @Override
    public void setAdsModel(@Nullable TopCollectedAdsModel adsModel) {
        this.adsModel = adsModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ResultCallback viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls in neither mask used by executeBindings, so a new callback rewrites no
            // view and onItemClick picks it up on the next click.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there are no field changes
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        String logo = null;
        String businessName = null;
        String collectionRate = null;
        boolean isEmpty = false;
        int logoEmptyCol = 0;
        int viewVisibility = 0;
        long dirtyFlags;
        // Copied and cleared under the lock, so a setter that runs during this pass queues another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TopCollectedAdsModel model = adsModel;

        long dirtyFlagsAnd5 = dirtyFlags & 5L;
        // Runs for a new model or for the first pass, and with a null model the texts stay null
        // and the logo counts as not empty.
        if (dirtyFlagsAnd5 != 0L) {
            if (model != null) {
                businessName = model.businessName;
                logo = model.logo;
                collectionRate = model.collectionRate;
            }

            boolean modelIsNull = model == null;

            if ((dirtyFlagsAnd5 != 0)) {
                if (modelIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: a logo of "" gives isEmpty true and a greyLight badge, while a non-empty or
            // null logo gives pink.
            if (logo != null) {
                isEmpty = logo.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isEmpty ? 16L : 8L;
            }

            // Example: a collectionRate of "12" becomes the badge text "12%".
            collectionRate = collectionRate + "%";
            // the whole row is hidden while no model is bound
            viewVisibility = modelIsNull ? 4 : 0;
            logoEmptyCol = ViewDataBinding.getColorFromResource(this.badge, isEmpty ? R.color.greyLight : R.color.pink);
        }

        // All five view writes share one mask, so any model change rewrites the whole row.
        if ((5L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, collectionRate);
            this.badge.setBackgroundColor(logoEmptyCol);
            this.rootLayout.setVisibility(viewVisibility);
            ImageLoader.loadSquareImage(this.logoImage, logo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessNameText, businessName);
        }
        // The click listener is attached only on the first pass, since it reads the model at click
        // time and never needs replacing.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.callbackListener);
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
            // Bit 4 falls in both masks, so the pass after this rewrites every view and attaches
            // the click listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
