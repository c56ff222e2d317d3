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
    private final CustomTextView balanceText;
    @NonNull
    private final LinearLayout pointsLayout;
    @NonNull
    private final CustomTextView redeemedText;
    @NonNull
    private final LinearLayout redeemedLayout;
    @NonNull
    private final LinearLayout redeemLayout;
    @NonNull
    private final CustomTextView pointsText;
    @NonNull
    private final ProgressBar progressBar;
    private long dirtyFlags = -1L;

    /**
     * Maps the 14 tagged and id-only views of the layout into an array; each index is fixed by the
     * layout and by sViewsWithIds.
     */
    public FragmentPayInvoicesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentPayInvoicesBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Indices 0, 1, 8 and 10–13 belong to the base class fields; their order must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 0, (CustomButton) views[13], (AppCompatCheckBox) views[10], (ImageView) views[8], (RecyclerView) views[1],
                (SwipeRefreshLayout) views[0], (CustomTextView) views[11], (CustomTextView) views[12]);
        // Clearing each binding tag stops the view from being mapped again as a binding target.
        this.emptyImage.setTag(null);
        this.progressBar = (ProgressBar) views[2];
        this.progressBar.setTag(null);
        this.balanceText = (CustomTextView) views[3];
        this.balanceText.setTag(null);
        this.pointsLayout = (LinearLayout) views[4];
        this.pointsLayout.setTag(null);
        this.redeemedText = (CustomTextView) views[5];
        this.redeemedText.setTag(null);
        this.redeemedLayout = (LinearLayout) views[6];
        this.redeemedLayout.setTag(null);
        this.redeemLayout = (LinearLayout) views[7];
        this.redeemLayout.setTag(null);
        this.pointsText = (CustomTextView) views[9];
        this.pointsText.setTag(null);
        this.itemsRecyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every final field is assigned before the first bind reads it; it
        // replaces the initial -1 with the full-refresh bit 32.
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            // The flag word is shared with executeBindings, which reads and clears it under the
            // same lock.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean loadingFlag) {
        this.selectedFlag = loadingFlag;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selectedFlag) {
        this.loadingFlag = selectedFlag;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Boolean enabledFlag;
        String title;
        Boolean loading;
        Boolean selectedFlag;
        Boolean visibleFlag;
        boolean enabledBool;
        boolean loadingBool;
        boolean emptyTitle;
        boolean isSelected;
        boolean isVisibleBool;
        int progressBarVisibility;
        int recyclerViewVisibility;
        int balanceTextVisibility;
        int pointsLayoutVisibility;
        int redeemedTextVisibility = 0;
        int redeemedLayoutVisibility;
        String pointsTextValue = null;
        Drawable Drawable;
        // Takes the flags and clears them in one step, so a setter that runs during binding marks
        // work for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        enabledFlag = this.enabledFlag;
        title = this.titleText;
        selectedFlag = this.selectedFlag;
        loading = this.loadingFlag;
        visibleFlag = this.visibleFlag;
        if ((33L & dirtyFlags) != 0L) {
            // A null flag unboxes to false, which leaves the progress bar gone and the list
            // visible.
            enabledBool = ViewDataBinding.safeUnbox(enabledFlag);
            if ((33L & dirtyFlags) != 0L) {
                if (enabledBool) {
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 262144L;
                }
            }
            recyclerViewVisibility = ((enabledBool) ? View.GONE : View.VISIBLE);
            progressBarVisibility = ((enabledBool) ? View.VISIBLE : View.GONE);
        } else {
            // These defaults are never applied, because the matching setVisibility block is
            // guarded by the same mask.
            progressBarVisibility = 0;
            recyclerViewVisibility = 0;
        }
        if ((34L & dirtyFlags) != 0) {
            emptyTitle = (title == null) ? true : false;
            if ((34L & dirtyFlags) != 0)
                dirtyFlags |= ((emptyTitle) ? 128L : 64L);
        } else {
            emptyTitle = false;
        }
        if ((36L & dirtyFlags) != 0) {
            isSelected = ViewDataBinding.safeUnbox(selectedFlag);
            if ((36L & dirtyFlags) != 0)
                dirtyFlags |= ((isSelected) ? 512L : 256L);
            Drawable = ((isSelected) ? ViewDataBinding.getDrawableFromResource(this.emptyImage, R.drawable.pink_selected_circle) : ViewDataBinding.getDrawableFromResource(this.emptyImage, R.drawable.radio_uncheck));
        } else {
            Drawable = null;
        }
        if ((40L & dirtyFlags) != 0) {
            loadingBool = ViewDataBinding.safeUnbox(loading);
            if ((40L & dirtyFlags) != 0)
                dirtyFlags |= ((loadingBool) ? 131072L : 65536L) | ((loadingBool) ? 2097152L : 1048576L);
            pointsLayoutVisibility = ((loadingBool) ? View.GONE : View.VISIBLE);
            balanceTextVisibility = ((loadingBool) ? View.VISIBLE : View.GONE);
        } else {
            balanceTextVisibility = 0;
            pointsLayoutVisibility = 0;
        }
        if ((48L & dirtyFlags) != 0) {
            isVisibleBool = ViewDataBinding.safeUnbox(visibleFlag);
            if ((48L & dirtyFlags) != 0)
                dirtyFlags |= ((isVisibleBool) ? 8192L : 4096L) | ((isVisibleBool) ? 32768L : 16384L);
            redeemedLayoutVisibility = ((isVisibleBool) ? View.VISIBLE : View.GONE);
            // 0 is View.VISIBLE, so the redeemed text and the redeemed layout always show opposite
            // states.
            redeemedTextVisibility = ((isVisibleBool) ? View.GONE : 0);
        } else {
            redeemedLayoutVisibility = 0;
        }
        if ((34L & dirtyFlags) != 0) {
            if (emptyTitle) {
                // A missing title shows as 0.00 after the currency string. For example, "125.50"
                // becomes the thai_baht string followed by "125.50", with no space between them.
                title = "0.00";
            }
            pointsTextValue = this.pointsText.getResources().getString(R.string.thai_baht) + title;
        }
        if ((36L & dirtyFlags) != 0)
            ImageViewBindingAdapter.setImageDrawable(this.emptyImage, Drawable);
        if ((33L & dirtyFlags) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.itemsRecyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((40L & dirtyFlags) != 0) {
            this.balanceText.setVisibility(balanceTextVisibility);
            this.pointsLayout.setVisibility(pointsLayoutVisibility);
            // The redeem layout always takes the same visibility as the points layout.
            this.redeemLayout.setVisibility(pointsLayoutVisibility);
        }
        if ((dirtyFlags & 48L) != 0) {
            this.redeemedText.setVisibility(redeemedTextVisibility);
            this.redeemedLayout.setVisibility(redeemedLayoutVisibility);
        }
        if ((34L & dirtyFlags) != 0)
            TextViewBindingAdapter.setText(this.pointsText, pointsTextValue);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still set, including bit 32 from invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 32 alone already makes every mask match.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        // These views have ids but no binding expressions. Indices 10–13 are passed straight to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chkBoxUseXpoint, 10);
        sViewsWithIds.put(R.id.tvPointRedeemLabel, 11);
        sViewsWithIds.put(R.id.tvPointRedeemed, 12);
        sViewsWithIds.put(R.id.btnPay, 13);
    }
}
