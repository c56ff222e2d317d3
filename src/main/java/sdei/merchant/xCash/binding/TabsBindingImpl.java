/*
 * Keeps the tab screen's two text views and one click target in step with a title string and a
 * ScreenCallbacks presenter. Each setter sets one dirty bit and requests a rebind. executeBindings
 * takes and clears the bits, reads the presenter only when its bit or the full-rebind bit is set,
 * and writes subtitleText, historyLayout's click listener and titleText. No observables are
 * registered, so changes inside the presenter appear only after it is set again.
 */
package sdei.merchant.xCash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.widgets.AutoResizeTextView;
import sdei.merchant.xCash.widgets.CustomTextView;

public class TabsBindingImpl extends TabsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 is a new presenter, 0x2 a new title and 0x4 a full rebind. The starting value of
     * -1 lasts only until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout historyLayout;
    /**
     * Created on first use and reused afterwards. It forwards clicks to backPressed of the last
     * presenter it was given.
     */
    private BackClickListener clickListener;

    static {

        // Slots 4 to 8 come from these view ids and must match the constructor's casts. Slots 0 to
        // 3 come from the layout's binding tags.
        sViewsWithIds.put(R.id.imgBtnBack, 4);
        sViewsWithIds.put(R.id.layoutOptionHistory, 5);
        sViewsWithIds.put(R.id.cardViewTab, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.container, 8);

    }

    public TabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable slots, onFieldChange has nothing to handle. tabsContainer takes the
        // layoutOptionHistory view in slot 5, which is a different view from the private
        // historyLayout in slot 1.
        super(bindingComponent, root, 0
                , (CardView) bindings[6]
                , (ViewPager) bindings[8]
                , (ImageButton) bindings[4]
                , (LinearLayout) bindings[5]
                , (TabLayout) bindings[7]
                , (CustomTextView) bindings[3]
                , (AutoResizeTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyLayout = (LinearLayout) bindings[1];
        this.historyLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Sets only bit 0x2, so a title change runs just the 0x6 block and rewrites titleText
        // without reading the presenter again.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ScreenCallbacks viewModel) {
        // Bit 0x1 reruns the 0x5 block: the subtitle is re-read from getScreenTitle and the reused
        // click listener is pointed at the new presenter.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags is copied and cleared under the lock, so a setter called during this pass
        // sets fresh bits and triggers another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        sdei.merchant.xCash.features.ScreenCallbacks viewModel = this.viewModel;
        java.lang.String title = this.title;
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnBackAndroidViewViewOnClickListener = null;

        // Runs when viewModel changes or on a full rebind. getScreenTitle() is read only here, so later
        // changes to it show only after setViewModel is called again.
        if ((dirtyFlags & 0x5L) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getScreenTitle();
                // read viewModel::backPressed
                viewModelOnBackAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new BackClickListener()) : clickListener)).setViewModel(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null presenter the listener stays null, which clears historyLayout's click
            // handler, and subtitleText is given null text.
            this.historyLayout.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the title snapshot taken above; a null title clears titleText.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener {
        private ScreenCallbacks viewModel;

        @Override
        public void onClick(View arg0) {
            viewModel.backPressed(arg0);
        }

        public BackClickListener setViewModel(ScreenCallbacks viewModel) {
            this.viewModel = viewModel;
            // A null presenter yields a null listener, so no click handler is installed.
            return viewModel == null ? null : this;
        }
    }
}
