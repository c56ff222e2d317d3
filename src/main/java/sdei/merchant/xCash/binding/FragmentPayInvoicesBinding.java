/*
 * Concrete binding for the pay-invoices list. Each setter stores its value in a protected field of
 * ListWithCheckboxBinding, sets one bit in dirtyFlags under the object's lock and asks for a
 * rebind. executeBindings later reads those bits and pushes only the changed values into the
 * views. Loading swaps the progress bar with the list, and empty swaps a placeholder with the
 * points and redeem layouts. Points-redeemed swaps two redeemed views, allSelected swaps the
 * select-all image, and the total is shown as currency text.
 */
package sdei.merchant.xCash.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.widgets.CustomButton;
import sdei.merchant.xCash.widgets.CustomTextView;

public class FragmentPayInvoicesBinding extends ListWithCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CustomTextView placeholderText;
    @NonNull
    private final LinearLayout pointsLayout;
    @NonNull
    private final CustomTextView noPointsRedeemedText;
    @NonNull
    private final LinearLayout redeemedLayout;
    @NonNull
    private final LinearLayout redeemLayout;
    @NonNull
    private final CustomTextView totalText;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * Bits of pending work: 1 loading, 2 total amount, 4 all-selected, 8 empty, 16 points-redeemed
     * and 32 a full rebind set by invalidateAll. The field starts at -1, with every bit set, until
     * the constructor's invalidateAll replaces it with 32.
     */
    private long dirtyFlags = -1L;

    public FragmentPayInvoicesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 14-slot array. Views carrying binding
        // tags go to their tag index, and the views listed in sViewsWithIds go to slots 10 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentPayInvoicesBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The superclass receives the views it owns, cast from their slots: the four id-mapped
        // views from slots 10 to 13 and the select-all image, list and refresh layout from tagged
        // slots.
        super(bindingComponent, root, 0, (CustomButton) views[13], (AppCompatCheckBox) views[10], (ImageView) views[8], (RecyclerView) views[1],
                (SwipeRefreshLayout) views[0], (CustomTextView) views[11], (CustomTextView) views[12]);
        // Each mapped view's binding tag is cleared once the view has been looked up.
        this.selectAllImage.setTag(null);
        this.progressBar = (ProgressBar) views[2];
        this.progressBar.setTag(null);
        this.placeholderText = (CustomTextView) views[3];
        this.placeholderText.setTag(null);
        this.pointsLayout = (LinearLayout) views[4];
        this.pointsLayout.setTag(null);
        this.noPointsRedeemedText = (CustomTextView) views[5];
        this.noPointsRedeemedText.setTag(null);
        this.redeemedLayout = (LinearLayout) views[6];
        this.redeemedLayout.setTag(null);
        this.redeemLayout = (LinearLayout) views[7];
        this.redeemLayout.setTag(null);
        this.totalText = (CustomTextView) views[9];
        this.totalText.setTag(null);
        this.itemsRecyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // setRootTag stores this binding on the root view so the framework can find the binding
        // from the view later.
        setRootTag(root);
        // Sets only bit 32 and schedules the first full bind. Views therefore start from the
        // values derived from null fields: list shown, placeholder hidden, unchecked image and a
        // total of 0.00.
        invalidateAll();
    }

    @Override
    public void setTotalAmount(@Nullable String totalAmount) {
        // The field is written before the dirty bit is set, so the scheduled executeBindings reads
        // the new amount. notifyPropertyChanged passes the generated property id to any property
        // listeners.
        this.totalAmount = totalAmount;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so no field change ever needs to
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAllSelected(@Nullable Boolean allSelectedFlag) {
        // Same pattern as setTotalAmount, using bit 4. Only the select-all image depends on this
        // value.
        this.allSelectedFlag = allSelectedFlag;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable Boolean emptyFlag) {
        // Same pattern using bit 8. This value drives the placeholder, the points layout and the
        // redeem layout.
        this.emptyFlag = emptyFlag;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setPointsRedeemed(@Nullable Boolean pointsRedeemedFlag) {
        // Same pattern using bit 16. This value drives the no-points text and the redeemed layout.
        this.pointsRedeemedFlag = pointsRedeemedFlag;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Boolean loadingFlag;
        String totalAmount;
        Boolean empty;
        Boolean allSelectedFlag;
        Boolean pointsRedeemedFlag;
        boolean loadingBool;
        boolean emptyBool;
        boolean noTotal;
        boolean isAllSelected;
        boolean pointsRedeemedBool;
        int progressBarVisibility;
        int recyclerViewVisibility;
        int placeholderTextVisibility;
        int pointsLayoutVisibility;
        int noPointsRedeemedTextVisibility = 0;
        int redeemedLayoutVisibility;
        String totalTextValue = null;
        Drawable Drawable;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets its bit again and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The values are read after the snapshot, so a value set just before the clear is still
        // applied in this pass.
        loadingFlag = this.loadingFlag;
        totalAmount = this.totalAmount;
        allSelectedFlag = this.allSelectedFlag;
        empty = this.emptyFlag;
        pointsRedeemedFlag = this.pointsRedeemedFlag;
        // Runs for bit 1 or 32. safeUnbox turns a null flag into false, so an unset loading flag
        // shows the list and hides the progress bar. setLoading(true) gives a VISIBLE progress bar
        // and a GONE list.
        if ((33L & dirtyFlags) != 0L) {
            loadingBool = ViewDataBinding.safeUnbox(loadingFlag);
            if ((33L & dirtyFlags) != 0L) {
                if (loadingBool) {
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 262144L;
                }
            }
            recyclerViewVisibility = ((loadingBool) ? View.GONE : View.VISIBLE);
            progressBarVisibility = ((loadingBool) ? View.VISIBLE : View.GONE);
        } else {
            // These defaults are never applied, because the matching setVisibility calls below
            // test the same mask.
            progressBarVisibility = 0;
            recyclerViewVisibility = 0;
        }
        if ((34L & dirtyFlags) != 0) {
            // Runs for bit 2 or 32. It records whether the amount is missing, so the text step
            // below can substitute a default.
            noTotal = (totalAmount == null) ? true : false;
            if ((34L & dirtyFlags) != 0)
                dirtyFlags |= ((noTotal) ? 128L : 64L);
        } else {
            noTotal = false;
        }
        if ((36L & dirtyFlags) != 0) {
            // A null allSelected counts as not selected and loads the radio_uncheck drawable; true
            // loads pink_selected_circle.
            isAllSelected = ViewDataBinding.safeUnbox(allSelectedFlag);
            if ((36L & dirtyFlags) != 0)
                dirtyFlags |= ((isAllSelected) ? 512L : 256L);
            Drawable = ((isAllSelected) ? ViewDataBinding.getDrawableFromResource(this.selectAllImage, R.drawable.pink_selected_circle) : ViewDataBinding.getDrawableFromResource(this.selectAllImage, R.drawable.radio_uncheck));
        } else {
            Drawable = null;
        }
        if ((40L & dirtyFlags) != 0) {
            // When empty is true, the placeholder is shown and the points layout is hidden. The
            // same visibility is later applied to the redeem layout, so the points and redeem
            // layouts hide and show together.
            emptyBool = ViewDataBinding.safeUnbox(empty);
            if ((40L & dirtyFlags) != 0)
                dirtyFlags |= ((emptyBool) ? 131072L : 65536L) | ((emptyBool) ? 2097152L : 1048576L);
            pointsLayoutVisibility = ((emptyBool) ? View.GONE : View.VISIBLE);
            placeholderTextVisibility = ((emptyBool) ? View.VISIBLE : View.GONE);
        } else {
            placeholderTextVisibility = 0;
            pointsLayoutVisibility = 0;
        }
        if ((48L & dirtyFlags) != 0) {
            // A null pointsRedeemed counts as false: the redeemed layout becomes GONE and the
            // no-points text VISIBLE.
            pointsRedeemedBool = ViewDataBinding.safeUnbox(pointsRedeemedFlag);
            if ((48L & dirtyFlags) != 0)
                dirtyFlags |= ((pointsRedeemedBool) ? 8192L : 4096L) | ((pointsRedeemedBool) ? 32768L : 16384L);
            redeemedLayoutVisibility = ((pointsRedeemedBool) ? View.VISIBLE : View.GONE);
            // 0 is View.VISIBLE, so the no-points-redeemed text and the redeemed layout always
            // show opposite states.
            noPointsRedeemedTextVisibility = ((pointsRedeemedBool) ? View.GONE : 0);
        } else {
            redeemedLayoutVisibility = 0;
        }
        if ((34L & dirtyFlags) != 0) {
            if (noTotal) {
                // A missing total shows as 0.00 after the currency string. For example, "125.50"
                // becomes the thai_baht string followed by "125.50", with no space between them.
                totalAmount = "0.00";
            }
            totalTextValue = this.totalText.getResources().getString(R.string.thai_baht) + totalAmount;
        }
        // Views are written only after every value has been computed, and each group is guarded by
        // the same mask that computed its value.
        if ((36L & dirtyFlags) != 0)
            ImageViewBindingAdapter.setImageDrawable(this.selectAllImage, Drawable);
        if ((33L & dirtyFlags) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.itemsRecyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((40L & dirtyFlags) != 0) {
            this.placeholderText.setVisibility(placeholderTextVisibility);
            this.pointsLayout.setVisibility(pointsLayoutVisibility);
            this.redeemLayout.setVisibility(pointsLayoutVisibility);
        }
        if ((dirtyFlags & 48L) != 0) {
            this.noPointsRedeemedText.setVisibility(noPointsRedeemedTextVisibility);
            this.redeemedLayout.setVisibility(redeemedLayoutVisibility);
        }
        if ((34L & dirtyFlags) != 0)
            TextViewBindingAdapter.setText(this.totalText, totalTextValue);
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a bit set by another setter is seen here.
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loadingFlag = loading;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 32 alone matches every mask tested in executeBindings
            // (33, 34, 36, 40 and 48), so the other pending bits add nothing.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    static {
        // There are no included layouts. The id table maps the four views looked up by id to slots
        // 10 to 13 of the mapBindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chkBoxUseXpoint, 10);
        sViewsWithIds.put(R.id.tvPointRedeemLabel, 11);
        sViewsWithIds.put(R.id.tvPointRedeemed, 12);
        sViewsWithIds.put(R.id.btnPay, 13);
    }
}
